/*
 * Position-based remove and move hooks; moveItem reports whether the move happened.
 */
package com.sylevo.cp365.callback;

public interface ItemMoveListener<T> {

    void removeItem(int removedPosition);

    boolean moveItem(int oldPosition, int newPosition);
}

/*
 * Empty interface with no methods, usable only as a marker type.
 */
package com.sylevo.cp365.callback;

public interface TagMarker {
}

/*
 * Holds an int order set by the constructor and read through getOrder.
 */
package com.sylevo.cp365.event;

public class OrderHolder {
    private int order;

    public OrderHolder(int order) {
        this.order = order;
    }

    public int getOrder() {
        return order;
    }
}

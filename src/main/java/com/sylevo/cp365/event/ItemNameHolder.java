/*
 * Holds a private item name string set once and returned by getItemName.
 */
package com.sylevo.cp365.event;

public class ItemNameHolder {
    private String itemName;


    public ItemNameHolder(String itemName) {
        this.itemName = itemName;
    }

    public String getItemName() {
        return itemName;
    }
}

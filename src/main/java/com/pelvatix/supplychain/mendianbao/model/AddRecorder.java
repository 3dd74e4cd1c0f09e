/*
 * Pairs an itemType string with an itemValue string, set through either the two-argument
 * constructor or the setters, with no checks on either.
 */
package com.pelvatix.supplychain.mendianbao.model;

public class AddRecorder {
    private String itemType;
    private String itemValue;

    public AddRecorder() {
    }

    public AddRecorder(String itemType, String itemValue) {
        this.itemType = itemType;
        this.itemValue = itemValue;
    }

    public String getItemType() {
        return this.itemType;
    }

    public String getItemValue() {
        return this.itemValue;
    }

    public void setItemType(String itemType) {
        this.itemType = itemType;
    }

    public void setItemValue(String itemValue) {
        this.itemValue = itemValue;
    }

    @Override
    public String toString() {
        // Builds its text from the getters, so a null field prints as null.
        return "AddRecorder(itemType=" + this.getItemType() + ", itemValue=" + this.getItemValue() + ")";
    }
}

/*
 * Holds one type/value pair of strings, built either empty and filled through the setters or in
 * one step through the two-argument constructor; Lombok's @ToString generates a toString that
 * lists both fields.
 */
package com.pelvatix.supplychain.report.model;

@lombok.ToString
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
        return itemType;
    }

    public String getItemValue() {
        return itemValue;
    }

    public void setItemType(String itemType) {
        this.itemType = itemType;
    }

    public void setItemValue(String itemValue) {
        this.itemValue = itemValue;
    }
}

/*
 * Pairs a display value with a code for a purchase category choice, built either empty for the
 * setters or in one step through the two-argument constructor.
 */
package com.pelvatix.supplychain.base.model.bill;

public class PurchaseCategoryType {
    private String itemCode;
    private String itemvalue;

    public PurchaseCategoryType() {
    }

    /**
     * Takes the value first and the code second, the reverse of the field order, so swapped
     * arguments silently store each in the other's field.
     */
    public PurchaseCategoryType(String itemvalue, String itemCode) {
        this.itemvalue = itemvalue;
        this.itemCode = itemCode;
    }

    public String getItemCode() {
        return itemCode;
    }

    public String getItemvalue() {
        return itemvalue;
    }

    public void setItemCode(String itemCode) {
        this.itemCode = itemCode;
    }

    public void setItemvalue(String itemvalue) {
        this.itemvalue = itemvalue;
    }
}

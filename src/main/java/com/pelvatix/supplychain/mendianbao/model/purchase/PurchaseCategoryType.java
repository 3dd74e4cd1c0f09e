/*
 * Holds an item code and its item value as a pair of strings, with an empty constructor for
 * bean-style filling.
 */
package com.pelvatix.supplychain.mendianbao.model.purchase;

public class PurchaseCategoryType {
    private String itemCode;
    private String itemvalue;

    public PurchaseCategoryType() {
    }

    /**
     * The constructor takes the value first and the code second, the reverse of the field order,
     * so swapped arguments still compile.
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

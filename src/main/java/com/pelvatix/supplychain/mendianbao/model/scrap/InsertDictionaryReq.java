/*
 * Request holder for a new entry's code, value and type. Unlike the String itemType in the query
 * and result classes, the type here is an int and defaults to 0 when unset.
 */
package com.pelvatix.supplychain.mendianbao.model.scrap;

public class InsertDictionaryReq {
    private String itemCode;
    private int itemType;
    private String itemValue;

    public String getItemCode() {
        return itemCode;
    }

    public int getItemType() {
        return itemType;
    }

    public String getItemValue() {
        return itemValue;
    }

    public void setItemCode(String itemCode) {
        this.itemCode = itemCode;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public void setItemValue(String itemValue) {
        this.itemValue = itemValue;
    }


}

/*
 * Holds one dictionary record made of five strings: group, item code, item ID, item type and item
 * value, each with a plain getter and setter.
 */
package com.pelvatix.supplychain.mendianbao.model;

public class GoodsUnitDict {

    /**
     * No constructor is declared, so the default one leaves every field null until its setter
     * runs.
     */
    private String groupID;
    private String itemCode;
    private String itemID;
    private String itemType;
    private String itemValue;

    public String getGroupID() {
        return groupID;
    }

    public String getItemCode() {
        return itemCode;
    }

    public String getItemID() {
        return itemID;
    }

    public String getItemType() {
        return itemType;
    }

    public String getItemValue() {
        return itemValue;
    }

    public void setGroupID(String groupID) {
        this.groupID = groupID;
    }

    public void setItemCode(String itemCode) {
        this.itemCode = itemCode;
    }

    public void setItemID(String itemID) {
        this.itemID = itemID;
    }

    public void setItemType(String itemType) {
        this.itemType = itemType;
    }

    public void setItemValue(String itemValue) {
        this.itemValue = itemValue;
    }
}

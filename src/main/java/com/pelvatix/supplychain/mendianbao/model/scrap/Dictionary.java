/*
 * Key/value entry with group, id and type fields, all Strings and null until set.
 */
package com.pelvatix.supplychain.mendianbao.model.scrap;

public class Dictionary {
    private String groupID;
    private String itemCode;

    private String itemID;
    private String itemType;
    private String itemValue;

    public Dictionary() {
    }

    /**
     * Fills only itemCode and itemValue; groupID, itemID and itemType stay null, and toString then
     * prints them as "null".
     */
    public Dictionary(String code, String value) {
        this.itemCode = code;
        this.itemValue = value;
    }

    /**
     * The getters return stored values unchanged, with no defaulting of nulls.
     */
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

    @Override
    public String toString() {
        // Prints every field in declaration order.
        return "Dictionary(groupID=" + getGroupID() + ", itemCode=" + getItemCode() + ", itemID=" + getItemID() + ", itemType=" + getItemType() + ", itemValue=" + getItemValue() + ")";
    }
}

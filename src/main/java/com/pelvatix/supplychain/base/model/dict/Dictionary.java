/*
 * Carries one dictionary item (group, code, id, type and value, all as strings) with plain
 * accessors and a toString that prints every field. It is Serializable and holds no logic, so any
 * lookup or grouping by groupID or itemType happens in the code that holds a collection of these
 * objects.
 */
package com.pelvatix.supplychain.base.model.dict;

import java.io.Serializable;

public class Dictionary implements Serializable {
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

    @Override
    public String toString() {
        // Unset fields appear as null because the getters return them unchanged.
        return "Dictionary(" +
                "groupID=" + getGroupID() + ", " +
                "itemCode=" + getItemCode() + ", " +
                "itemID=" + getItemID() + ", " +
                "itemType=" + getItemType() + ", " +
                "itemValue=" + getItemValue() + ")";
    }
}

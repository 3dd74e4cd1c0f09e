/*
 * Query filter holding a group id and an item type as Strings; both stay null until set, and
 * nothing here checks them.
 */
package com.pelvatix.supplychain.mendianbao.model.scrap;

public class QueryDictionaryReq {
    private String groupID;
    private String itemType;

    public String getGroupID() {
        return groupID;
    }

    public String getItemType() {
        return itemType;
    }

    public void setGroupID(String groupID) {
        this.groupID = groupID;
    }

    public void setItemType(String itemType) {
        this.itemType = itemType;
    }
}

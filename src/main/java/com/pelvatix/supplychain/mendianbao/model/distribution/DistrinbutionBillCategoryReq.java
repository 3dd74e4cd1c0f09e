/*
 * Request pairing a group ID with an item type string, both set by setters; the long group ID
 * reads 0 when left unset.
 */
package com.pelvatix.supplychain.mendianbao.model.distribution;

public class DistrinbutionBillCategoryReq {
    /*groupID:组织ID
    itemType:类别编号*/
    private long groupID;
    private String itemType;

    public long getGroupID() {
        return groupID;
    }

    public String getItemType() {
        return itemType;
    }

    public void setGroupID(long groupID) {
        this.groupID = groupID;
    }

    public void setItemType(String itemType) {
        this.itemType = itemType;
    }
}

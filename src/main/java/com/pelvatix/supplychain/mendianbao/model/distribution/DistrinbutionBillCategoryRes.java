/*
 * Category entry carrying a group ID plus an item code, type and value, all strings except the
 * primitive long group ID.
 */
package com.pelvatix.supplychain.mendianbao.model.distribution;

public class DistrinbutionBillCategoryRes {
   /* itemCode	类型编号
    itemType	类型名称 */
    private long groupID;
    private String itemCode;
    private String itemType;
    /**
     * itemValue is stored beside itemCode and itemType with no link between them here. Its getter
     * returns whatever was last set, or null.
     */
    private String itemValue;

    public long getGroupID() {
        return groupID;
    }

    public String getItemCode() {
        return itemCode;
    }

    public String getItemType() {
        return itemType;
    }

    public String getItemValue() {
        return itemValue;
    }

    public void setGroupID(long groupID) {
        this.groupID = groupID;
    }

    public void setItemCode(String itemCode) {
        this.itemCode = itemCode;
    }

    public void setItemType(String itemType) {
        this.itemType = itemType;
    }

    public void setItemValue(String itemValue) {
        this.itemValue = itemValue;
    }
}

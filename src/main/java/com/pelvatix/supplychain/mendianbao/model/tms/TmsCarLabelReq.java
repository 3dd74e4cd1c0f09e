/*
 * Pairs a long group id, 0 when unset, with one itemSet String, null when unset. Both are reached
 * through plain getters and setters with no checks.
 */
package com.pelvatix.supplychain.mendianbao.model.tms;

public class TmsCarLabelReq {
    private long groupId;
    private String itemSet;

    public long getGroupId() {
        return groupId;
    }

    public String getItemSet() {
        return itemSet;
    }

    public void setGroupId(long groupId) {
        this.groupId = groupId;
    }

    public void setItemSet(String itemSet) {
        this.itemSet = itemSet;
    }
}

/*
 * Holds a long group id, 0 when unset, and a String id, null when unset, through plain accessors
 * with no validation.
 */
package com.pelvatix.supplychain.mendianbao.model.tms;

public class TmsCarDetailReq {
    private long groupId;
    private String id;

    public long getGroupId() {
        return groupId;
    }

    public String getId() {
        return id;
    }

    public void setGroupId(long groupId) {
        this.groupId = groupId;
    }

    public void setId(String id) {
        this.id = id;
    }
}

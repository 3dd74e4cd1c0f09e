/*
 * Request body for listing drivers, with group and org IDs, a likeParams text and a status string
 * on top of whatever TmsBaseReq carries; callers fill it through the setters before sending.
 */
package com.pelvatix.supplychain.mendianbao.model.tms;

/**
 * @Description 司机管理——List请求model
 */
public class TransDriverReq extends TmsBaseReq {
    /**
     * Primitive long, so an unset ID is 0 rather than null.
     */
    private long groupID;
    private String likeParams;
    private long orgID;
    private String status;

    public long getGroupID() {
        return groupID;
    }

    public String getLikeParams() {
        return likeParams;
    }

    public long getOrgID() {
        return orgID;
    }

    public String getStatus() {
        return status;
    }

    public void setGroupID(long groupID) {
        this.groupID = groupID;
    }

    public void setLikeParams(String likeParams) {
        this.likeParams = likeParams;
    }

    public void setOrgID(long orgID) {
        this.orgID = orgID;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}

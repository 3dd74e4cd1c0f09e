/*
 * Holds one organisation's authorisation record as a plain mutable bean: group and organisation
 * IDs, the organisation name, a serial number, a remaining day count and a state code, with no
 * validation or derived values.
 */
package com.pelvatix.supplychain.base.model.user;

/**
 * 授权信息模型
 */


public class AuthInfo {
    private int authDay; //剩余授权天数
    private int authState; //授权状态
    private long groupID; //集团ID
    private long orgID; //机构ID
    private String orgName; //机构名称
    /**
     * Stored and returned exactly as set; no format or length is checked here.
     */
    private String serialNumber;

    public int getAuthDay() {
        return authDay;
    }

    public int getAuthState() {
        return authState;
    }

    public long getGroupID() {
        return groupID;
    }

    public long getOrgID() {
        return orgID;
    }

    public String getOrgName() {
        return orgName;
    }

    public String getSerialNumber() {
        return serialNumber;
    }

    public void setAuthDay(int authDay) {
        this.authDay = authDay;
    }

    public void setAuthState(int authState) {
        this.authState = authState;
    }

    public void setGroupID(long groupID) {
        this.groupID = groupID;
    }

    public void setOrgID(long orgID) {
        this.orgID = orgID;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    public void setSerialNumber(String serialNumber) {
        this.serialNumber = serialNumber;
    }

    @Override
    public String toString() {
        // Prints every field through its getter, in an order that differs from the field
        // declarations; a null name or serial number shows as the text null.
        return "AuthInfo(" +
                "groupID=" + getGroupID() +
                ", orgID=" + getOrgID() +
                ", authDay=" + getAuthDay() +
                ", authState=" + getAuthState() +
                ", orgName=" + getOrgName() +
                ", serialNumber=" + getSerialNumber() +
                ")";
    }
}

/*
 * Plain holder for push registration data: account, device id, group id, tag and user id. Setters
 * fill it and getters read it, with no validation or derived values.
 */
package com.pelvatix.supplychain.mendianbao.model;

public class PushModel {
    /**
     * 用户帐号
     */
    private String account;
    /**
     * 推送设备id
     */
    private String deviceID;
    /**
     * groupID and userID are primitive longs, so an unset value reads as 0 rather than null.
     */
    private long groupID;
    private String tag;
    /**
     * 用户id
     */
    private long userID;

    public String getAccount() {
        return account;
    }

    public String getDeviceID() {
        return deviceID;
    }

    public long getGroupID() {
        return groupID;
    }

    public String getTag() {
        return tag;
    }

    public long getUserID() {
        return userID;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public void setDeviceID(String deviceID) {
        this.deviceID = deviceID;
    }

    public void setGroupID(long groupID) {
        this.groupID = groupID;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setUserID(long userID) {
        this.userID = userID;
    }
}

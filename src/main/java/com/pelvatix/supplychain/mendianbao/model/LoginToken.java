/*
 * Plain holder for a login result: group and user ids, password, access token with its expiry time
 * and a gray-group flag, with nothing beyond getters and setters.
 */
package com.pelvatix.supplychain.mendianbao.model;

public class LoginToken {
    String groupId;
    String password;
    String userId;
    String access_token;
    /**
     * expire_time is a boxed Long and stays null until set; isGrayGroup is a primitive and
     * defaults to false.
     */
    Long expire_time;
    boolean isGrayGroup;

    public String getAccess_token() {
        return access_token;
    }

    public Long getExpire_time() {
        return expire_time;
    }

    public String getGroupId() {
        return groupId;
    }

    /**
     * The boolean getter is named getIsGrayGroup rather than isGrayGroup, pairing with
     * setIsGrayGroup.
     */
    public boolean getIsGrayGroup() {
        return isGrayGroup;
    }

    public String getPassword() {
        return password;
    }

    public String getUserId() {
        return userId;
    }

    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }

    public void setExpire_time(Long expire_time) {
        this.expire_time = expire_time;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public void setIsGrayGroup(boolean isGrayGroup) {
        this.isGrayGroup = isGrayGroup;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}

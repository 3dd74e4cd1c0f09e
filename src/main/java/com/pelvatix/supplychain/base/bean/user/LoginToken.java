/*
 * Token part of a login reply, read by Jackson and extended by LoginData: the access token, the
 * group labels, a gray-group flag and an expiry time.
 */
package com.pelvatix.supplychain.base.bean.user;

import com.fasterxml.jackson.annotation.JsonProperty;

public class LoginToken {

    /**
     * access_token and groupLabels start as empty strings rather than null, so a reply without
     * these keys still yields "".
     */
    String access_token = "";
    String groupLabels = "";
    @JsonProperty("isGrayGroup")
    boolean isGrayGroup;
    Long expire_time;

    public String getAccess_token() {
        return access_token;
    }

    public Long getExpire_time() {
        return expire_time;
    }

    public String getGroupLabels() {
        return groupLabels;
    }

    public boolean isGrayGroup() {
        return isGrayGroup;
    }

    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }

    public void setExpire_time(Long expire_time) {
        this.expire_time = expire_time;
    }

    /**
     * Without this name, Jackson would bind the setter to the key grayGroup instead of
     * isGrayGroup.
     */
    @JsonProperty("isGrayGroup")
    public void setGrayGroup(boolean grayGroup) {
        isGrayGroup = grayGroup;
    }

    public void setGroupLabels(String groupLabels) {
        this.groupLabels = groupLabels;
    }
}

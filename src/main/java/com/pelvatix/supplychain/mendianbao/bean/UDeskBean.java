/*
 * Collects client and user details: app name and version, organisation name, type and id, user id
 * and name, group id, category key, shop id, nick name, an agent flag and extra info. Numeric ids
 * are boxed Long or Integer, so an unset value stays null instead of 0. toString prints all
 * thirteen fields through their getters in a fixed order.
 */
package com.pelvatix.supplychain.mendianbao.bean;

public class UDeskBean {
    private String appName; //当前客户端名称
    private String appVersion;  // 	当前客户端版本
    private String userOrgName; //用户组织名称/店铺名称
    /**
     * Boxed so it can be null; unboxing a null into an int throws NullPointerException.
     */
    private Integer userOrgType;    // 	用户组织类型/店铺类型
    private Long userOrgID;     //  用户组织ID
    private String userId;      // 	用户ID
    private Long groupID;    // 	分组ID
    private String userName;    // 	用户名
    private String categoryKey; // 	软件类目
    /**
     * A boxed Long like userOrgID and groupID, so it reads back as null until set.
     */
    private Long shopID;
    private String nickName;    //昵称
    /**
     * Held as a String, not a boolean, so its values are whatever text the setter received.
     */
    private String isAgent;
    /**
     * Stored as one opaque string; this class neither builds nor parses its contents.
     */
    private String extraInfo;   //扩展信息

    public String getAppName() {
        return appName;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public String getCategoryKey() {
        return categoryKey;
    }

    public String getExtraInfo() {
        return extraInfo;
    }

    public Long getGroupID() {
        return groupID;
    }

    public String getIsAgent() {
        return isAgent;
    }

    public String getNickName() {
        return nickName;
    }

    public Long getShopID() {
        return shopID;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public Long getUserOrgID() {
        return userOrgID;
    }

    public String getUserOrgName() {
        return userOrgName;
    }

    public Integer getUserOrgType() {
        return userOrgType;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public void setCategoryKey(String categoryKey) {
        this.categoryKey = categoryKey;
    }

    public void setExtraInfo(String extraInfo) {
        this.extraInfo = extraInfo;
    }

    public void setGroupID(Long groupID) {
        this.groupID = groupID;
    }

    public void setIsAgent(String isAgent) {
        this.isAgent = isAgent;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setShopID(Long shopID) {
        this.shopID = shopID;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setUserOrgID(Long userOrgID) {
        this.userOrgID = userOrgID;
    }

    public void setUserOrgName(String userOrgName) {
        this.userOrgName = userOrgName;
    }

    public void setUserOrgType(Integer userOrgType) {
        this.userOrgType = userOrgType;
    }

    @Override
    public String toString() {
        // String concatenation renders null fields as "null" and boxed numbers as decimal text,
        // e.g. with only userOrgID set to 1001 the result contains "appName=null" and
        // "userOrgID=1001".
        return "UDeskBean(" +
                "appName=" + this.getAppName()
                + ", appVersion=" + this.getAppVersion()
                + ", userOrgName=" + this.getUserOrgName()
                + ", userOrgType=" + this.getUserOrgType()
                + ", userOrgID=" + this.getUserOrgID()
                + ", userId=" + this.getUserId()
                + ", groupID=" + this.getGroupID()
                + ", userName=" + this.getUserName()
                + ", categoryKey=" + this.getCategoryKey()
                + ", shopID=" + this.getShopID()
                + ", nickName=" + this.getNickName()
                + ", isAgent=" + this.getIsAgent()
                + ", extraInfo=" + this.getExtraInfo()
                + ")";
    }
}

/*
 * Plain mutable holder for one app or module authorization record, read and written only through
 * its paired getters and setters with no checks or conversions. It carries identifying text (code,
 * name, remark), the group and shop IDs, an int status with a text remark, int start and closing
 * dates, and a text authorization way.
 */
package com.pelvatix.supplychain.base.greendao;

public class ModulesBean {
    private String appOrModuleCode;
    /**
     * groupID and shopID are primitive long, so a record whose IDs were never set reads 0, never
     * null, and that cannot be told apart from a real zero ID.
     */
    private long groupID;
    private String appOrModuleName;
    private long shopID;
    private String appOrModuleRemark;
    private String authStatusRemark;
    /**
     * Both dates are plain int with no format enforced here; turning them into calendar dates is
     * left to code outside this class, and unset dates read 0.
     */
    private int appAuthClosingDate;
    private int appAuthStartDate;
    private int appAuthStatus;
    private String appAuthWay;

    public int getAppAuthClosingDate() {
        return appAuthClosingDate;
    }

    public int getAppAuthStartDate() {
        return appAuthStartDate;
    }

    public int getAppAuthStatus() {
        return appAuthStatus;
    }

    public String getAppAuthWay() {
        return appAuthWay;
    }

    public String getAppOrModuleCode() {
        return appOrModuleCode;
    }

    public String getAppOrModuleName() {
        return appOrModuleName;
    }

    public String getAppOrModuleRemark() {
        return appOrModuleRemark;
    }

    public String getAuthStatusRemark() {
        return authStatusRemark;
    }

    public long getGroupID() {
        return groupID;
    }

    public long getShopID() {
        return shopID;
    }

    public void setAppAuthClosingDate(int appAuthClosingDate) {
        this.appAuthClosingDate = appAuthClosingDate;
    }

    public void setAppAuthStartDate(int appAuthStartDate) {
        this.appAuthStartDate = appAuthStartDate;
    }

    public void setAppAuthStatus(int appAuthStatus) {
        this.appAuthStatus = appAuthStatus;
    }

    public void setAppAuthWay(String appAuthWay) {
        this.appAuthWay = appAuthWay;
    }

    public void setAppOrModuleCode(String appOrModuleCode) {
        this.appOrModuleCode = appOrModuleCode;
    }

    public void setAppOrModuleName(String appOrModuleName) {
        this.appOrModuleName = appOrModuleName;
    }

    public void setAppOrModuleRemark(String appOrModuleRemark) {
        this.appOrModuleRemark = appOrModuleRemark;
    }

    public void setAuthStatusRemark(String authStatusRemark) {
        this.authStatusRemark = authStatusRemark;
    }

    public void setGroupID(long groupID) {
        this.groupID = groupID;
    }

    public void setShopID(long shopID) {
        this.shopID = shopID;
    }
}

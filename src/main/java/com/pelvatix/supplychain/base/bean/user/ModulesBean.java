/*
 * Plain holder for one app or module grant of a group or shop, exposed through getters and
 * setters. It carries the module's code, name and remark, an auth status with its remark, an auth
 * way, and start and closing dates.
 */
package com.pelvatix.supplychain.base.bean.user;

/**
 * Has no toString, so logging an instance prints only Object's default class name and hash code.
 */
public class ModulesBean {

    /**
     * The long ids and the int status and date fields default to 0 when never set, so a 0 cannot
     * be told apart from a missing value.
     */
    private long groupID;
    private String appOrModuleRemark;
    private int appAuthStatus;
    /**
     * The dates are kept as plain int values, and this class does no conversion on them.
     */
    private int appAuthStartDate;
    private int appAuthClosingDate;
    private String appOrModuleCode;
    private String authStatusRemark;
    private String appAuthWay;
    private long shopID;
    private String appOrModuleName;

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

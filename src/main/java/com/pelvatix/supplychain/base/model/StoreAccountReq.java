/*
 * Carries query parameters for asking about store accounts: a distribution centre, a group,
 * paging, and either one shop or several shops. Fields are plain get/set pairs with no validation.
 */
package com.pelvatix.supplychain.base.model;

public class StoreAccountReq {
    /**
     * distributionID : 0
     * pageSize : 0
     * pageNo : 0
     * shopIDs : 11,2,4
     * shopID ：12
     */

    private long distributionID;
    /**
     * Unlike distributionID, which is a long, all the other parameters are Strings, so paging
     * numbers travel as text.
     */
    private String groupID;
    private String pageSize;
    private String pageNo;
    /**
     * Holds several shop IDs in one comma-separated String, as in the sample "11,2,4", while
     * shopID holds a single one.
     */
    private String shopIDs;
    private String shopID;

    public long getDistributionID() {
        return distributionID;
    }

    public String getGroupID() {
        return groupID;
    }

    public String getPageNo() {
        return pageNo;
    }

    public String getPageSize() {
        return pageSize;
    }

    public String getShopID() {
        return shopID;
    }

    public String getShopIDs() {
        return shopIDs;
    }

    public void setDistributionID(long distributionID) {
        this.distributionID = distributionID;
    }
    
    public void setGroupID(String groupID) {
        this.groupID = groupID;
    }

    public void setPageNo(String pageNo) {
        this.pageNo = pageNo;
    }

    public void setPageSize(String pageSize) {
        this.pageSize = pageSize;
    }

    public void setShopID(String shopID) {
        this.shopID = shopID;
    }

    public void setShopIDs(String shopIDs) {
        this.shopIDs = shopIDs;
    }
}

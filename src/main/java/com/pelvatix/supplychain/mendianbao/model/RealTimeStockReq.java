/*
 * Holds five string request fields with plain getters and setters and no checks, so any field left
 * unset stays null.
 */
package com.pelvatix.supplychain.mendianbao.model;

public class RealTimeStockReq {

    private String goodsIDs;
    private String groupID;
    private String orgID;
    private String pageNo;
    /**
     * Both paging values are strings, so nothing here checks that they are numeric, positive or
     * inside any range.
     */
    private String pageSize;

    public String getGoodsIDs() {
        return goodsIDs;
    }

    public String getGroupID() {
        return groupID;
    }

    public String getOrgID() {
        return orgID;
    }

    public String getPageNo() {
        return pageNo;
    }

    public String getPageSize() {
        return pageSize;
    }

    public void setGoodsIDs(String goodsIDs) {
        this.goodsIDs = goodsIDs;
    }

    public void setGroupID(String groupID) {
        this.groupID = groupID;
    }

    public void setOrgID(String orgID) {
        this.orgID = orgID;
    }

    public void setPageNo(String pageNo) {
        this.pageNo = pageNo;
    }

    public void setPageSize(String pageSize) {
        this.pageSize = pageSize;
    }
}

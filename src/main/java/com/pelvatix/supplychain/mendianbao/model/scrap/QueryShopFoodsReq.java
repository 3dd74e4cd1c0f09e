/*
 * Mutable request bean with two long ids and two int paging fields, exposed through plain getters
 * and setters.
 */
package com.pelvatix.supplychain.mendianbao.model.scrap;

public class QueryShopFoodsReq {

    private long groupID;
    private long shopID;
    /**
     * Paging fields start at -1, not 0, so an unset page number or size is sent as -1, while the
     * ids default to 0.
     */
    private int pageNo = -1;
    private int pageSize = -1;

    public long getGroupID() {
        return groupID;
    }

    public int getPageNo() {
        return pageNo;
    }

    public int getPageSize() {
        return pageSize;
    }

    public long getShopID() {
        return shopID;
    }

    public void setGroupID(long groupID) {
        this.groupID = groupID;
    }

    public void setPageNo(int pageNo) {
        this.pageNo = pageNo;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setShopID(long shopID) {
        this.shopID = shopID;
    }
}

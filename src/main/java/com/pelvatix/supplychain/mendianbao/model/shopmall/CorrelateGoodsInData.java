/*
 * Mutable query input for correlating goods, carrying the demand ID, group ID, goods IDs,
 * description IDs and int paging. Numeric fields default to 0 and string fields to null when
 * unset.
 */
package com.pelvatix.supplychain.mendianbao.model.shopmall;

public class CorrelateGoodsInData {
    /**
     * Demand ID as a long, which is 0 until set.
     */
    private long demandID;
    private String goodsIDs;
    private String groupID;
    /**
     * Page number and size are ints, so a request that never sets them holds 0 for both.
     */
    private int pageNo;
    private int pageSize;
    private String shopGoodsDescIDs;

    public long getDemandID() {
        return demandID;
    }

    public String getGoodsIDs() {
        return goodsIDs;
    }

    public String getGroupID() {
        return groupID;
    }

    public int getPageNo() {
        return pageNo;
    }

    public int getPageSize() {
        return pageSize;
    }

    public String getShopGoodsDescIDs() {
        return shopGoodsDescIDs;
    }

    public void setDemandID(long demandID) {
        this.demandID = demandID;
    }

    public void setGoodsIDs(String goodsIDs) {
        this.goodsIDs = goodsIDs;
    }

    public void setGroupID(String groupID) {
        this.groupID = groupID;
    }

    public void setPageNo(int pageNo) {
        this.pageNo = pageNo;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setShopGoodsDescIDs(String shopGoodsDescIDs) {
        this.shopGoodsDescIDs = shopGoodsDescIDs;
    }
}

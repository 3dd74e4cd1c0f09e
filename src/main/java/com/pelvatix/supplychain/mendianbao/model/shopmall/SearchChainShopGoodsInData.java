/*
 * Holds the search criteria and paging choices for a chain-shop goods search as a plain mutable
 * bean. The constructor presets type to "1", and every other field keeps its default until a
 * setter runs.
 */
package com.pelvatix.supplychain.mendianbao.model.shopmall;

public class SearchChainShopGoodsInData {
    private long demandID;
    private String goodsName;
    private long groupID;
    /**
     * Both a String pageNo and an int pageNum exist, and they are independent: setting one does
     * not update the other.
     */
    private String pageNo;
    private int pageNum;
    private int pageSize;
    /**
     * The sort directions for price and sales count are free-form Strings, and no allowed values
     * are checked here.
     */
    private String priceOrder;
    private String saleNumOrder;
    private String supplierName;
    private String type;

    /**
     * type starts as "1", so a request built without setType still carries a value. Calling
     * setType(null) removes it.
     */
    public SearchChainShopGoodsInData() {
        this.type = "1";
    }

    public long getDemandID() {
        return this.demandID;
    }

    public String getGoodsName() {
        return this.goodsName;
    }

    public long getGroupID() {
        return this.groupID;
    }

    public String getPageNo() {
        return this.pageNo;
    }

    public int getPageNum() {
        return this.pageNum;
    }

    public int getPageSize() {
        return this.pageSize;
    }

    public String getPriceOrder() {
        return this.priceOrder;
    }

    public String getSaleNumOrder() {
        return this.saleNumOrder;
    }

    public String getSupplierName() {
        return this.supplierName;
    }

    public String getType() {
        return this.type;
    }

    public void setDemandID(long demandID) {
        this.demandID = demandID;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public void setGroupID(long groupID) {
        this.groupID = groupID;
    }

    public void setPageNo(String pageNo) {
        this.pageNo = pageNo;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setPriceOrder(String priceOrder) {
        this.priceOrder = priceOrder;
    }

    public void setSaleNumOrder(String saleNumOrder) {
        this.saleNumOrder = saleNumOrder;
    }

    public void setSupplierName(String supplierName) {
        this.supplierName = supplierName;
    }

    public void setType(String type) {
        this.type = type;
    }
}

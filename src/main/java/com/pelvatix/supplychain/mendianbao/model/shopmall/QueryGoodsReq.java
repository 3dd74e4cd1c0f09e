/*
 * Carries the filter and paging values of a goods query as a mutable bean that is filled through
 * its setters or by Jackson, whose annotations it carries, and read back through its getters, with
 * toString writing out every field for logs. Text fields stay null until set, while the int and
 * long fields default to 0, so a number that was never set looks the same as an explicit 0. The
 * four boolean-style flags carry @JsonProperty on both field and setter, so their JSON keys stay
 * exactly isActive, isOrdered, isNeedImage and isSuppositionalGoods.
 */
package com.pelvatix.supplychain.mendianbao.model.shopmall;

import com.fasterxml.jackson.annotation.JsonProperty;

public class QueryGoodsReq {
    private String groupID;
    private String shopCustom;
    private String chainGoodStatus;
    /**
     * Several IDs travel in this one String, next to the single long demandID below. Nothing here
     * splits or checks the String, so its separator is whatever the writer and the reader agree
     * on.
     */
    private String demandIDs;
    private String endDate;
    private String goodsName;
    private String startDate;
    /**
     * Page size and page number are Strings, so no numeric range is enforced here. A value such as
     * "abc" is stored as it is and fails only where some reader parses it.
     */
    private String pageSize;
    private String pageNo;
    private String categoryID;
    /**
     * The primitive fields from here through distributionID read 0 when they were never set or
     * when the JSON leaves them out.
     */
    private int categoryLevel;
    private long demandID;
    private int demandType;
    private long distributionID;
    /**
     * Pins the JSON key to isActive. The matching annotation on the setter means reading and
     * writing use the same name.
     */
    @JsonProperty("isActive")
    private String isActive;
    @JsonProperty("isOrdered")
    private String isOrdered;
    private String searchKey;
    @JsonProperty("isNeedImage")
    private String isNeedImage;
    /**
     * The plural counterpart of categoryID, stored as one unparsed String, in the same way as
     * demandIDs.
     */
    private String categoryIDs;
    /**
     * Unlike the three String flags, this flag is an int, so it reads 0 rather than null when the
     * key is missing.
     */
    @JsonProperty("isSuppositionalGoods")
    private int isSuppositionalGoods;

    public String getCategoryID() {
        return categoryID;
    }

    public String getCategoryIDs() {
        return categoryIDs;
    }

    public int getCategoryLevel() {
        return categoryLevel;
    }

    public String getChainGoodStatus() {
        return chainGoodStatus;
    }

    public long getDemandID() {
        return demandID;
    }

    public String getDemandIDs() {
        return demandIDs;
    }

    public int getDemandType() {
        return demandType;
    }

    public long getDistributionID() {
        return distributionID;
    }

    public String getEndDate() {
        return endDate;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public String getGroupID() {
        return groupID;
    }

    public String getIsActive() {
        return isActive;
    }

    public String getIsNeedImage() {
        return isNeedImage;
    }

    public String getIsOrdered() {
        return isOrdered;
    }

    public int getIsSuppositionalGoods() {
        return isSuppositionalGoods;
    }

    public String getPageNo() {
        return pageNo;
    }

    public String getPageSize() {
        return pageSize;
    }

    public String getSearchKey() {
        return searchKey;
    }

    public String getShopCustom() {
        return shopCustom;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setCategoryID(String categoryID) {
        this.categoryID = categoryID;
    }

    public void setCategoryIDs(String categoryIDs) {
        this.categoryIDs = categoryIDs;
    }

    public void setCategoryLevel(int categoryLevel) {
        this.categoryLevel = categoryLevel;
    }

    public void setChainGoodStatus(String chainGoodStatus) {
        this.chainGoodStatus = chainGoodStatus;
    }

    public void setDemandID(long demandID) {
        this.demandID = demandID;
    }

    public void setDemandIDs(String demandIDs) {
        this.demandIDs = demandIDs;
    }

    public void setDemandType(int demandType) {
        this.demandType = demandType;
    }

    public void setDistributionID(long distributionID) {
        this.distributionID = distributionID;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public void setGroupID(String groupID) {
        this.groupID = groupID;
    }

    @JsonProperty("isActive")
    public void setIsActive(String isActive) {
        this.isActive = isActive;
    }

    @JsonProperty("isNeedImage")
    public void setIsNeedImage(String isNeedImage) {
        this.isNeedImage = isNeedImage;
    }

    @JsonProperty("isOrdered")
    public void setIsOrdered(String isOrdered) {
        this.isOrdered = isOrdered;
    }

    @JsonProperty("isSuppositionalGoods")
    public void setIsSuppositionalGoods(int isSuppositionalGoods) {
        this.isSuppositionalGoods = isSuppositionalGoods;
    }

    public void setPageNo(String pageNo) {
        this.pageNo = pageNo;
    }

    public void setPageSize(String pageSize) {
        this.pageSize = pageSize;
    }

    public void setSearchKey(String searchKey) {
        this.searchKey = searchKey;
    }

    public void setShopCustom(String shopCustom) {
        this.shopCustom = shopCustom;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    @Override
    public String toString() {
        // Builds the text from the getters rather than the fields, in an order that differs from
        // the declarations. Null Strings print as "null" and unset numbers as 0, so a fresh
        // instance gives "QueryGoodsReq(chainGoodStatus=null, ... categoryLevel=0, demandID=0,
        // ...)". A new field must be added here by hand, or it will not appear in the output.
        return "QueryGoodsReq(chainGoodStatus=" + this.getChainGoodStatus() + ", demandIDs=" + this.getDemandIDs() + ", endDate=" + this.getEndDate() + ", goodsName=" + this.getGoodsName() + ", startDate=" + this.getStartDate() + ", shopCustom=" + this.getShopCustom() + ", pageSize=" + this.getPageSize() + ", pageNo=" + this.getPageNo() + ", categoryID=" + this.getCategoryID() + ", categoryLevel=" + this.getCategoryLevel() + ", demandID=" + this.getDemandID() + ", demandType=" + this.getDemandType() + ", distributionID=" + this.getDistributionID() + ", groupID=" + this.getGroupID() + ", isActive=" + this.getIsActive() + ", isOrdered=" + this.getIsOrdered() + ", searchKey=" + this.getSearchKey() + ", isNeedImage=" + this.getIsNeedImage() + ", categoryIDs=" + this.getCategoryIDs() + ", isSuppositionalGoods=" + this.getIsSuppositionalGoods() + ")";
    }
}

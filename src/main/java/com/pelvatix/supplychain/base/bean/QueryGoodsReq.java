/*
 * Collects the parameters of a goods query in one mutable object: three numeric IDs, search and
 * category filters, paging values and a set of flag-like values. Every field starts null and is
 * filled only through its setter, so a caller sets just the filters it needs and leaves the rest
 * unset. No field is checked or converted here. toString prints all sixteen fields and shows
 * "null" for each one never set.
 */
package com.pelvatix.supplychain.base.bean;

public class QueryGoodsReq {
    /**
     * The three IDs are boxed Long, so null marks an unset ID while zero is a real value.
     */
    private Long groupID;
    private Long demandID;
    private Long distributionID;
    /**
     * A single string, not a list; its inner format is left to whoever fills it.
     */
    private String goodsIDs;
    private String searchKey;
    /**
     * Category values are strings as well, so a level like "2" is stored as text, not as a number.
     */
    private String categoryID;
    private String categoryLevel;
    /**
     * Paging values are strings, so a non-numeric value such as "abc" is accepted and stored
     * unchanged.
     */
    private String pageSize;
    private String pageNo;
    /**
     * These flag-like fields are strings rather than booleans, so any text, and null, can be
     * stored.
     */
    private String isActive;
    private String isInStorage;
    private String isSuppositionalGoods;
    private String isOrdered;
    private String shopCustom;
    private String isNeedImage;
    private String demandType;

    public String getCategoryID() {
        return categoryID;
    }

    public String getCategoryLevel() {
        return categoryLevel;
    }

    public Long getDemandID() {
        return demandID;
    }

    public String getDemandType() {
        return demandType;
    }

    public Long getDistributionID() {
        return distributionID;
    }

    public String getGoodsIDs() {
        return goodsIDs;
    }

    public Long getGroupID() {
        return groupID;
    }

    public String getIsActive() {
        return isActive;
    }

    public String getIsInStorage() {
        return isInStorage;
    }

    public String getIsNeedImage() {
        return isNeedImage;
    }

    public String getIsOrdered() {
        return isOrdered;
    }

    public String getIsSuppositionalGoods() {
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

    public void setCategoryID(String categoryID) {
        this.categoryID = categoryID;
    }

    public void setCategoryLevel(String categoryLevel) {
        this.categoryLevel = categoryLevel;
    }

    public void setDemandID(Long demandID) {
        this.demandID = demandID;
    }

    public void setDemandType(String demandType) {
        this.demandType = demandType;
    }

    public void setDistributionID(Long distributionID) {
        this.distributionID = distributionID;
    }

    public void setGoodsIDs(String goodsIDs) {
        this.goodsIDs = goodsIDs;
    }

    public void setGroupID(Long groupID) {
        this.groupID = groupID;
    }

    public void setIsActive(String isActive) {
        this.isActive = isActive;
    }

    public void setIsInStorage(String isInStorage) {
        this.isInStorage = isInStorage;
    }

    public void setIsNeedImage(String isNeedImage) {
        this.isNeedImage = isNeedImage;
    }

    public void setIsOrdered(String isOrdered) {
        this.isOrdered = isOrdered;
    }

    public void setIsSuppositionalGoods(String isSuppositionalGoods) {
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

    /**
     * Prints fields in declaration order, not in the alphabetical order of the accessors above.
     */
    public String toString() {
        return "QueryGoodsReq(groupID=" + this.getGroupID() + ", demandID=" + this.getDemandID() + ", distributionID=" + this.getDistributionID() + ", goodsIDs=" + this.getGoodsIDs() + ", searchKey=" + this.getSearchKey() + ", categoryID=" + this.getCategoryID() + ", categoryLevel=" + this.getCategoryLevel() + ", pageSize=" + this.getPageSize() + ", pageNo=" + this.getPageNo() + ", isActive=" + this.getIsActive() + ", isInStorage=" + this.getIsInStorage() + ", isSuppositionalGoods=" + this.getIsSuppositionalGoods() + ", isOrdered=" + this.getIsOrdered() + ", shopCustom=" + this.getShopCustom() + ", isNeedImage=" + this.getIsNeedImage() + ", demandType=" + this.getDemandType() + ")";
    }
}

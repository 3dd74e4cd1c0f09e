/*
 * Mutable query for chain goods that combines category, status, demand, distribution, group,
 * activity, date range, search text, supplier filter and paging. The fields mix types: demandID
 * and distributionID are longs and categoryLevel is an int, so they default to 0 when unset, while
 * the rest are Strings that default to null.
 */
package com.pelvatix.supplychain.mendianbao.model.shopmall;

public class ChainGoodsInData {
    private String categoryID;
    /**
     * Category level as an int, which is 0 when never set.
     */
    private int categoryLevel;
    private String chainGoodStatus;
    /**
     * A single demand ID as a long, held alongside demandIDs, which keeps its IDs in one string.
     */
    private long demandID;
    private String demandIDs;
    private String demandType;
    private long distributionID;
    /**
     * End and start dates are plain strings; the class neither parses them nor checks that the
     * start comes before the end.
     */
    private String endDate;
    private String goodsName;
    private String groupID;
    /**
     * Active flag stored as a String, not as a number or boolean.
     */
    private String isActive;
    /**
     * Page number and page size are strings here, unlike the int paging fields of
     * CorrelateGoodsInData.
     */
    private String pageNo;
    private String pageSize;
    private String searchKey;
    private String startDate;
    /**
     * Supplier IDs, held as one string.
     */
    private String supplierIDs;

    public String getCategoryID() {
        return categoryID;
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

    public String getDemandType() {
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

    public String getPageNo() {
        return pageNo;
    }

    public String getPageSize() {
        return pageSize;
    }

    public String getSearchKey() {
        return searchKey;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getSupplierIDs() {
        return supplierIDs;
    }

    public void setCategoryID(String categoryID) {
        this.categoryID = categoryID;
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

    public void setDemandType(String demandType) {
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

    public void setIsActive(String isActive) {
        this.isActive = isActive;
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

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public void setSupplierIDs(String supplierIDs) {
        this.supplierIDs = supplierIDs;
    }
}

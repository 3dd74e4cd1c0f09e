/*
 * Collects the query parameters for a batch availability lookup: group and demand identifiers,
 * goods, category and warehouse filters, a date range, production date, batch number, unit type
 * and paging. Two fields, reportID and typeIDs, start with preset values, so a freshly built
 * request already carries them, while every other field is null until set. Getters and setters
 * only store and return, with no validation of dates, ID strings or page values.
 */
package com.pelvatix.supplychain.report.model;

public class BatchAvailableReq {
    private String availableNum;
    private String batchNumber;
    private Long demandID;
    private String demandType;
    private String endDate;
    /**
     * Category and goods filters are single strings rather than lists, so several IDs must reach
     * this class already joined into one string; no splitting or format check happens here.
     */
    private String goodsCategoryIDs;
    private String goodsIDs;
    private Long groupID;
    /**
     * Holds a single boxed Long, so only one warehouse ID can be set, or none as null.
     */
    private Long houseIDs;
    /**
     * Paging values are boxed and start as null; nothing here supplies a first page or a default
     * size.
     */
    private Integer pageNo;
    private Integer pageSize;
    private String productionDate;
    /**
     * Preset report identifier, which stays as it is unless setReportID replaces it; setting null
     * clears it.
     */
    private String reportID = "sc2.fifoStockNumber";
    private String startDate;
    /**
     * Starts as the string "0", not null, and readers see that value until setTypeIDs is called.
     */
    private String typeIDs = "0";
    private String unitType;

    public String getAvailableNum() {
        return availableNum;
    }

    public String getBatchNumber() {
        return batchNumber;
    }

    public Long getDemandID() {
        return demandID;
    }

    public String getDemandType() {
        return demandType;
    }

    public String getEndDate() {
        return endDate;
    }

    public String getGoodsCategoryIDs() {
        return goodsCategoryIDs;
    }

    public String getGoodsIDs() {
        return goodsIDs;
    }

    public Long getGroupID() {
        return groupID;
    }

    public Long getHouseIDs() {
        return houseIDs;
    }

    public Integer getPageNo() {
        return pageNo;
    }

    public Integer getPageSize() {
        return pageSize;
    }

    public String getProductionDate() {
        return productionDate;
    }

    public String getReportID() {
        return reportID;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getTypeIDs() {
        return typeIDs;
    }

    public String getUnitType() {
        return unitType;
    }

    public void setAvailableNum(String availableNum) {
        this.availableNum = availableNum;
    }

    public void setBatchNumber(String batchNumber) {
        this.batchNumber = batchNumber;
    }

    public void setDemandID(Long demandID) {
        this.demandID = demandID;
    }

    public void setDemandType(String demandType) {
        this.demandType = demandType;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public void setGoodsCategoryIDs(String goodsCategoryIDs) {
        this.goodsCategoryIDs = goodsCategoryIDs;
    }

    public void setGoodsIDs(String goodsIDs) {
        this.goodsIDs = goodsIDs;
    }

    public void setGroupID(Long groupID) {
        this.groupID = groupID;
    }

    public void setHouseIDs(Long houseIDs) {
        this.houseIDs = houseIDs;
    }

    public void setPageNo(Integer pageNo) {
        this.pageNo = pageNo;
    }

    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }

    public void setProductionDate(String productionDate) {
        this.productionDate = productionDate;
    }

    public void setReportID(String reportID) {
        this.reportID = reportID;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public void setTypeIDs(String typeIDs) {
        this.typeIDs = typeIDs;
    }

    public void setUnitType(String unitType) {
        this.unitType = unitType;
    }
}

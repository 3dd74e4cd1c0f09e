/*
 * Carries the filters and paging for a request: date range, category name list, food name, group,
 * shop IDs, report type, page number and page size. Unlike BusinessSumReq and ChannelStructureReq,
 * every field starts as an empty string rather than null, so a field never set still reads back as
 * an empty string.
 */
package com.pelvatix.supplychain.mendianbao.model;

public class CancelFoodReq {
    /**
     * Getters return the empty string instead of null unless a setter is passed null; the setters
     * store whatever they get without a null check.
     */
    private String beginDate = "";
    private String endDate = "";
    /**
     * One string despite the Lst suffix; this class does no joining or splitting of category
     * names.
     */
    private String foodCategoryNameLst = "";
    private String foodName = "";
    private String groupID = "";
    private String pageNo = "";
    private String pageSize = "";
    private String reportType = "";
    private String shopIDs = "";

    public String getBeginDate() {
        return beginDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public String getFoodCategoryNameLst() {
        return foodCategoryNameLst;
    }

    public String getFoodName() {
        return foodName;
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

    public String getReportType() {
        return reportType;
    }

    public String getShopIDs() {
        return shopIDs;
    }

    public void setBeginDate(String beginDate) {
        this.beginDate = beginDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public void setFoodCategoryNameLst(String foodCategoryNameLst) {
        this.foodCategoryNameLst = foodCategoryNameLst;
    }

    public void setFoodName(String foodName) {
        this.foodName = foodName;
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

    public void setReportType(String reportType) {
        this.reportType = reportType;
    }

    public void setShopIDs(String shopIDs) {
        this.shopIDs = shopIDs;
    }
}

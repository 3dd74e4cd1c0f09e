/*
 * Describes one request for a goods balance report: filters for categories, goods and houses, the
 * year and month, paging, zero-removal switches, and the caller's group and organisation.
 * getDefault builds a filled instance from the current clock and UserConfig, and callers can then
 * override single values through the setters. Most switches are Strings holding "0" or "1" rather
 * than booleans, and toString lists every field for logging.
 */
package com.pelvatix.supplychain.report.model.balance;

import com.pelvatix.supplychain.base.config.UserConfig;

import java.util.Calendar;

public class GoodsBalanceReq {
    private String categoryIDs;
    private long demandID;
    private String demandType;
    private String goodsIDs;
    private long groupID;
    private String houseIDs;
    private int month;
    private String orderName;
    private int pageNo;
    private int pageSize;
    private String removeStockZero;
    private String removeZero;
    private String reportID;
    private String showAdjust;
    private String unitType;
    private int yearID;

    /**
     * Each call reads UserConfig afresh, so the result reflects the user settings at that moment;
     * goodsIDs, houseIDs and orderName are left null.
     */
    public static GoodsBalanceReq getDefault() {
        GoodsBalanceReq goodsBalanceReq = new GoodsBalanceReq();
        // A new Calendar in the default time zone supplies the current year and month, so requests
        // built just before and just after midnight at month end target different months.
        Calendar instance = Calendar.getInstance();
        // Paging starts at page 1 with 20 rows per page.
        goodsBalanceReq.setPageNo(1);
        goodsBalanceReq.setPageSize(20);
        goodsBalanceReq.setGroupID(UserConfig.getGroupID());
        goodsBalanceReq.setDemandID(UserConfig.getOrgID());
        // demandType becomes "1" when UserConfig reports distribution and "0" otherwise.
        goodsBalanceReq.setDemandType(UserConfig.isDistribution() ? "1" : "0");
        // Calendar constant 1 is YEAR and 2 is MONTH; MONTH is zero-based, so January yields 0 and
        // the stored month becomes 1, while December yields 11 and becomes 12.
        goodsBalanceReq.setYearID(instance.get(1));
        goodsBalanceReq.setMonth(instance.get(2) + 1);
        goodsBalanceReq.setRemoveZero("0");
        goodsBalanceReq.setRemoveStockZero("0");
        // categoryIDs starts as an empty String, not null, unlike the other ID filters.
        goodsBalanceReq.setCategoryIDs("");
        goodsBalanceReq.setUnitType("1");
        goodsBalanceReq.setReportID("sc2.ItemRemainderTwo");
        // showAdjust stays null, not "0", when automatic adjustment is off; it is "1" only when
        // UserConfig reports it as on.
        goodsBalanceReq.setShowAdjust(!UserConfig.isOpenAutoAdjust() ? null : "1");
        return goodsBalanceReq;
    }

    public String getCategoryIDs() {
        return this.categoryIDs;
    }

    public long getDemandID() {
        return this.demandID;
    }

    public String getDemandType() {
        return this.demandType;
    }

    public String getGoodsIDs() {
        return this.goodsIDs;
    }

    public long getGroupID() {
        return this.groupID;
    }

    public String getHouseIDs() {
        return this.houseIDs;
    }

    public int getMonth() {
        return this.month;
    }

    public String getOrderName() {
        return this.orderName;
    }

    public int getPageNo() {
        return this.pageNo;
    }

    public int getPageSize() {
        return this.pageSize;
    }

    public String getRemoveStockZero() {
        return this.removeStockZero;
    }

    public String getRemoveZero() {
        return this.removeZero;
    }

    public String getReportID() {
        return this.reportID;
    }

    public String getShowAdjust() {
        return this.showAdjust;
    }

    public String getUnitType() {
        return this.unitType;
    }

    public int getYearID() {
        return this.yearID;
    }

    public void setCategoryIDs(String categoryIDs) {
        this.categoryIDs = categoryIDs;
    }

    public void setDemandID(long demandID) {
        this.demandID = demandID;
    }

    public void setDemandType(String demandType) {
        this.demandType = demandType;
    }

    public void setGoodsIDs(String goodsIDs) {
        this.goodsIDs = goodsIDs;
    }

    public void setGroupID(long groupID) {
        this.groupID = groupID;
    }

    public void setHouseIDs(String houseIDs) {
        this.houseIDs = houseIDs;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public void setOrderName(String orderName) {
        this.orderName = orderName;
    }

    public void setPageNo(int pageNo) {
        this.pageNo = pageNo;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setRemoveStockZero(String removeStockZero) {
        this.removeStockZero = removeStockZero;
    }

    public void setRemoveZero(String removeZero) {
        this.removeZero = removeZero;
    }

    public void setReportID(String reportID) {
        this.reportID = reportID;
    }

    public void setShowAdjust(String showAdjust) {
        this.showAdjust = showAdjust;
    }

    public void setUnitType(String unitType) {
        this.unitType = unitType;
    }

    public void setYearID(int yearID) {
        this.yearID = yearID;
    }

    /**
     * Prints every field through its getter; null Strings appear as the word null.
     */
    public String toString() {
        return "GoodsBalanceReq(goodsIDs=" + getGoodsIDs() + ", month=" + getMonth() + ", categoryIDs=" + getCategoryIDs() + ", houseIDs=" + getHouseIDs() + ", demandType=" + getDemandType() + ", unitType=" + getUnitType() + ", reportID=" + getReportID() + ", demandID=" + getDemandID() + ", pageSize=" + getPageSize() + ", pageNo=" + getPageNo() + ", yearID=" + getYearID() + ", removeZero=" + getRemoveZero() + ", removeStockZero=" + getRemoveStockZero() + ", orderName=" + getOrderName() + ", groupID=" + getGroupID() + ", showAdjust=" + getShowAdjust() + ")";
    }
}

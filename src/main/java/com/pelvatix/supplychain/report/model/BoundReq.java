/*
 * Builds the query for a stock report over one year and month, filtered by group, demand,
 * category, goods and warehouse, with paging. getDefault fills a ready request from the current
 * calendar and the values UserConfig returns, and callers then narrow it through the setters. The
 * numeric fields are primitives, so a request made with the plain constructor carries 0 for ids,
 * year, month and page values, while stockLimit starts as "3".
 */
package com.pelvatix.supplychain.report.model;

import com.pelvatix.supplychain.base.config.UserConfig;

import java.util.Calendar;

public class BoundReq {
    private String categoryIDs;
    private long demandID;
    private String demandType;
    private String goodsIDs;
    private long groupID;
    private String houseIDs;
    private int month;
    private int pageNo;
    private int pageSize;
    private String stockLimit = "3";
    private int yearID;

    /**
     * Creates a request for page 1 with 20 rows, for the group and organisation from UserConfig,
     * with demand type "0", an empty category filter and the current year and month; the goods and
     * warehouse filters stay null.
     */
    public static BoundReq getDefault() {
        BoundReq db = new BoundReq();
        // Calendar.getInstance uses the default time zone and locale, so the year and month follow
        // the device clock.
        Calendar calendar = Calendar.getInstance();
        db.setPageNo(1);
        db.setPageSize(20);
        db.setGroupID(UserConfig.getGroupID());
        db.setDemandID(UserConfig.getOrgID());
        db.setDemandType("0");
        db.setYearID(calendar.get(Calendar.YEAR));
        // Calendar months count from 0, so adding 1 gives a value from 1 to 12; in March, get
        // returns 2 and month becomes 3.
        db.setMonth(calendar.get(Calendar.MONTH) + 1);
        db.setCategoryIDs("");
        return db;
    }

    public String getCategoryIDs() {
        return categoryIDs;
    }

    public long getDemandID() {
        return demandID;
    }

    public String getDemandType() {
        return demandType;
    }

    public String getGoodsIDs() {
        return goodsIDs;
    }

    public long getGroupID() {
        return groupID;
    }

    public String getHouseIDs() {
        return houseIDs;
    }

    public int getMonth() {
        return month;
    }

    public int getPageNo() {
        return pageNo;
    }

    public int getPageSize() {
        return pageSize;
    }

    public String getStockLimit() {
        return stockLimit;
    }

    public int getYearID() {
        return yearID;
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

    public void setPageNo(int pageNo) {
        this.pageNo = pageNo;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setStockLimit(String stockLimit) {
        this.stockLimit = stockLimit;
    }

    public void setYearID(int yearID) {
        this.yearID = yearID;
    }
}

/*
 * Holds the filters and paging for an in-stock summary query as mutable fields with plain
 * accessors, and getDefault builds a starting request. getDefault sets a date window that ends
 * today and starts 31 days earlier, both as yyyyMMdd text. It sets typeIDs to "0" and the house,
 * supplier and goods id filters to empty strings. It fills demandID and groupID from UserConfig at
 * call time, so the request reflects whatever UserConfig holds when getDefault is called.
 */
package com.pelvatix.supplychain.report.model;

import com.pelvatix.supplychain.base.config.UserConfig;
import com.pelvatix.supplychain.util.CalendarUtils;

import java.util.Calendar;

/**
 * 入库汇总
 */
public class InStockSumReq {
    private String bdate;
    /**
     * demandID is a primitive long and reads 0 until set, while groupID is a boxed Long and stays
     * null until set; getDefault sets both.
     */
    private long demandID;//机构编号
    private int demandType = 0;//机构类型
    private String edate;
    /**
     * The id filters are single Strings rather than lists, stored exactly as passed with no
     * parsing or checks.
     */
    private String goodsIDs;//商品ids
    private Long groupID;//集团ID
    private String houseIDs;//仓库ids
    private int pageNo = 1;
    private int pageSize = 20;
    /**
     * preBeginDate and preEndDate start as empty strings rather than null, and getDefault never
     * sets them, so a default request carries "" for both.
     */
    private String preBeginDate = "";//前bdate
    private String preEndDate = "";//前edate
    private String supplierIDs;//供应商ids
    private String typeIDs;//类型ids
    /**
     * Each call returns a fresh instance and reads the device clock and default time zone through
     * Calendar.getInstance, so two calls on either side of midnight give different windows.
     */
    public static InStockSumReq getDefault() {
        InStockSumReq req = new InStockSumReq();
        Calendar calendar = Calendar.getInstance();
        // edate is formatted before the calendar is moved back, because the same Calendar object
        // is then changed in place; swapping these steps would give both dates the earlier day.
        req.setEdate(CalendarUtils.format(calendar.getTime(), "yyyyMMdd"));
        // Calendar.add on DAY_OF_MONTH rolls over into the previous month or year, so going back
        // 31 days from a day early in a month lands correctly in the month before.
        calendar.add(Calendar.DAY_OF_MONTH, -31);
        req.setBdate(CalendarUtils.format(calendar.getTime(), "yyyyMMdd"));
        req.setTypeIDs("0");
        req.setHouseIDs("");
        req.setSupplierIDs("");
        req.setGoodsIDs("");
        req.setDemandType(0);
        req.setDemandID(UserConfig.getOrgID());
        req.setGroupID(UserConfig.getGroupID());
        // These repeat the field initialisers of 20 and 1, so the default request asks for the
        // first page of 20 rows.
        req.setPageSize(20);
        req.setPageNo(1);
        return req;
    }

    public String getBdate() {
        return this.bdate;
    }

    public long getDemandID() {
        return this.demandID;
    }

    public int getDemandType() {
        return this.demandType;
    }

    public String getEdate() {
        return this.edate;
    }

    public String getGoodsIDs() {
        return this.goodsIDs;
    }

    public Long getGroupID() {
        return this.groupID;
    }

    public String getHouseIDs() {
        return this.houseIDs;
    }

    public int getPageNo() {
        return this.pageNo;
    }

    public int getPageSize() {
        return this.pageSize;
    }

    public String getPreBeginDate() {
        return this.preBeginDate;
    }

    public String getPreEndDate() {
        return this.preEndDate;
    }

    public String getSupplierIDs() {
        return this.supplierIDs;
    }

    public String getTypeIDs() {
        return this.typeIDs;
    }

    public void setBdate(String bdate) {
        this.bdate = bdate;
    }

    public void setDemandID(long demandID) {
        this.demandID = demandID;
    }

    public void setDemandType(int demandType) {
        this.demandType = demandType;
    }

    public void setEdate(String edate) {
        this.edate = edate;
    }

    public void setGoodsIDs(String goodsIDs) {
        this.goodsIDs = goodsIDs;
    }

    public void setGroupID(Long groupID) {
        this.groupID = groupID;
    }

    public void setHouseIDs(String houseIDs) {
        this.houseIDs = houseIDs;
    }

    public void setPageNo(int pageNo) {
        this.pageNo = pageNo;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setPreBeginDate(String preBeginDate) {
        this.preBeginDate = preBeginDate;
    }

    public void setPreEndDate(String preEndDate) {
        this.preEndDate = preEndDate;
    }

    public void setSupplierIDs(String supplierIDs) {
        this.supplierIDs = supplierIDs;
    }

    public void setTypeIDs(String typeIDs) {
        this.typeIDs = typeIDs;
    }
}

/*
 * Request parameters for a paged query. The constructor sets fixed defaults, and getDefault builds
 * an instance filled from UserConfig and from the current calendar date. Callers can then change
 * any field through the setters before using it.
 */
package com.pelvatix.supplychain.report.model;

import com.pelvatix.supplychain.base.config.UserConfig;
import com.pelvatix.supplychain.util.CalendarUtils;

import java.util.Calendar;

public class InStockReq {
    private String bdate;
    private long demandID;
    private int demandType;
    private String direction;
    private String edate;
    private String goodsIDs;
    /**
     * groupID is a boxed Long, so unlike the primitive demandID it can be null when never set.
     */
    private Long groupID;
    private String houseIDs;
    private int pageNo;
    private int pageSize;
    private String supplierIDs;

    /**
     * Defaults are direction "1", page 1, 20 rows per page and demandType 0, while the other
     * fields stay null or 0.
     */
    public InStockReq() {
        this.direction = "1";
        this.pageNo = 1;
        this.pageSize = 20;
        this.demandType = 0;
    }

    public static InStockReq getDefault() {
        InStockReq inStockReq = new InStockReq();
        inStockReq.setGroupID(UserConfig.getGroupID());
        // One Calendar instance is reused, so edate must be formatted before the day is changed.
        // Swapping the two steps would give bdate and edate the same first-of-month value.
        Calendar instance = Calendar.getInstance();
        inStockReq.setEdate(CalendarUtils.format(instance.getTime(), "yyyyMMdd"));
        // Calendar field 5 is DATE, so this moves the instance to day 1 of the current month. Run
        // on day 17, edate holds day 17 and bdate holds day 1 of that month.
        instance.set(5, 1);
        inStockReq.setBdate(CalendarUtils.format(instance.getTime(), "yyyyMMdd"));
        inStockReq.setDemandID(UserConfig.getOrgID());
        inStockReq.setPageNo(1);
        inStockReq.setPageSize(20);
        return inStockReq;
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

    public String getDirection() {
        return this.direction;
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

    public String getSupplierIDs() {
        return this.supplierIDs;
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

    public void setDirection(String direction) {
        this.direction = direction;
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

    public void setSupplierIDs(String supplierIDs) {
        this.supplierIDs = supplierIDs;
    }
}

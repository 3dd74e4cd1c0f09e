/*
 * Describes a paged query for stock expiration data over a date window for one organisation, with
 * getDefault covering the last 31 days. Unlike CommonQueryReq, demandID is a long, demandType an
 * int and groupID a boxed Long, so these values are not sent as text. Filters for warehouses,
 * goods type and goods IDs, along with the sort fields, start as null and are only set by callers.
 * Paging starts at page 1 with 20 rows.
 */
package com.pelvatix.supplychain.report.model;

import com.pelvatix.supplychain.base.config.UserConfig;
import com.pelvatix.supplychain.util.CalendarUtils;

import java.util.Calendar;

public class ExpirationDateReq {

    private String bdate;
    private long demandID;
    /**
     * Field initialisers match what getDefault sets, so a request built with new also starts with
     * type 0, page 1 and size 20.
     */
    private int demandType = 0;
    private String edate;
    /**
     * Boxed Long, so unlike demandID it can stay null when no group is set.
     */
    private Long groupID;
    private String houseIDs;

    private String goodsType;
    private String goodsIDs;
    /**
     * Starts as false; the getter and setter are named getIsNotExpiration and setIsNotExpiration
     * rather than isNotExpiration.
     */
    private boolean isNotExpiration;
    private String sortName;
    private String sortOrder;
    private int pageSize = 20;
    private int pageNo = 1;

    /**
     * Sets edate to today and bdate to 31 days before it, both formatted explicitly as "yyyyMMdd".
     * Example: on day 31 of a 31-day month, bdate falls on the last day of the previous month.
     * edate is formatted before the calendar is moved, because both dates come from the same
     * Calendar object.
     */
    public static ExpirationDateReq getDefault() {
        ExpirationDateReq expirationDateReq = new ExpirationDateReq();
        Calendar calendar = Calendar.getInstance();
        String endDate = CalendarUtils.formatDate(calendar.getTime(),"yyyyMMdd");

        calendar.add(Calendar.DATE, -31);
        String startDate = CalendarUtils.formatDate(calendar.getTime(),"yyyyMMdd");
        expirationDateReq.setEdate(endDate);
        expirationDateReq.setBdate(startDate);
        expirationDateReq.setIsNotExpiration(false);
        expirationDateReq.setDemandType(0);
        expirationDateReq.setDemandID(UserConfig.getOrgID());
        expirationDateReq.setGroupID(UserConfig.getGroupID());
        expirationDateReq.setPageSize(20);
        expirationDateReq.setPageNo(1);
        return expirationDateReq;
    }

    public String getBdate() {
        return bdate;
    }

    public long getDemandID() {
        return demandID;
    }

    public int getDemandType() {
        return demandType;
    }

    public String getEdate() {
        return edate;
    }

    public String getGoodsIDs() {
        return goodsIDs;
    }

    public String getGoodsType() {
        return goodsType;
    }

    public Long getGroupID() {
        return groupID;
    }

    public String getHouseIDs() {
        return houseIDs;
    }

    public boolean getIsNotExpiration() {
        return isNotExpiration;
    }

    public int getPageNo() {
        return pageNo;
    }

    public int getPageSize() {
        return pageSize;
    }

    public String getSortName() {
        return sortName;
    }

    public String getSortOrder() {
        return sortOrder;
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

    public void setGoodsType(String goodsType) {
        this.goodsType = goodsType;
    }

    public void setGroupID(Long groupID) {
        this.groupID = groupID;
    }

    public void setHouseIDs(String houseIDs) {
        this.houseIDs = houseIDs;
    }

    public void setIsNotExpiration(boolean isNotExpiration) {
        this.isNotExpiration = isNotExpiration;
    }

    public void setPageNo(int pageNo) {
        this.pageNo = pageNo;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setSortName(String sortName) {
        this.sortName = sortName;
    }

    public void setSortOrder(String sortOrder) {
        this.sortOrder = sortOrder;
    }
}

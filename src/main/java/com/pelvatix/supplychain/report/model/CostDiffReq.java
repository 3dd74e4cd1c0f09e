/*
 * Describes a paged, sortable query for cost differences over a date range for one organisation,
 * with getDefault supplying a ready-made request for the period ending yesterday. Callers can then
 * change the range, goods filter, page or sort through the setters before the request is sent.
 * Dates are kept as strings and IDs as text, including the list-style demandIDs and goodsIDs.
 */
package com.pelvatix.supplychain.report.model;

import com.pelvatix.supplychain.base.config.UserConfig;
import com.pelvatix.supplychain.util.CalendarUtils;

import java.util.Calendar;

public class CostDiffReq {

    /**
     * Range start, paired with edate as the range end.
     */
    private String bdate;
    private String edate;
    private String demandIDs;
    private String goodsIDs;
    private String demandType;
    private String demandID;
    private String groupID;
    private int pageNo;
    private int pageSize;
    private String sortName;
    private String sortOrder;

    /**
     * Builds a request covering one month that ends yesterday, with first page and a page size of
     * 20. Sort fields are left null. The same Calendar object is moved twice, so endDate must be
     * formatted before the month is subtracted. Example: on day 10, edate is day 9 and bdate is
     * day 9 of the previous month, with the day clamped to the month's end when needed. Both
     * demandIDs and demandID are set to the same org ID, and goodsIDs is set to an empty string,
     * not null.
     */
    public static CostDiffReq getDefault() {
        CostDiffReq costDiffReq = new CostDiffReq();
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_YEAR, -1);
        // Uses formatDate's default pattern, unlike ExpirationDateReq which passes "yyyyMMdd"
        // explicitly.
        String endDate = CalendarUtils.formatDate(calendar.getTime());
        calendar.add(Calendar.MONTH, -1);
        String startDate = CalendarUtils.formatDate(calendar.getTime());
        costDiffReq.setBdate(startDate);
        costDiffReq.setEdate(endDate);
        costDiffReq.setDemandIDs("" + UserConfig.getOrgID());
        costDiffReq.setGoodsIDs("");
        costDiffReq.setDemandType("0");
        costDiffReq.setDemandID("" + UserConfig.getOrgID());
        costDiffReq.setGroupID(String.valueOf(UserConfig.getGroupID()));
        costDiffReq.setPageNo(1);
        costDiffReq.setPageSize(20);
        return costDiffReq;
    }

    public String getBdate() {
        return bdate;
    }

    public String getDemandID() {
        return demandID;
    }

    public String getDemandIDs() {
        return demandIDs;
    }

    public String getDemandType() {
        return demandType;
    }

    public String getEdate() {
        return edate;
    }

    public String getGoodsIDs() {
        return goodsIDs;
    }

    public String getGroupID() {
        return groupID;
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

    public void setDemandID(String demandID) {
        this.demandID = demandID;
    }

    public void setDemandIDs(String demandIDs) {
        this.demandIDs = demandIDs;
    }

    public void setDemandType(String demandType) {
        this.demandType = demandType;
    }

    public void setEdate(String edate) {
        this.edate = edate;
    }

    public void setGoodsIDs(String goodsIDs) {
        this.goodsIDs = goodsIDs;
    }

    public void setGroupID(String groupID) {
        this.groupID = groupID;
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

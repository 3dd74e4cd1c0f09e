/*
 * Holds the request body of the audit report as plain fields: a shop and a period.
 */
package com.pelvatix.supplychain.report.model;

/**
 * Body of the audit report's CRM request: the shop and the begin/end dates (yyyyMMdd) of the
 * period.
 */
public class AuditInData {
    private String shopID;
    /**
     * Both dates take the form that CalendarUtils.REQUEST_PATTERN produces, e.g.
     * formatRequestDate.
     */
    private String beginDate;
    private String endDate;

    public String getShopID() {
        return shopID;
    }

    public void setShopID(String shopID) {
        this.shopID = shopID;
    }

    public String getBeginDate() {
        return beginDate;
    }

    public void setBeginDate(String beginDate) {
        this.beginDate = beginDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }
}

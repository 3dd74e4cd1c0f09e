/*
 * Plain mutable holder for one request's parameters: two numeric ids, two date strings and two id
 * strings. Each field has a getter and a setter that store and return the value unchanged, with no
 * validation.
 */
package com.pelvatix.supplychain.report.model;

public class FoodSafetyReq {
    /**
     * The primitive longs default to 0 when never set, while the String fields default to null.
     */
    private long demandID;
    private String endDate;
    /**
     * The plural-named id fields are single Strings, so splitting them into separate ids is left
     * to whoever reads them.
     */
    private String goodsIDs;
    private long groupID;
    private String startDate;
    private String supplierIDs;

    public long getDemandID() {
        return this.demandID;
    }

    public String getEndDate() {
        return this.endDate;
    }

    public String getGoodsIDs() {
        return this.goodsIDs;
    }

    public long getGroupID() {
        return this.groupID;
    }

    public String getStartDate() {
        return this.startDate;
    }

    public String getSupplierIDs() {
        return this.supplierIDs;
    }

    public void setDemandID(long demandID) {
        this.demandID = demandID;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public void setGoodsIDs(String goodsIDs) {
        this.goodsIDs = goodsIDs;
    }

    public void setGroupID(long groupID) {
        this.groupID = groupID;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public void setSupplierIDs(String supplierIDs) {
        this.supplierIDs = supplierIDs;
    }
}

/*
 * Groups the keys for a voucher price lookup: supplier, demand, warehouse, date, demand type,
 * goods ids and group. Each is kept as a String with a plain getter and setter, and toString
 * prints them all. No field is checked or combined here.
 */
package com.pelvatix.supplychain.mendianbao.model;

public class VoucherPrice {
    private String supplierID;
    private String demandID;
    private String houseID;
    private String voucherDate;
    private String demandType;
    /**
     * One String even though it names several goods. Its format is left to whoever builds it.
     */
    private String goodsIDs;
    private String groupID;
    /**
     * Also a single String. This class never splits or checks it.
     */
    private String goodsIDAndCategoryID;

    public String getDemandID() {
        return demandID;
    }

    public String getDemandType() {
        return demandType;
    }

    public String getGoodsIDAndCategoryID() {
        return goodsIDAndCategoryID;
    }

    public String getGoodsIDs() {
        return goodsIDs;
    }

    public String getGroupID() {
        return groupID;
    }

    public String getHouseID() {
        return houseID;
    }

    public String getSupplierID() {
        return supplierID;
    }

    public String getVoucherDate() {
        return voucherDate;
    }

    public void setDemandID(String demandID) {
        this.demandID = demandID;
    }

    public void setDemandType(String demandType) {
        this.demandType = demandType;
    }

    public void setGoodsIDAndCategoryID(String goodsIDAndCategoryID) {
        this.goodsIDAndCategoryID = goodsIDAndCategoryID;
    }

    public void setGoodsIDs(String goodsIDs) {
        this.goodsIDs = goodsIDs;
    }

    public void setGroupID(String groupID) {
        this.groupID = groupID;
    }

    public void setHouseID(String houseID) {
        this.houseID = houseID;
    }

    public void setSupplierID(String supplierID) {
        this.supplierID = supplierID;
    }

    public void setVoucherDate(String voucherDate) {
        this.voucherDate = voucherDate;
    }

    @Override
    public String toString() {
        // Wraps each value in single quotes, so a null field prints as 'null' and cannot be told
        // apart from the text null.
        return "VoucherPrice{" +
                "supplierID='" + supplierID + '\'' +
                ", demandID='" + demandID + '\'' +
                ", houseID='" + houseID + '\'' +
                ", voucherDate='" + voucherDate + '\'' +
                ", demandType='" + demandType + '\'' +
                ", goodsIDs='" + goodsIDs + '\'' +
                ", groupID='" + groupID + '\'' +
                ", goodsIDAndCategoryID='" + goodsIDAndCategoryID + '\'' +
                '}';
    }
}

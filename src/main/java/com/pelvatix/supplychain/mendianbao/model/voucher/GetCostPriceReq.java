/*
 * Request model for looking up goods cost prices, carrying group, house, demand, allot, metered
 * type, voucher date and goods IDs, with a getter and setter per field.
 */
package com.pelvatix.supplychain.mendianbao.model.voucher;

public class GetCostPriceReq {

    /**
     * Every field here is a String, IDs included, unlike the long IDs in the other request models,
     * so callers must convert numbers before setting them; unset fields stay null.
     */
    private String groupID;
    private String houseID;
    private String demandID;
    private String demandType;
    private String allotID;
    private String meteredType;
    private String voucherDate;
    /**
     * Several goods IDs travel in this single String; the caller sets its layout.
     */
    private String goodsIDs;

    public String getAllotID() {
        return allotID;
    }

    public String getDemandID() {
        return demandID;
    }

    public String getDemandType() {
        return demandType;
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

    public String getMeteredType() {
        return meteredType;
    }

    public String getVoucherDate() {
        return voucherDate;
    }

    public void setAllotID(String allotID) {
        this.allotID = allotID;
    }

    public void setDemandID(String demandID) {
        this.demandID = demandID;
    }

    public void setDemandType(String demandType) {
        this.demandType = demandType;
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

    public void setMeteredType(String meteredType) {
        this.meteredType = meteredType;
    }

    public void setVoucherDate(String voucherDate) {
        this.voucherDate = voucherDate;
    }
}

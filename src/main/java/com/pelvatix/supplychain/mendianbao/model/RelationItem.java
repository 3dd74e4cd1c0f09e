/*
 * Holds one record linking a payment to a shop, a distribution and a voucher, as 14 string fields
 * with plain getters and setters. There is no toString, so printing an instance gives Object's
 * default class-and-hash text, not the field values. Every field starts null, and nothing checks
 * formats or links between the IDs.
 */
package com.pelvatix.supplychain.mendianbao.model;

public class RelationItem {

    /**
     * Held as a String here, unlike the double paymentAmount in RechargeItem, so copying between
     * the two types needs a conversion and parsing will fail on null.
     */
    private String paymentAmount;
    private String actionBy;
    private String groupID;
    private String paymentID;
    private String distributionID;
    /**
     * Nothing here enforces uniqueness or any tie to paymentID and voucherID. Those values are
     * simply stored side by side.
     */
    private String relationID;
    /**
     * createTime and actionTime are raw strings, so comparing them compares text, not time.
     */
    private String createTime;
    private String actionTime;
    private String distributionName;
    private String shopName;
    private String shopID;
    private String voucherID;
    private String createby;
    private String remark;

    public String getPaymentAmount() {
        return paymentAmount;
    }

    public String getActionBy() {
        return actionBy;
    }

    public String getGroupID() {
        return groupID;
    }

    public String getPaymentID() {
        return paymentID;
    }

    public String getDistributionID() {
        return distributionID;
    }

    public String getRelationID() {
        return relationID;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getActionTime() {
        return actionTime;
    }

    public String getDistributionName() {
        return distributionName;
    }

    public String getShopName() {
        return shopName;
    }

    public String getShopID() {
        return shopID;
    }

    public String getVoucherID() {
        return voucherID;
    }

    public String getCreateby() {
        return createby;
    }

    public String getRemark() {
        return remark;
    }

    public void setPaymentAmount(String paymentAmount) {
        this.paymentAmount = paymentAmount;
    }

    public void setActionBy(String actionBy) {
        this.actionBy = actionBy;
    }

    public void setGroupID(String groupID) {
        this.groupID = groupID;
    }

    public void setPaymentID(String paymentID) {
        this.paymentID = paymentID;
    }

    public void setDistributionID(String distributionID) {
        this.distributionID = distributionID;
    }

    public void setRelationID(String relationID) {
        this.relationID = relationID;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setActionTime(String actionTime) {
        this.actionTime = actionTime;
    }

    public void setDistributionName(String distributionName) {
        this.distributionName = distributionName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public void setShopID(String shopID) {
        this.shopID = shopID;
    }

    public void setVoucherID(String voucherID) {
        this.voucherID = voucherID;
    }

    public void setCreateby(String createby) {
        this.createby = createby;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}

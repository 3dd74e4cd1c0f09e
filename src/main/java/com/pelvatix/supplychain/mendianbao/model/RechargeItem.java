/*
 * Holds one payment record as 25 fields with plain getters and setters, plus a toString that
 * prints them all. Five money or rate values are doubles that default to 0.0. The other fields
 * stay null until set, including the two amount fields kept as strings and every time and date
 * field. Nothing parses the strings or checks them against the numbers, so the types differ from
 * field to field and callers must convert where needed.
 */
package com.pelvatix.supplychain.mendianbao.model;

public class RechargeItem {

    /**
     * Times and dates here are kept as raw strings, so sorting or comparing them follows text
     * order, not time order.
     */
    private String actionTime;
    private String settleState;
    /**
     * This is a double like poundage, paymentAmount, giftPaymentAmount and tariffRate, so reading
     * it when unset gives 0.0, not null.
     */
    private double freight;
    private String payRefundKey;
    private double poundage;
    private String remark;
    private double paymentAmount;
    private double giftPaymentAmount;
    private String settleMessage;
    private String createby;
    /**
     * Unlike paymentAmount, this amount is a String, so arithmetic with it needs parsing first,
     * and parsing will fail on null or on text that is not a number.
     */
    private String availableAmount;
    /**
     * Stored as given, with no scaling, so nothing here decides whether a value such as 0.06 or 6
     * is meant.
     */
    private double tariffRate;
    private String paymentState;
    private String paydemandID;
    private String actionBy;
    private String groupID;
    private String paymentWay;
    /**
     * Also a String, matching availableAmount rather than the double amounts.
     */
    private String frozenAmount;
    private String distributionID;
    private String demandID;
    private String createTime;
    private String distributionName;
    private String paymentID;
    private String paymentDate;
    private String paydemandName;

    public String getActionTime() {
        return actionTime;
    }

    public String getSettleState() {
        return settleState;
    }

    public double getFreight() {
        return freight;
    }

    public String getPayRefundKey() {
        return payRefundKey;
    }

    public double getPoundage() {
        return poundage;
    }

    public String getRemark() {
        return remark;
    }

    public double getPaymentAmount() {
        return paymentAmount;
    }

    public double getGiftPaymentAmount() {
        return giftPaymentAmount;
    }

    public String getSettleMessage() {
        return settleMessage;
    }

    public String getCreateby() {
        return createby;
    }

    public String getAvailableAmount() {
        return availableAmount;
    }

    public double getTariffRate() {
        return tariffRate;
    }

    public String getPaymentState() {
        return paymentState;
    }

    public String getPaydemandID() {
        return paydemandID;
    }

    public String getActionBy() {
        return actionBy;
    }

    public String getGroupID() {
        return groupID;
    }

    public String getPaymentWay() {
        return paymentWay;
    }

    public String getFrozenAmount() {
        return frozenAmount;
    }

    public String getDistributionID() {
        return distributionID;
    }

    public String getDemandID() {
        return demandID;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getDistributionName() {
        return distributionName;
    }

    public String getPaymentID() {
        return paymentID;
    }

    public String getPaymentDate() {
        return paymentDate;
    }

    public String getPaydemandName() {
        return paydemandName;
    }

    public void setActionTime(String actionTime) {
        this.actionTime = actionTime;
    }

    public void setSettleState(String settleState) {
        this.settleState = settleState;
    }

    public void setFreight(double freight) {
        this.freight = freight;
    }

    public void setPayRefundKey(String payRefundKey) {
        this.payRefundKey = payRefundKey;
    }

    public void setPoundage(double poundage) {
        this.poundage = poundage;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setPaymentAmount(double paymentAmount) {
        this.paymentAmount = paymentAmount;
    }

    public void setGiftPaymentAmount(double giftPaymentAmount) {
        this.giftPaymentAmount = giftPaymentAmount;
    }

    public void setSettleMessage(String settleMessage) {
        this.settleMessage = settleMessage;
    }

    public void setCreateby(String createby) {
        this.createby = createby;
    }

    public void setAvailableAmount(String availableAmount) {
        this.availableAmount = availableAmount;
    }

    public void setTariffRate(double tariffRate) {
        this.tariffRate = tariffRate;
    }

    public void setPaymentState(String paymentState) {
        this.paymentState = paymentState;
    }

    public void setPaydemandID(String paydemandID) {
        this.paydemandID = paydemandID;
    }

    public void setActionBy(String actionBy) {
        this.actionBy = actionBy;
    }

    public void setGroupID(String groupID) {
        this.groupID = groupID;
    }

    public void setPaymentWay(String paymentWay) {
        this.paymentWay = paymentWay;
    }

    public void setFrozenAmount(String frozenAmount) {
        this.frozenAmount = frozenAmount;
    }

    public void setDistributionID(String distributionID) {
        this.distributionID = distributionID;
    }

    public void setDemandID(String demandID) {
        this.demandID = demandID;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setDistributionName(String distributionName) {
        this.distributionName = distributionName;
    }

    public void setPaymentID(String paymentID) {
        this.paymentID = paymentID;
    }

    public void setPaymentDate(String paymentDate) {
        this.paymentDate = paymentDate;
    }

    public void setPaydemandName(String paydemandName) {
        this.paydemandName = paydemandName;
    }

    /**
     * Builds the text from the getters in declaration order. Null strings print as "null" and
     * doubles use Java's default form, so a fresh object starts "RechargeItem(actionTime=null,
     * settleState=null, freight=0.0, ...".
     */
    @Override
    public String toString() {
        return "RechargeItem(actionTime=" + this.getActionTime() + ", settleState=" + this.getSettleState() + ", freight=" + this.getFreight() + ", payRefundKey=" + this.getPayRefundKey() + ", poundage=" + this.getPoundage() + ", remark=" + this.getRemark() + ", paymentAmount=" + this.getPaymentAmount() + ", giftPaymentAmount=" + this.getGiftPaymentAmount() + ", settleMessage=" + this.getSettleMessage() + ", createby=" + this.getCreateby() + ", availableAmount=" + this.getAvailableAmount() + ", tariffRate=" + this.getTariffRate() + ", paymentState=" + this.getPaymentState() + ", paydemandID=" + this.getPaydemandID() + ", actionBy=" + this.getActionBy() + ", groupID=" + this.getGroupID() + ", paymentWay=" + this.getPaymentWay() + ", frozenAmount=" + this.getFrozenAmount() + ", distributionID=" + this.getDistributionID() + ", demandID=" + this.getDemandID() + ", createTime=" + this.getCreateTime() + ", distributionName=" + this.getDistributionName() + ", paymentID=" + this.getPaymentID() + ", paymentDate=" + this.getPaymentDate() + ", paydemandName=" + this.getPaydemandName() + ")";
    }
}

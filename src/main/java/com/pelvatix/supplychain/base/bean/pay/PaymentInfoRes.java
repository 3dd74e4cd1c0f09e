/*
 * Holds one payment-information response as plain string and int fields on top of
 * BaseResp<Object>, filled through setters and read through getters with no validation or
 * conversion. The bill ID and bill number accessors override those declared by BaseResp, so a
 * caller holding the object as a BaseResp reads and writes the fields declared here. Amounts and
 * the payment date stay as unparsed strings, so any arithmetic or date handling is up to the
 * caller.
 */
package com.pelvatix.supplychain.base.bean.pay;

import com.pelvatix.supplychain.base.http.BaseResp;

public class PaymentInfoRes extends BaseResp<Object> {
    private String billID;          //单据ID
    private String billNo;          //单号
    private String demandID;        //需求方ID
    private String paymentID;       //销售方ID
    private String paymentDate;     //支付时间
    private String paydemandName;   //支付方名字
    private String paydemandID;     //支付方ID
    private String distributionName;//销售方名字
    private String distributionID;  //销售方ID
    /**
     * Kept as a String, so a value such as "12.50" is never parsed or range-checked here, and null
     * stays null until a caller converts it.
     */
    private String availableAmount; //余额
    private String paymentAmount;   //支付方额度
    private String payRefundKey;
    private String paymentWay;      //支付方式
    /**
     * A primitive int, so it reads 0 when the response never sets it, and that cannot be told
     * apart from an explicit 0.
     */
    private int paymentState;       //支付状态

    public String getAvailableAmount() {
        return availableAmount;
    }

    /**
     * Overrides the BaseResp accessor, so a call made through a BaseResp reference returns this
     * class's billID field.
     */
    @Override
    public String getBillID() {
        return billID;
    }

    /**
     * Overrides the BaseResp accessor in the same way as getBillID, returning the billNo field
     * declared in this class.
     */
    @Override
    public String getBillNo() {
        return billNo;
    }

    public String getDemandID() {
        return demandID;
    }

    public String getDistributionID() {
        return distributionID;
    }

    public String getDistributionName() {
        return distributionName;
    }

    public String getPayRefundKey() {
        return payRefundKey;
    }

    public String getPaydemandID() {
        return paydemandID;
    }

    public String getPaydemandName() {
        return paydemandName;
    }

    public String getPaymentAmount() {
        return paymentAmount;
    }

    public String getPaymentDate() {
        return paymentDate;
    }

    public String getPaymentID() {
        return paymentID;
    }

    public int getPaymentState() {
        return paymentState;
    }

    public String getPaymentWay() {
        return paymentWay;
    }

    public void setAvailableAmount(String availableAmount) {
        this.availableAmount = availableAmount;
    }

    /**
     * Paired with the overriding getBillID so that a value set through a BaseResp reference is
     * read back from the same field.
     */
    @Override
    public void setBillID(String billID) {
        this.billID = billID;
    }

    @Override
    public void setBillNo(String billNo) {
        this.billNo = billNo;
    }

    public void setDemandID(String demandID) {
        this.demandID = demandID;
    }

    public void setDistributionID(String distributionID) {
        this.distributionID = distributionID;
    }

    public void setDistributionName(String distributionName) {
        this.distributionName = distributionName;
    }

    public void setPayRefundKey(String payRefundKey) {
        this.payRefundKey = payRefundKey;
    }

    public void setPaydemandID(String paydemandID) {
        this.paydemandID = paydemandID;
    }

    public void setPaydemandName(String paydemandName) {
        this.paydemandName = paydemandName;
    }

    public void setPaymentAmount(String paymentAmount) {
        this.paymentAmount = paymentAmount;
    }

    public void setPaymentDate(String paymentDate) {
        this.paymentDate = paymentDate;
    }

    public void setPaymentID(String paymentID) {
        this.paymentID = paymentID;
    }

    public void setPaymentState(int paymentState) {
        this.paymentState = paymentState;
    }

    public void setPaymentWay(String paymentWay) {
        this.paymentWay = paymentWay;
    }

    /**
     * Reads every value through the getters, so any override of them shows up here; unset string
     * fields print as "null" and an unset paymentState prints as 0.
     */
    @Override
    public String toString() {
        return "PaymentInfoRes(billID=" + this.getBillID() + ", billNo=" + this.getBillNo() + ", demandID=" + this.getDemandID() + ", paymentID=" + this.getPaymentID() + ", paymentDate=" + this.getPaymentDate() + ", paydemandName=" + this.getPaydemandName() + ", paydemandID=" + this.getPaydemandID() + ", distributionName=" + this.getDistributionName() + ", distributionID=" + this.getDistributionID() + ", availableAmount=" + getAvailableAmount() + ", paymentAmount=" + this.getPaymentAmount() + ", payRefundKey=" + this.getPayRefundKey() + ", paymentWay=" + this.getPaymentWay() + ", paymentState=" + this.getPaymentState() + ")";
    }
}

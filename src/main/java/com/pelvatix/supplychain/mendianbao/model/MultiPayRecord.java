/*
 * Header record of a combined payment for one bill, tied to the current shop; createByBill fills
 * it from a Bill and from UserConfig.
 */
package com.pelvatix.supplychain.mendianbao.model;

import com.pelvatix.supplychain.base.config.UserConfig;

public class MultiPayRecord {
    long billID;
    long demandID;
    String demandName;
    /**
     * payCode starts as an empty string and createByBill leaves it that way; paymentWay stays 0
     * until set.
     */
    String payCode = "";
    double paymentAmount;
    int paymentWay;
    String poundage;
    String remark;
    long shopID;

    /**
     * shopID is read from UserConfig at call time, not from the bill; demandID and demandName take
     * the bill's allot fields, as in MultiPayDetail.createByBill. Poundage and remark start empty,
     * and the amount is the bill's total price.
     */
    public static MultiPayRecord createByBill(Bill bill) {
        MultiPayRecord multiPayRecord = new MultiPayRecord();
        multiPayRecord.setShopID(UserConfig.getShopID());
        multiPayRecord.setBillID(bill.getBillID());
        multiPayRecord.setDemandID(bill.getAllotID());
        multiPayRecord.setDemandName(bill.getAllotName());
        multiPayRecord.setPoundage("");
        multiPayRecord.setRemark("");
        multiPayRecord.setPaymentAmount(bill.getTotalPrice());
        return multiPayRecord;
    }

    public long getBillID() {
        return billID;
    }

    public long getDemandID() {
        return demandID;
    }

    public String getDemandName() {
        return demandName;
    }

    public String getPayCode() {
        return payCode;
    }

    public double getPaymentAmount() {
        return paymentAmount;
    }

    public int getPaymentWay() {
        return paymentWay;
    }

    public String getPoundage() {
        return poundage;
    }

    public String getRemark() {
        return remark;
    }

    public long getShopID() {
        return shopID;
    }

    public void setBillID(long billID) {
        this.billID = billID;
    }

    public void setDemandID(long demandID) {
        this.demandID = demandID;
    }

    public void setDemandName(String demandName) {
        this.demandName = demandName;
    }

    public void setPayCode(String payCode) {
        this.payCode = payCode;
    }

    public void setPaymentAmount(double paymentAmount) {
        this.paymentAmount = paymentAmount;
    }

    public void setPaymentWay(int paymentWay) {
        this.paymentWay = paymentWay;
    }

    public void setPoundage(String poundage) {
        this.poundage = poundage;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setShopID(long shopID) {
        this.shopID = shopID;
    }
}

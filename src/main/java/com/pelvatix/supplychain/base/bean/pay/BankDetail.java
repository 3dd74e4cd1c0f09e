/*
 * Holds one bank or payment channel entry: its ID, name, icon and account, a payment way code and
 * name, commission settings and a status. It has plain getters and setters and no logic of its
 * own.
 */
package com.pelvatix.supplychain.base.bean.pay;

public class BankDetail {

    /**
     * bankID : 3
     * bankName : 微信支付
     * commissionModel : 1
     * commissionRate : 0.0
     * paymentWay : 8
     * status : 0
     */

    private String bankAccount;
    /**
     * Stored as a String although the sample shows a number, so lookups must compare the text with
     * equals rather than compare numerically.
     */
    private String bankID;
    private String bankIcon;
    private String bankName;
    /**
     * The unset primitive ints and double here default to 0, so a zero commission model, rate or
     * payment way looks the same as one that was never set.
     */
    private int commissionModel;
    private double commissionRate;
    private int paymentWay;
    private String paymentWayName;
    /**
     * Starts at -1 instead of the int default 0. A bean whose status was never set therefore does
     * not read as 0, the sample's value, and a caller can test for -1 to spot an unset status.
     */
    private int status = -1;

    public String getBankAccount() {
        return bankAccount;
    }

    public String getBankID() {
        return bankID;
    }

    public String getBankIcon() {
        return bankIcon;
    }

    public String getBankName() {
        return bankName;
    }

    public int getCommissionModel() {
        return commissionModel;
    }

    public double getCommissionRate() {
        return commissionRate;
    }

    public int getPaymentWay() {
        return paymentWay;
    }

    public String getPaymentWayName() {
        return paymentWayName;
    }

    public int getStatus() {
        return status;
    }

    public void setBankAccount(String bankAccount) {
        this.bankAccount = bankAccount;
    }

    public void setBankID(String bankID) {
        this.bankID = bankID;
    }

    public void setBankIcon(String bankIcon) {
        this.bankIcon = bankIcon;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public void setCommissionModel(int commissionModel) {
        this.commissionModel = commissionModel;
    }

    public void setCommissionRate(double commissionRate) {
        this.commissionRate = commissionRate;
    }

    public void setPaymentWay(int paymentWay) {
        this.paymentWay = paymentWay;
    }

    public void setPaymentWayName(String paymentWayName) {
        this.paymentWayName = paymentWayName;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}

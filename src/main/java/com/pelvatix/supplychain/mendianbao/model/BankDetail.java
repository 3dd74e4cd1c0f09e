/*
 * Plain holder for one bank or payment channel entry: identifiers, display name and icon, account,
 * payment way code and name, and a commission rate with its model code. Every accessor reads or
 * writes a field as it is, with no validation or conversion.
 */
package com.pelvatix.supplychain.mendianbao.model;

public class BankDetail {

    private String bankID;
    private String bankIcon;
    private String bankName;
    private String bankAccount;
    private int paymentWay;
    private String paymentWayName;
    private double commissionRate;
    private int commissionModel;
    /**
     * Starts at -1 instead of Java's default 0, so an instance whose status was never set reads -1
     * and can be told apart from one explicitly set to 0.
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

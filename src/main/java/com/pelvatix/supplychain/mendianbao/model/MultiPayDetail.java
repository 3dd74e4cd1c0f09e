/*
 * Describes one bill's share of a combined payment; createByBill fills it from a Bill and leaves
 * paymentWay at 0 for the caller to set.
 */
package com.pelvatix.supplychain.mendianbao.model;

public class MultiPayDetail {

    long billDetailID;
    long billID;
    long demandID;
    String demandName;
    long distributionID;
    String distributionName;
    String payeeType;
    /**
     * Primitive fields default to 0, so an unset id, amount or payment way reads as 0 rather than
     * null.
     */
    double paymentAmount;
    int paymentWay;
    String poundage;
    long supplierID;
    String supplierName;

    /**
     * Maps the Bill's fields crosswise: demandID and demandName come from the bill's allot fields,
     * distributionID and distributionName from the bill's demand fields, and billDetailID takes
     * the same value as billID. For a bill with billID 7, allotID 3 and demandID 9, the result has
     * billID 7, billDetailID 7, demandID 3 and distributionID 9.
     */
    public static MultiPayDetail createByBill(Bill bill) {
        MultiPayDetail multiPayDetail = new MultiPayDetail();
        multiPayDetail.setBillID(bill.getBillID());
        multiPayDetail.setBillDetailID(bill.getBillID());
        multiPayDetail.setDemandID(bill.getAllotID());
        multiPayDetail.setDemandName(bill.getAllotName());
        multiPayDetail.setDistributionID(bill.getDemandID());
        multiPayDetail.setDistributionName(bill.getDemandName());
        multiPayDetail.setSupplierID(bill.getSupplierID());
        multiPayDetail.setSupplierName(bill.getSupplierName());
        multiPayDetail.setPayeeType(bill.getPayeeType());
        // Poundage starts as an empty string, not null.
        multiPayDetail.setPoundage("");
        // The payment amount is the bill's full total price, not a part of it.
        multiPayDetail.setPaymentAmount(bill.getTotalPrice());
        return multiPayDetail;
    }

    public long getBillDetailID() {
        return billDetailID;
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

    public long getDistributionID() {
        return distributionID;
    }

    public String getDistributionName() {
        return distributionName;
    }

    public String getPayeeType() {
        return payeeType;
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

    public long getSupplierID() {
        return supplierID;
    }

    public String getSupplierName() {
        return supplierName;
    }

    public void setBillDetailID(long billDetailID) {
        this.billDetailID = billDetailID;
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

    public void setDistributionID(long distributionID) {
        this.distributionID = distributionID;
    }

    public void setDistributionName(String distributionName) {
        this.distributionName = distributionName;
    }

    public void setPayeeType(String payeeType) {
        this.payeeType = payeeType;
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

    public void setSupplierID(long supplierID) {
        this.supplierID = supplierID;
    }

    public void setSupplierName(String supplierName) {
        this.supplierName = supplierName;
    }
}

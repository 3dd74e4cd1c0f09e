/*
 * Holds the header of a purchase check bill: allot and supplier identity, bill and purchase
 * numbers, creator, dates, remark, status, check flag, and a set of quantity and money totals. All
 * values are stored as given and none is derived from another. Totals such as totalPrice or
 * totalDeliveryAmount are only as consistent as the code that sets them. PurchaseCheckData pairs
 * one of these headers with its PurchaseDetail lines.
 */
package com.pelvatix.supplychain.mendianbao.model.purchase;

public class PurchaseCheckBill {
    /**
     * IDs use a boxed Long, so an unset ID is null rather than 0. Unboxing a null ID into a long
     * throws NullPointerException.
     */
    private Long allotID;
    private String allotName;
    private String billCreateBy;
    /**
     * Dates are kept as plain strings with no parsing or format check here. Comparing them as text
     * only orders them correctly if whoever fills them uses a sortable format.
     */
    private String billDate;
    private String billExecuteDate;
    private Long billID;
    private String billNo;
    private String billOrVoucher;
    private String billRemark;
    /**
     * Status, billOrVoucher and checked are free strings; nothing here limits them to a fixed set
     * of values.
     */
    private String billStatus;
    private String checked;
    /**
     * Money and quantity fields are primitive doubles that default to 0.0. A missing amount
     * therefore cannot be told from a zero one, and adding many of them can accumulate binary
     * rounding error.
     */
    private double deliveryAmount;
    private double deliveryCostAmount;
    /**
     * goodsNum and totalNum are both doubles and are set independently; neither is recomputed from
     * the other.
     */
    private double goodsNum;
    /**
     * purchaseNo is a separate string from billNo, and the class keeps no link between them beyond
     * holding both.
     */
    private String purchaseNo;
    private String purchaseSupplierType;
    private Long supplierID;
    private String supplierName;
    private double totalDeliveryAmount;
    private double totalInspectionAmount;
    private double totalNum;
    /**
     * totalPrice sits beside totalDeliveryAmount and totalInspectionAmount, and no code here
     * relates the three.
     */
    private double totalPrice;

    public Long getAllotID() {
        return allotID;
    }

    public String getAllotName() {
        return allotName;
    }

    public String getBillCreateBy() {
        return billCreateBy;
    }

    public String getBillDate() {
        return billDate;
    }

    public String getBillExecuteDate() {
        return billExecuteDate;
    }

    public Long getBillID() {
        return billID;
    }

    public String getBillNo() {
        return billNo;
    }

    public String getBillOrVoucher() {
        return billOrVoucher;
    }

    public String getBillRemark() {
        return billRemark;
    }

    public String getBillStatus() {
        return billStatus;
    }

    public String getChecked() {
        return checked;
    }

    public double getDeliveryAmount() {
        return deliveryAmount;
    }

    public double getDeliveryCostAmount() {
        return deliveryCostAmount;
    }

    public double getGoodsNum() {
        return goodsNum;
    }

    public String getPurchaseNo() {
        return purchaseNo;
    }

    public String getPurchaseSupplierType() {
        return purchaseSupplierType;
    }

    public Long getSupplierID() {
        return supplierID;
    }

    public String getSupplierName() {
        return supplierName;
    }

    public double getTotalDeliveryAmount() {
        return totalDeliveryAmount;
    }

    public double getTotalInspectionAmount() {
        return totalInspectionAmount;
    }

    public double getTotalNum() {
        return totalNum;
    }

    public double getTotalPrice() {
        return totalPrice;
    }

    public void setAllotID(Long allotID) {
        this.allotID = allotID;
    }

    public void setAllotName(String allotName) {
        this.allotName = allotName;
    }

    public void setBillCreateBy(String billCreateBy) {
        this.billCreateBy = billCreateBy;
    }

    public void setBillDate(String billDate) {
        this.billDate = billDate;
    }

    public void setBillExecuteDate(String billExecuteDate) {
        this.billExecuteDate = billExecuteDate;
    }

    public void setBillID(Long billID) {
        this.billID = billID;
    }

    public void setBillNo(String billNo) {
        this.billNo = billNo;
    }

    public void setBillOrVoucher(String billOrVoucher) {
        this.billOrVoucher = billOrVoucher;
    }

    public void setBillRemark(String billRemark) {
        this.billRemark = billRemark;
    }

    public void setBillStatus(String billStatus) {
        this.billStatus = billStatus;
    }

    public void setChecked(String checked) {
        this.checked = checked;
    }

    public void setDeliveryAmount(double deliveryAmount) {
        this.deliveryAmount = deliveryAmount;
    }

    public void setDeliveryCostAmount(double deliveryCostAmount) {
        this.deliveryCostAmount = deliveryCostAmount;
    }

    public void setGoodsNum(double goodsNum) {
        this.goodsNum = goodsNum;
    }

    public void setPurchaseNo(String purchaseNo) {
        this.purchaseNo = purchaseNo;
    }

    public void setPurchaseSupplierType(String purchaseSupplierType) {
        this.purchaseSupplierType = purchaseSupplierType;
    }

    public void setSupplierID(Long supplierID) {
        this.supplierID = supplierID;
    }

    public void setSupplierName(String supplierName) {
        this.supplierName = supplierName;
    }

    public void setTotalDeliveryAmount(double totalDeliveryAmount) {
        this.totalDeliveryAmount = totalDeliveryAmount;
    }

    public void setTotalInspectionAmount(double totalInspectionAmount) {
        this.totalInspectionAmount = totalInspectionAmount;
    }

    public void setTotalNum(double totalNum) {
        this.totalNum = totalNum;
    }

    public void setTotalPrice(double totalPrice) {
        this.totalPrice = totalPrice;
    }

    /**
     * Prints the fields in a different order from their declarations, starting with the IDs and
     * amounts; null IDs and strings show as null.
     */
    public String toString() {
        return "PurchaseCheckBill(billID=" + this.getBillID() + ", allotID=" + this.getAllotID() + ", supplierID=" + this.getSupplierID() + ", totalInspectionAmount=" + this.getTotalInspectionAmount() + ", deliveryCostAmount=" + this.getDeliveryCostAmount() + ", deliveryAmount=" + this.getDeliveryAmount() + ", totalDeliveryAmount=" + this.getTotalDeliveryAmount() + ", totalPrice=" + this.getTotalPrice() + ", goodsNum=" + this.getGoodsNum() + ", allotName=" + this.getAllotName() + ", billNo=" + this.getBillNo() + ", purchaseNo=" + this.getPurchaseNo() + ", billCreateBy=" + this.getBillCreateBy() + ", billDate=" + this.getBillDate() + ", billExecuteDate=" + this.getBillExecuteDate() + ", billRemark=" + this.getBillRemark() + ", supplierName=" + this.getSupplierName() + ", purchaseSupplierType=" + this.getPurchaseSupplierType() + ", billStatus=" + this.getBillStatus() + ", billOrVoucher=" + this.getBillOrVoucher() + ", checked=" + this.getChecked() + ", totalNum=" + this.getTotalNum() + ")";
    }
}

/*
 * Holds the header of a purchase bill under verification: the bill, allot and supplier IDs,
 * several amounts, a goods count and text fields for names, dates, status and flags.
 * PurchaseCheckData pairs one of these with the bill's detail lines. Fields are only stored and
 * returned. toString builds its text through the getters, so a subclass that overrides a getter
 * changes what toString prints.
 */
package com.pelvatix.supplychain.base.model.bill;

/**
 * 采购单核实
 */
public class PurchaseCheckBill {

    /**
     * The three IDs are boxed Longs, so they stay null when never set, while the double amounts
     * below fall back to 0.0. Callers must null-check before assigning them to a long, since
     * auto-unboxing a null Long throws NullPointerException.
     */
    private Long billID;
    private Long allotID;
    private Long supplierID;
    /**
     * Nothing here ties the amounts together, so totalDeliveryAmount is not computed from
     * deliveryAmount and deliveryCostAmount and must be set on its own.
     */
    private double totalInspectionAmount;
    private double deliveryCostAmount;
    private double deliveryAmount;
    private double totalDeliveryAmount;
    private double totalPrice;
    /**
     * goodsNum is a double, so fractional quantities such as 2.5 are kept as given.
     */
    private double goodsNum;
    private String allotName;
    private String billNo;
    private String billCreateBy;
    /**
     * Both dates are plain Strings with no parsing, so their format is whatever the sender
     * supplied.
     */
    private String billDate;
    private String billExecuteDate;
    private String billRemark;
    private String supplierName;
    /**
     * Held as text here while PayRecord holds purchaseSupplierType as an int, so comparing the two
     * needs a conversion.
     */
    private String purchaseSupplierType;
    /**
     * billStatus, billOrVoucher and checked are free-form Strings, and no allowed values are
     * enforced here.
     */
    private String billStatus;
    private String billOrVoucher;
    private String checked;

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

    public void setTotalPrice(double totalPrice) {
        this.totalPrice = totalPrice;
    }

    @Override
    public String toString() {
        // Lists all twenty fields in declaration order; null Long fields print as "null" and unset
        // doubles as 0.0. A newly added field must be added here by hand.
        return "PurchaseCheckBill(billID=" + this.getBillID() + ", allotID=" + this.getAllotID() + ", supplierID=" + this.getSupplierID() + ", totalInspectionAmount=" + this.getTotalInspectionAmount() + ", deliveryCostAmount=" + this.getDeliveryCostAmount() + ", deliveryAmount=" + this.getDeliveryAmount() + ", totalDeliveryAmount=" + this.getTotalDeliveryAmount() + ", totalPrice=" + this.getTotalPrice() + ", goodsNum=" + this.getGoodsNum() + ", allotName=" + this.getAllotName() + ", billNo=" + this.getBillNo() + ", billCreateBy=" + this.getBillCreateBy() + ", billDate=" + this.getBillDate() + ", billExecuteDate=" + this.getBillExecuteDate() + ", billRemark=" + this.getBillRemark() + ", supplierName=" + this.getSupplierName() + ", purchaseSupplierType=" + this.getPurchaseSupplierType() + ", billStatus=" + this.getBillStatus() + ", billOrVoucher=" + this.getBillOrVoucher() + ", checked=" + this.getChecked() + ")";
    }
}

/*
 * Describes one payment line for a bill: supplier and mall-seller identity, the demand it belongs
 * to, prePayType and purchaseSupplierType codes, and two money amounts. NewAuditResp holds these
 * both singly and in a list. The class only stores values and performs no checks or arithmetic.
 */
package com.pelvatix.supplychain.base.model.bill;

public class PayRecord {
    /**
     * Kept as text here, while NewAuditResp keeps the bill ID as a long, so comparisons need a
     * conversion.
     */
    private String billID;
    /**
     * Amounts are doubles, so sums of many records can pick up binary rounding error, for example
     * 0.1 + 0.2 gives 0.30000000000000004; round before display or comparison.
     */
    private double deliveryCostAmount;
    /**
     * demandID is an int while the supplier and mall IDs are Strings; an unset demandID reads as
     * 0.
     */
    private int demandID;
    private String demandName;
    private String mallCompanyID;
    private String mallSellerCode;
    private String mallSellerName;
    /**
     * prePayType appears on each record as well as on NewAuditResp, and nothing here keeps the two
     * equal.
     */
    private int prePayType;
    private int purchaseSupplierType;
    private String shopMallSupplierID;
    private String supplierID;
    private String supplierName;
    private double totalPrice;

    public String getBillID() {
        return billID;
    }

    public double getDeliveryCostAmount() {
        return deliveryCostAmount;
    }

    public int getDemandID() {
        return demandID;
    }

    public String getDemandName() {
        return demandName;
    }

    public String getMallCompanyID() {
        return mallCompanyID;
    }

    public String getMallSellerCode() {
        return mallSellerCode;
    }

    public String getMallSellerName() {
        return mallSellerName;
    }

    public int getPrePayType() {
        return prePayType;
    }

    public int getPurchaseSupplierType() {
        return purchaseSupplierType;
    }

    public String getShopMallSupplierID() {
        return shopMallSupplierID;
    }

    public String getSupplierID() {
        return supplierID;
    }

    public String getSupplierName() {
        return supplierName;
    }

    public double getTotalPrice() {
        return totalPrice;
    }

    public void setBillID(String billID) {
        this.billID = billID;
    }

    public void setDeliveryCostAmount(double deliveryCostAmount) {
        this.deliveryCostAmount = deliveryCostAmount;
    }

    public void setDemandID(int demandID) {
        this.demandID = demandID;
    }

    public void setDemandName(String demandName) {
        this.demandName = demandName;
    }

    public void setMallCompanyID(String mallCompanyID) {
        this.mallCompanyID = mallCompanyID;
    }

    public void setMallSellerCode(String mallSellerCode) {
        this.mallSellerCode = mallSellerCode;
    }

    public void setMallSellerName(String mallSellerName) {
        this.mallSellerName = mallSellerName;
    }

    public void setPrePayType(int prePayType) {
        this.prePayType = prePayType;
    }

    public void setPurchaseSupplierType(int purchaseSupplierType) {
        this.purchaseSupplierType = purchaseSupplierType;
    }

    public void setShopMallSupplierID(String shopMallSupplierID) {
        this.shopMallSupplierID = shopMallSupplierID;
    }

    public void setSupplierID(String supplierID) {
        this.supplierID = supplierID;
    }

    public void setSupplierName(String supplierName) {
        this.supplierName = supplierName;
    }

    public void setTotalPrice(double totalPrice) {
        this.totalPrice = totalPrice;
    }
}

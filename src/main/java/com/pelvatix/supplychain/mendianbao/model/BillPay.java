/*
 * Carries the values that identify a bill payment: a company id, a merchant store number, an order
 * key, the order total and a pay order number. Accessors store and return them unchanged;
 * orderTotal is a double, so amounts are binary floating point values rather than exact decimals.
 */
package com.pelvatix.supplychain.mendianbao.model;

public class BillPay {

    long companyID;
    String merchantStoreNo;
    String orderKey;
    double orderTotal;
    String payOrderNo;

    public long getCompanyID() {
        return companyID;
    }

    public String getMerchantStoreNo() {
        return merchantStoreNo;
    }

    public String getOrderKey() {
        return orderKey;
    }

    public double getOrderTotal() {
        return orderTotal;
    }

    public String getPayOrderNo() {
        return payOrderNo;
    }

    public void setCompanyID(long companyID) {
        this.companyID = companyID;
    }

    public void setMerchantStoreNo(String merchantStoreNo) {
        this.merchantStoreNo = merchantStoreNo;
    }

    public void setOrderKey(String orderKey) {
        this.orderKey = orderKey;
    }

    public void setOrderTotal(double orderTotal) {
        this.orderTotal = orderTotal;
    }

    public void setPayOrderNo(String payOrderNo) {
        this.payOrderNo = payOrderNo;
    }
}

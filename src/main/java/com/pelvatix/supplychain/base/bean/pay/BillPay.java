/*
 * Describes one merged payment order: the owning company ID, a merchant store number, the pay
 * order number and order key that identify it, and the order total.
 */
package com.pelvatix.supplychain.base.bean.pay;

public class BillPay {

    /**
     * companyID : 209289
     * orderKey : 0319GJ2GIWKBKH
     * orderTotal : 1000.0
     * payOrderNo : YF303P691W7MS7
     */

    long companyID;
    /**
     * These fields have no access modifier, so any class in this package can read or write them
     * directly without going through the getters and setters.
     */
    String merchantStoreNo;
    String payOrderNo;


    String orderKey;
    /**
     * A double, so adding several totals can carry floating-point error; for example, 0.1 + 0.2
     * gives 0.30000000000000004.
     */
    double orderTotal;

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

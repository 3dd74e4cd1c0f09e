/*
 * Holds the answer to a multi-payment request: merged pay orders as BillPay entries,
 * per-transaction BillPayDetail entries, a cashier URL, and the order key and pay order number for
 * the payment.
 */
package com.pelvatix.supplychain.base.bean.pay;

import java.util.List;

import lombok.ToString;

/**
 * Lombok's generated toString includes both lists. BillPay and BillPayDetail define no toString,
 * so each entry prints as its class name and hash code.
 */
@ToString
public class MultiPaymentRes {
    /**
     * The two lists have no access modifier, unlike the private fields below them, so classes in
     * this package can reach them directly.
     */
    List<BillPay> mergeDetailDataList;
    List<BillPayDetail> orderDetailDataList;
    private String cashierUrl;
    private String orderKey;
    private String payOrderNo;

    public String getCashierUrl() {
        return cashierUrl;
    }

    public List<BillPay> getMergeDetailDataList() {
        return mergeDetailDataList;
    }

    public List<BillPayDetail> getOrderDetailDataList() {
        return orderDetailDataList;
    }

    public String getOrderKey() {
        return orderKey;
    }

    public String getPayOrderNo() {
        return payOrderNo;
    }

    public void setCashierUrl(String cashierUrl) {
        this.cashierUrl = cashierUrl;
    }

    public void setMergeDetailDataList(List<BillPay> mergeDetailDataList) {
        this.mergeDetailDataList = mergeDetailDataList;
    }

    public void setOrderDetailDataList(List<BillPayDetail> orderDetailDataList) {
        this.orderDetailDataList = orderDetailDataList;
    }

    public void setOrderKey(String orderKey) {
        this.orderKey = orderKey;
    }

    public void setPayOrderNo(String payOrderNo) {
        this.payOrderNo = payOrderNo;
    }
}

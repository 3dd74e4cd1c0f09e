/*
 * Holds two result lists, one of BillPay and one of BillPayDetail, with no logic; each is null
 * until set and is returned by reference.
 */
package com.pelvatix.supplychain.mendianbao.model;

import java.util.List;

public class MultiPaymentRes {
    List<BillPay> mergeDetailDataList;
    List<BillPayDetail> orderDetailDataList;

    public List<BillPay> getMergeDetailDataList() {
        return mergeDetailDataList;
    }

    public List<BillPayDetail> getOrderDetailDataList() {
        return orderDetailDataList;
    }

    public void setMergeDetailDataList(List<BillPay> mergeDetailDataList) {
        this.mergeDetailDataList = mergeDetailDataList;
    }

    public void setOrderDetailDataList(List<BillPayDetail> orderDetailDataList) {
        this.orderDetailDataList = orderDetailDataList;
    }
}

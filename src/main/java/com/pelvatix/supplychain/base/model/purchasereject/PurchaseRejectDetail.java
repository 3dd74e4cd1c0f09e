/*
 * Pairs one PurchaseRejectBean header, record, with a list of PurchaseRejectGoods, records. Both
 * are null until set, and the getters return the held objects, not copies.
 */
package com.pelvatix.supplychain.base.model.purchasereject;

import java.util.List;

/**
 * Desc: 采购退货通知单详情
 */

public class PurchaseRejectDetail {

    private PurchaseRejectBean record;
    private List<PurchaseRejectGoods> records;

    public PurchaseRejectBean getRecord() {
        return record;
    }

    public List<PurchaseRejectGoods> getRecords() {
        return records;
    }

    public void setRecord(PurchaseRejectBean record) {
        this.record = record;
    }

    public void setRecords(List<PurchaseRejectGoods> records) {
        this.records = records;
    }
}

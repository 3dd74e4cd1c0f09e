/*
 * Pairs one PurchaseCheckBill header with its list of PurchaseDetail lines. Both references are
 * stored unchanged, and either may be null.
 */
package com.pelvatix.supplychain.mendianbao.model.purchase;

import com.pelvatix.supplychain.base.model.bill.PurchaseDetail;

import java.util.List;

public class PurchaseCheckData {
    /**
     * record holds the single header and records holds the lines. The names differ by one letter,
     * so take care not to swap the getters.
     */
    private PurchaseCheckBill record;

    private List<PurchaseDetail> records;

    public PurchaseCheckBill getRecord() {
        return record;
    }

    public List<PurchaseDetail> getRecords() {
        return records;
    }

    public void setRecord(PurchaseCheckBill record) {
        this.record = record;
    }

    public void setRecords(List<PurchaseDetail> records) {
        this.records = records;
    }

    public String toString() {
        return "PurchaseCheckData(record=" + this.getRecord() + ", records=" + this.getRecords() + ")";
    }
}

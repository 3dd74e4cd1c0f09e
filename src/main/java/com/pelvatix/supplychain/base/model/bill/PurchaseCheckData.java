/*
 * Groups one PurchaseCheckBill header with its list of PurchaseDetail lines for a verification
 * view, with no logic beyond access and toString.
 */
package com.pelvatix.supplychain.base.model.bill;

import java.util.List;

/**
 * 采购单核实详情
 */
public class PurchaseCheckData
{

    /**
     * record : {}
     * records : []
     */
    private PurchaseCheckBill record;
    /**
     * Starts as null, not as an empty list, so callers must check before iterating.
     */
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

    @Override
    public String toString() {
        // Nests the header's own toString and the list's, which prints each PurchaseDetail through
        // its toString.
        return "PurchaseCheckData(record=" + this.getRecord() + ", records=" + this.getRecords() + ")";
    }
}

/*
 * Groups one page of a listing response: page metadata, a list of records of type T, a single
 * PurchaseBill and a list of unit names, each held in its own field behind a plain getter and
 * setter.
 */
package com.pelvatix.supplychain.base.model;

import java.util.List;

public class HttpRecords<T> {

    PageInfo pageInfo;
    List<T> records;
    /**
     * Typed as PurchaseBill, not T, so this single record keeps that type whatever T the records
     * list uses.
     */
    PurchaseBill record;
    List<String> units;

    public PageInfo getPageInfo() {
        return pageInfo;
    }

    public PurchaseBill getRecord() {
        return record;
    }

    public List<T> getRecords() {
        return records;
    }

    public List<String> getUnits() {
        return units;
    }

    public void setPageInfo(PageInfo pageInfo) {
        this.pageInfo = pageInfo;
    }

    public void setRecord(PurchaseBill record) {
        this.record = record;
    }

    public void setRecords(List<T> records) {
        this.records = records;
    }

    public void setUnits(List<String> units) {
        this.units = units;
    }
}

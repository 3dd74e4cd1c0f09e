/*
 * Wraps a QueryDurationRes list that stays null until setRecords is called; getRecords returns the
 * stored list itself, not a copy.
 */
package com.pelvatix.supplychain.mendianbao.bean;

import com.pelvatix.supplychain.mendianbao.model.voucher.QueryDurationRes;

import java.util.List;

public class DateRecordBean {

    private List<QueryDurationRes> records;

    public List<QueryDurationRes> getRecords() {
        return records;
    }

    public void setRecords(List<QueryDurationRes> records) {
        this.records = records;
    }
}

/*
 * Holds one ScanReceiveItem in record and a list of ScanReceiveDetailItem in records. It has only
 * getters and setters and, unlike its two parts, is not Parcelable.
 */
package com.pelvatix.supplychain.mendianbao.bean.receive;

import java.util.List;

public class ScanReceiveDetailResp {
    private ScanReceiveItem record;
    private List<ScanReceiveDetailItem> records;

    public ScanReceiveItem getRecord() {
        return record;
    }

    public List<ScanReceiveDetailItem> getRecords() {
        return records;
    }

    public void setRecord(ScanReceiveItem record) {
        this.record = record;
    }

    public void setRecords(List<ScanReceiveDetailItem> records) {
        this.records = records;
    }
}

/*
 * Pairs one return-bill header with the list of its detail lines. Both start null, and the list is
 * stored and returned by reference.
 */
package com.pelvatix.supplychain.mendianbao.bean.outbound;

import java.util.List;

public class ScanOutReturnDetailResp {

    private ScanOutReturnItem record;
    private List<ScanOutReturnDetailItem> records;

    public ScanOutReturnItem getRecord () {
        return record;
    }

    public List<ScanOutReturnDetailItem> getRecords () {
        return records;
    }

    public void setRecord (ScanOutReturnItem record) {
        this.record = record;
    }

    public void setRecords (List<ScanOutReturnDetailItem> records) {
        this.records = records;
    }

}

/*
 * Pairs one BatchInfoBean with a list of InvRecordBean records as a plain mutable holder. Unlike
 * the detail response it is not Parcelable, and both fields start null.
 */
package com.pelvatix.supplychain.mendianbao.bean.ris;

import java.util.List;

public class RisInventoryResp {

    private BatchInfoBean batchInfo;
    private List<InvRecordBean> records;


    public RisInventoryResp() {
    }


    public BatchInfoBean getBatchInfo() {
        return batchInfo;
    }

    public List<InvRecordBean> getRecords() {
        return records;
    }

    public void setBatchInfo(BatchInfoBean batchInfo) {
        this.batchInfo = batchInfo;
    }

    public void setRecords(List<InvRecordBean> records) {
        this.records = records;
    }
}

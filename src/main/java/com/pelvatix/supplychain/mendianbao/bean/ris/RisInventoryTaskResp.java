/*
 * Pairs one BatchInfoBean with a list of RisInventoryDetailResp entries, each carrying its own
 * bill, batch data and details. The holder itself is not Parcelable, and its fields start null.
 */
package com.pelvatix.supplychain.mendianbao.bean.ris;

import java.util.List;

public class RisInventoryTaskResp {

    private BatchInfoBean batchInfo;
    private List<RisInventoryDetailResp> records;

    public BatchInfoBean getBatchInfo() {
        return batchInfo;
    }

    public List<RisInventoryDetailResp> getRecords() {
        return records;
    }

    public void setBatchInfo(BatchInfoBean batchInfo) {
        this.batchInfo = batchInfo;
    }

    public void setRecords(List<RisInventoryDetailResp> records) {
        this.records = records;
    }
}

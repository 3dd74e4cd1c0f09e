/*
 * Pairs one BatchInfoBean with a list of InventoryDetail rows as a plain mutable holder. Both
 * fields stay null until set, and the getters return the stored references.
 */
package com.pelvatix.supplychain.mendianbao.bean.ris;

import com.pelvatix.supplychain.mendianbao.model.InventoryDetail;

import java.util.List;

/**
 * 描述：批次汇总-检索
 */
public class RisBatchSumResp {

    private BatchInfoBean batchInfo;
    private List<InventoryDetail> records;

    public BatchInfoBean getBatchInfo() {
        return batchInfo;
    }

    public List<InventoryDetail> getRecords() {
        return records;
    }

    public void setBatchInfo(BatchInfoBean batchInfo) {
        this.batchInfo = batchInfo;
    }

    public void setRecords(List<InventoryDetail> records) {
        this.records = records;
    }
}

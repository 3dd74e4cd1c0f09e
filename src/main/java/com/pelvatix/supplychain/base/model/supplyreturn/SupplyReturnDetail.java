/*
 * Pairs one SupplyReturnBean header with its list of SupplyReturnGoods lines; both stay null until
 * set.
 */
package com.pelvatix.supplychain.base.model.supplyreturn;

import java.util.List;

public class SupplyReturnDetail {

    private SupplyReturnBean record;
    private List<SupplyReturnGoods> records;

    public SupplyReturnBean getRecord() {
        return record;
    }

    public List<SupplyReturnGoods> getRecords() {
        return records;
    }

    public void setRecord(SupplyReturnBean record) {
        this.record = record;
    }

    public void setRecords(List<SupplyReturnGoods> records) {
        this.records = records;
    }

    @Override
    public String toString() {
        // Concatenation prints a null record or list as "null" instead of throwing, and otherwise
        // embeds each one's own toString.
        return "SupplyReturnDetail(record=" + this.getRecord() + ", records=" + this.getRecords() + ")";
    }
}

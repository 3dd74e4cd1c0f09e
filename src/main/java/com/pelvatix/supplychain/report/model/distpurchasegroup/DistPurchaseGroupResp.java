/*
 * Wraps a page of goods rows with a count. cnt starts at 0 and records starts null, so an unfilled
 * response holds no list at all rather than an empty one.
 */
package com.pelvatix.supplychain.report.model.distpurchasegroup;

import java.util.List;

public class DistPurchaseGroupResp {
    private int cnt = 0;
    private List<DistPurchaseGroupGoods> records;


    public int getCnt() {
        return this.cnt;
    }

    public List<DistPurchaseGroupGoods> getRecords() {
        return this.records;
    }

    public void setCnt(int cnt) {
        this.cnt = cnt;
    }

    public void setRecords(List<DistPurchaseGroupGoods> records) {
        this.records = records;
    }
}

/*
 * Wraps one list of Goods records, stored and returned by reference and null until setRecords is
 * called.
 */
package com.pelvatix.supplychain.mendianbao.model.distribution;

import com.pelvatix.supplychain.base.model.goods.Goods;

import java.util.List;

public class InventoryGoods {
    private List<Goods> records;

    public List<Goods> getRecords() {
        return records;
    }

    public void setRecords(List<Goods> records) {
        this.records = records;
    }
}

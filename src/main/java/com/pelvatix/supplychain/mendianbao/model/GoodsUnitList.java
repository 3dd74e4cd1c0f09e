/*
 * Wraps the list of GoodsUnitDict records; the list stays null until setRecords is called.
 */
package com.pelvatix.supplychain.mendianbao.model;

import java.util.List;

public class GoodsUnitList {

    private List<GoodsUnitDict> records;

    public List<GoodsUnitDict> getRecords() {
        return records;
    }

    public void setRecords(List<GoodsUnitDict> records) {
        this.records = records;
    }
}

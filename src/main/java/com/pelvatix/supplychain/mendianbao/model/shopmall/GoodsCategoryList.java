/*
 * Wraps a list of GoodsCategory records, which stays null until setRecords is called.
 */
package com.pelvatix.supplychain.mendianbao.model.shopmall;

import com.pelvatix.supplychain.base.model.goods.GoodsCategory;

import java.util.List;

public class GoodsCategoryList {
    private List<GoodsCategory> records;

    public List<GoodsCategory> getRecords() {
        return records;
    }

    public void setRecords(List<GoodsCategory> records) {
        this.records = records;
    }
}

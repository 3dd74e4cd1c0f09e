/*
 * Carries bill details and a scan flag into a new stocktake; there is no constructor, so callers
 * fill both through the setters.
 */
package com.pelvatix.supplychain.mendianbao.bean.event.add;

import com.pelvatix.supplychain.mendianbao.model.BillDetail;

import java.util.Collection;

/**
 * 从盘点历史单据跳入新增盘点 或 从暂存盘点历史跳入新增盘点
 */
public class AddGoodsByHistory {

    /**
     * Package-private and null until setGoodsList runs; the getter returns this same collection,
     * not a copy.
     */
    Collection<BillDetail> goodsList;

    /**
     * Stays false unless setFromScan is called.
     */
    private boolean isFromScan;

    public Collection<BillDetail> getGoodsList() {
        return goodsList;
    }

    public boolean isFromScan() {
        return isFromScan;
    }

    public void setFromScan(boolean fromScan) {
        isFromScan = fromScan;
    }

    public void setGoodsList(Collection<BillDetail> goodsList) {
        this.goodsList = goodsList;
    }
}

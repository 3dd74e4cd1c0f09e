/*
 * Holds a list of GoodsBalance rows, a separate GoodsBalance named sum, and an int totalSize;
 * nothing in this class ties totalSize to the size of the list.
 */
package com.pelvatix.supplychain.report.model.balance;

import java.util.List;

public class GoodsBalanceResp {
    private List<GoodsBalance> dataSource;
    private GoodsBalance sum;
    private int totalSize;

    /**
     * Returns the stored list itself, so any changes the caller makes to it show through this
     * object.
     */
    public List<GoodsBalance> getDataSource() {
        return this.dataSource;
    }

    public GoodsBalance getSum() {
        return this.sum;
    }

    public int getTotalSize() {
        return this.totalSize;
    }

    public void setDataSource(List<GoodsBalance> list) {
        this.dataSource = list;
    }

    public void setSum(GoodsBalance goodsBalance) {
        this.sum = goodsBalance;
    }

    public void setTotalSize(int totalSize) {
        this.totalSize = totalSize;
    }
}

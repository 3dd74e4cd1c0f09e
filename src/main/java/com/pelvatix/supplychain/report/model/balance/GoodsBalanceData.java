/*
 * Extends BaseData typed with GoodsBalance and adds a single GoodsBalance held as sum, plus an int
 * totalSize; toString reports only these two added fields, not anything inherited from BaseData.
 */
package com.pelvatix.supplychain.report.model.balance;

import com.pelvatix.supplychain.base.http.BaseData;

public class GoodsBalanceData extends BaseData<GoodsBalance> {
    private GoodsBalance sum;
    private int totalSize;

    public GoodsBalance getSum() {
        return this.sum;
    }

    public int getTotalSize() {
        return this.totalSize;
    }

    public void setSum(GoodsBalance goodsBalance) {
        this.sum = goodsBalance;
    }

    public void setTotalSize(int totalSize) {
        this.totalSize = totalSize;
    }

    public String toString() {
        return "GoodsBalanceData(sum=" + getSum() + ", totalSize=" + getTotalSize() + ")";
    }
}

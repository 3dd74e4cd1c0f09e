/*
 * Holds one query result: the rows in dataSource, a GoodsBalanceRetailSum in sum and a count in
 * totalSize. There is no constructor, so dataSource and sum start null and totalSize starts at 0.
 * The getter returns the list exactly as stored.
 */
package com.pelvatix.supplychain.report.model.balanceretail;

import java.util.List;

//正品现状
public class GoodsBalanceRetailResp {
    private List<GoodsBalanceRetail> dataSource;
    private GoodsBalanceRetailSum sum;
    private int totalSize;

    public List<GoodsBalanceRetail> getDataSource() {
        return dataSource;
    }

    public GoodsBalanceRetailSum getSum() {
        return sum;
    }

    public int getTotalSize() {
        return totalSize;
    }

    public void setDataSource(List<GoodsBalanceRetail> dataSource) {
        this.dataSource = dataSource;
    }

    public void setSum(GoodsBalanceRetailSum sum) {
        this.sum = sum;
    }

    public void setTotalSize(int totalSize) {
        this.totalSize = totalSize;
    }

    public String toString() {
        // Prints the list through the list's own toString, which in turn prints each row's
        // toString.
        return "GoodsBalanceRetailResp(dataSource=" + getDataSource() + ", sum=" + getSum() + ", totalSize=" + getTotalSize() + ")";
    }
}

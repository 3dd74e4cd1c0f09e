/*
 * Holds two totals: an int goodsNum that starts at 0, and stockAmount kept as text, so no
 * arithmetic or rounding happens here. toString prints both.
 */
package com.pelvatix.supplychain.report.model.balanceretail;

//正品现状
public class GoodsBalanceRetailSum {
    private int goodsNum;
    private String stockAmount;

    public int getGoodsNum() {
        return goodsNum;
    }

    public String getStockAmount() {
        return stockAmount;
    }

    public void setGoodsNum(int goodsNum) {
        this.goodsNum = goodsNum;
    }

    public void setStockAmount(String stockAmount) {
        this.stockAmount = stockAmount;
    }

    public String toString() {
        return "GoodsBalanceRetailSum(goodsNum=" + getGoodsNum() + ", stockAmount=" + getStockAmount() + ")";
    }
}

/*
 * Holds one row of goods data tied to a bill id: goods code, id and name, a goods count and a
 * stock balance count. Every value, counts included, is a String, and no setter checks its input,
 * so null or non-numeric text is stored unchanged.
 */
package com.pelvatix.supplychain.mendianbao.model;

public class BillCheckOutResult {
    private String billID;
    private String goodsCode;
    private String goodsID;
    private String goodsName;
    /**
     * Counts are text, so compare them only after parsing: as strings "10" sorts before "9", while
     * parsed as numbers 10 is greater than 9.
     */
    private String goodsNum;
    private String stockBalanceNum;

    public String getBillID() {
        return this.billID;
    }

    public String getGoodsCode() {
        return this.goodsCode;
    }

    public String getGoodsID() {
        return this.goodsID;
    }

    public String getGoodsName() {
        return this.goodsName;
    }

    public String getGoodsNum() {
        return this.goodsNum;
    }

    public String getStockBalanceNum() {
        return this.stockBalanceNum;
    }

    public void setBillID(String billID) {
        this.billID = billID;
    }

    public void setGoodsCode(String goodsCode) {
        this.goodsCode = goodsCode;
    }

    public void setGoodsID(String goodsID) {
        this.goodsID = goodsID;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public void setGoodsNum(String goodsNum) {
        this.goodsNum = goodsNum;
    }

    public void setStockBalanceNum(String stockBalanceNum) {
        this.stockBalanceNum = stockBalanceNum;
    }
}

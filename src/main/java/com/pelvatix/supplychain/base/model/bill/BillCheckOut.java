/*
 * Holds one goods line linked to a bill: the bill ID, goods code, ID and name, a goods quantity
 * and a stock balance, all as strings, with plain getters and setters and no other logic.
 */
package com.pelvatix.supplychain.base.model.bill;

public class BillCheckOut {
    private String billID;
    private String goodsCode;
    private String goodsID;
    private String goodsName;
    /**
     * goodsNum and stockBalanceNum are strings, so callers must parse them before comparing them
     * or doing arithmetic, and a null or non-numeric value has to be handled at that point.
     */
    private String goodsNum;
    private String stockBalanceNum;

    public String getBillID() {
        return billID;
    }

    public String getGoodsCode() {
        return goodsCode;
    }

    public String getGoodsID() {
        return goodsID;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public String getGoodsNum() {
        return goodsNum;
    }

    public String getStockBalanceNum() {
        return stockBalanceNum;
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

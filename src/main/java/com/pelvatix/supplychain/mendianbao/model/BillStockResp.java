/*
 * Holds one goods line of a stock result: code, ID, name, a quantity and a balance quantity, all
 * kept as Strings with public getters and setters and no validation, so every field is null until
 * set.
 */
package com.pelvatix.supplychain.mendianbao.model;

public class BillStockResp {
    private String goodsCode;
    private String goodsID;
    private String goodsName;
    private String goodsNum;
    private String stockBalanceNum;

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

    /**
     * Setters store values unchanged; quantities stay text, so a malformed number is not caught
     * here.
     */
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

/*
 * Holds one result row per goods item: a numeric goodsID plus a code, a name and three value
 * fields, all exposed through plain getters and setters with no logic.
 */
package com.pelvatix.supplychain.base.model.inventory;

public class InventoryOutData {
    private String goodsCode;
    private long goodsID;
    private String goodsName;
    /**
     * phaseRate and both prices are kept as text, so any arithmetic or comparison needs the caller
     * to parse them and to handle null or non-numeric content.
     */
    private String phaseRate;
    private String prePrice;
    private String thisPrice;

    public String getGoodsCode() {
        return this.goodsCode;
    }

    public long getGoodsID() {
        return this.goodsID;
    }

    public String getGoodsName() {
        return this.goodsName;
    }

    public String getPhaseRate() {
        return this.phaseRate;
    }

    public String getPrePrice() {
        return this.prePrice;
    }

    public String getThisPrice() {
        return this.thisPrice;
    }

    public void setGoodsCode(String goodsCode) {
        this.goodsCode = goodsCode;
    }

    public void setGoodsID(long goodsID) {
        this.goodsID = goodsID;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public void setPhaseRate(String phaseRate) {
        this.phaseRate = phaseRate;
    }

    public void setPrePrice(String prePrice) {
        this.prePrice = prePrice;
    }

    public void setThisPrice(String thisPrice) {
        this.thisPrice = thisPrice;
    }
}

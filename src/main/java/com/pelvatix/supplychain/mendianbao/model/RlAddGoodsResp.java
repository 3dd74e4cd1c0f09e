/*
 * Holds one goodsIDs string behind a plain getter and setter; it stays null until set.
 */
package com.pelvatix.supplychain.mendianbao.model;

public class RlAddGoodsResp {

    private String goodsIDs;

    public String getGoodsIDs() {
        return goodsIDs;
    }

    public void setGoodsIDs(String goodsIDs) {
        this.goodsIDs = goodsIDs;
    }
}

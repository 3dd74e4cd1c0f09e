/*
 * Pairs a goods id with a standard value, both as text. The no-argument constructor leaves both
 * null, while the two-argument one fills them in the order id, then value.
 */
package com.pelvatix.supplychain.mendianbao.model.procurement;

public class GoodsDosage {

    private String goodsID;
    private String standardValues;

    public GoodsDosage() {

    }

    public GoodsDosage(String goodsID,String standardValues) {
        this.goodsID = goodsID;
        this.standardValues = standardValues;
    }


    public String getGoodsID() {
        return goodsID;
    }

    public String getStandardValues() {
        return standardValues;
    }

    public void setGoodsID(String goodsID) {
        this.goodsID = goodsID;
    }

    public void setStandardValues(String standardValues) {
        this.standardValues = standardValues;
    }
}

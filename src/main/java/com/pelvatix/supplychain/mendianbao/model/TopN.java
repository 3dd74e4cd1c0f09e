/*
 * Holds one goods entry with its code, ID, name, house ID and a value kept as a String. All fields
 * are package-private with plain accessors and start as null.
 */
package com.pelvatix.supplychain.mendianbao.model;

public class TopN {

    String goodsCode;
    /**
     * goodsID and houseID are boxed Longs, so unboxing them before they are set throws
     * NullPointerException.
     */
    Long goodsID;
    String goodsName;
    Long houseID;
    /**
     * Because value is a String, ranking entries by it as text puts "10" before "9". It must be
     * parsed for numeric order.
     */
    String value;

    public String getGoodsCode() {
        return goodsCode;
    }

    public Long getGoodsID() {
        return goodsID;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public Long getHouseID() {
        return houseID;
    }

    public String getValue() {
        return value;
    }

    public void setGoodsCode(String goodsCode) {
        this.goodsCode = goodsCode;
    }

    public void setGoodsID(Long goodsID) {
        this.goodsID = goodsID;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public void setHouseID(Long houseID) {
        this.houseID = houseID;
    }

    public void setValue(String value) {
        this.value = value;
    }
}

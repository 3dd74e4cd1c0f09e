/*
 * Holds the goodsIDs string that queryRelationBySupplier returns; Lombok's @ToString adds a
 * toString that prints it.
 */
package com.pelvatix.supplychain.basic.bean;

import lombok.ToString;

@ToString
public class QueryRelationBySupplierBean {

    private String goodsIDs;

    public String getGoodsIDs() {
        return goodsIDs;
    }

    public void setGoodsIDs(String goodsIDs) {
        this.goodsIDs = goodsIDs;
    }
}

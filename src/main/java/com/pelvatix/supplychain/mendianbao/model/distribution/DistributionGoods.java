/*
 * Holds goods IDs as one string in a package-private field, reachable directly within the package
 * or through its accessors.
 */
package com.pelvatix.supplychain.mendianbao.model.distribution;

public class DistributionGoods {
     String goodsIDs ;

    public String getGoodsIDs() {
        return goodsIDs;
    }

    public void setGoodsIDs(String goodsIDs) {
        this.goodsIDs = goodsIDs;
    }
}

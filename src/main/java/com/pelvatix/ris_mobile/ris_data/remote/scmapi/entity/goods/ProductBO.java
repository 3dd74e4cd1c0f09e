/*
 * Holds five immutable values of one product entry, all set by the constructor and read through
 * getters.
 */
package com.pelvatix.ris_mobile.ris_data.remote.scmapi.entity.goods;

public final class ProductBO {
    private final long goodsID;
    private final long id;
    private final int isActive;
    private final long productID;
    private final int sortIndex;

    /**
     * The parameters come in a different order from the fields: id, isActive, productID, goodsID,
     * sortIndex.
     */
    public ProductBO(long id, int isActive, long productID, long goodsID, int sortIndex) {
        this.id = id;
        this.isActive = isActive;
        this.productID = productID;
        this.goodsID = goodsID;
        this.sortIndex = sortIndex;
    }

    /**
     * Returns the raw int, not a boolean.
     */
    public final int isActive() {
        return this.isActive;
    }

    public final long getGoodsID() {
        return this.goodsID;
    }

    public final long getId() {
        return this.id;
    }

    public final long getProductID() {
        return this.productID;
    }

    public final int getSortIndex() {
        return this.sortIndex;
    }
}

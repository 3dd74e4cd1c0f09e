/*
 * Pairs a QueryShopFoodsRes with an int position in public fields; the constructor stores the
 * position as given, with no range check.
 */
package com.pelvatix.supplychain.mendianbao.bean.event;

import com.pelvatix.supplychain.mendianbao.model.scrap.QueryShopFoodsRes;

/**
 * 刷新data
 */

public class UpdateFoodsEvent {
    public QueryShopFoodsRes mCurrentDetail;
    public int mPosition;
    public UpdateFoodsEvent(QueryShopFoodsRes goods, int position) {
        this.mCurrentDetail = goods;
        this.mPosition = position;
    }
}

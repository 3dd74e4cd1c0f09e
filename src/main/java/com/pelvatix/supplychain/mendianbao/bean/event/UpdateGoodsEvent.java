/*
 * Pairs a Goods item with an int position in public fields, which the constructor stores
 * unchecked.
 */
package com.pelvatix.supplychain.mendianbao.bean.event;

import com.pelvatix.supplychain.base.model.goods.Goods;

/**
 * 刷新data
 */

public class UpdateGoodsEvent {
    public Goods mCurrentDetail;
    public int mPosition;
    public UpdateGoodsEvent(Goods goods, int position) {
        this.mCurrentDetail = goods;
        this.mPosition = position;
    }
}

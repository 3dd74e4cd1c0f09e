/*
 * Wraps one Goods item in a public field that callers access directly.
 */
package com.pelvatix.supplychain.mendianbao.bean.event;

import com.pelvatix.supplychain.base.model.goods.Goods;

/**
 * 刷新data
 */

public class ScrapGoodEvent {
    public Goods mGoods;
    public ScrapGoodEvent(Goods goods) {
        this.mGoods = goods;
    }
}

/*
 * Wraps a list of Goods in a public field, keeping the caller's list reference without copying it.
 */
package com.pelvatix.supplychain.mendianbao.bean.event;

import com.pelvatix.supplychain.base.model.goods.Goods;

import java.util.List;

public class ScrapGoodListEvent {
    public List<Goods> mList;
    public ScrapGoodListEvent(List<Goods> goods) {
        this.mList = goods;
    }
}

/*
 * RxJava Function that passes its captured list and the incoming List to GoodsService.mergeGoods,
 * then emits the captured list, not the incoming one.
 */
package com.pelvatix.supplychain.basic.provider;

import io.reactivex.functions.Function;

import java.util.List;

public final class GoodsListUpdater implements Function {
    private final List goods;

    public GoodsListUpdater(List goods) {
        this.goods = goods;
    }

    @Override
    public final Object apply(Object obj) throws Exception {
        List list = this.goods;
        GoodsService.mergeGoods(list, (List) obj);
        return list;
    }
}

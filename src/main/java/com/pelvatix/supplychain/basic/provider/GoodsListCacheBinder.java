/*
 * RxJava map step that passes the list given at construction and each incoming BaseData to
 * GoodsService.bindGoodsList. It then emits that list in place of the incoming item.
 */
package com.pelvatix.supplychain.basic.provider;

import com.pelvatix.supplychain.base.http.BaseData;

import io.reactivex.functions.Function;

import java.util.List;

public final class GoodsListCacheBinder implements Function {

    private final List items;

    public GoodsListCacheBinder(List items) {
        this.items = items;
    }

    @Override
    public final Object apply(Object o) throws Exception {
        GoodsService.bindGoodsList(items, (BaseData) o);
        return items;
    }

}

/*
 * RxJava map step that hands each BaseData and the key given at construction to
 * GoodsService.writeGoodsQueryCache, then emits the same object unchanged.
 */
package com.pelvatix.supplychain.basic.provider;

import com.pelvatix.supplychain.base.http.BaseData;

import io.reactivex.functions.Function;

public final class GoodsQueryCacheWriter implements Function {

    private final String cacheKey;

    public GoodsQueryCacheWriter(String cacheKey) {
        this.cacheKey = cacheKey;
    }

    @Override
    public final Object apply(Object o) throws Exception {
        GoodsService.writeGoodsQueryCache(cacheKey, (BaseData) o);
        return o;
    }

}

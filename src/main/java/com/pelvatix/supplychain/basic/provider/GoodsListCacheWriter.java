/*
 * RxJava map step that hands each BaseData and the key given at construction to
 * GoodsService.writeGoodsListCache, then emits the same object unchanged.
 */
package com.pelvatix.supplychain.basic.provider;

import com.pelvatix.supplychain.base.http.BaseData;

import io.reactivex.functions.Function;

public final class GoodsListCacheWriter implements Function {

    private final String cacheKey;

    public GoodsListCacheWriter(String cacheKey) {
        this.cacheKey = cacheKey;
    }

    @Override
    public final Object apply(Object o) throws Exception {
        GoodsService.writeGoodsListCache(cacheKey, (BaseData) o);
        return o;
    }

}

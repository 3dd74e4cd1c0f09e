/*
 * RxJava map step that hands each BaseData and the key given at construction to
 * GoodsService.writeGoodsPageCache, then emits the same object unchanged.
 */
package com.pelvatix.supplychain.basic.provider;

import com.pelvatix.supplychain.base.http.BaseData;

import io.reactivex.functions.Function;

public final class GoodsPageCacheWriter implements Function {

    private final String cacheKey;

    public GoodsPageCacheWriter(String cacheKey) {
        this.cacheKey = cacheKey;
    }

    @Override
    public final Object apply(Object o) throws Exception {
        GoodsService.writeGoodsPageCache(cacheKey, (BaseData) o);
        return o;
    }

}

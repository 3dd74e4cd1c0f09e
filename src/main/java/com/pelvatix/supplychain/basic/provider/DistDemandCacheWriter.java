/*
 * RxJava map step that stores CommonUitls.deepClone of each BaseData in CacheUtils under the key
 * fixed at construction, then emits the original object. OrgService.getDistDemand places it last
 * in its chain.
 */
package com.pelvatix.supplychain.basic.provider;

import com.pelvatix.supplychain.base.http.BaseData;
import com.pelvatix.supplychain.base.util.CacheUtils;
import com.pelvatix.supplychain.util.CommonUitls;

import io.reactivex.functions.Function;

public final class DistDemandCacheWriter implements Function {

    private final String cacheKey;

    public DistDemandCacheWriter(String cacheKey) {
        this.cacheKey = cacheKey;
    }

    @Override
    public final Object apply(Object o) throws Exception {
        CacheUtils.getInstance().put(cacheKey, CommonUitls.deepClone((BaseData) o));
        return o;
    }

}

/*
 * RxJava Function that passes its captured name and each incoming response, cast to BaseData, to
 * GoodsService.access$8000, then emits that same response unchanged.
 */
package com.pelvatix.supplychain.basic.provider;

import com.pelvatix.supplychain.base.http.BaseData;

import io.reactivex.functions.Function;

public final class GoodsNameCallback implements Function {
    private final String name;

    public GoodsNameCallback(String name) {
        this.name = name;
    }

    @Override
    public final Object apply(Object obj) throws Exception {
        String str = this.name;
        GoodsService.access$8000(str, (BaseData) obj);
        return obj;
    }
}

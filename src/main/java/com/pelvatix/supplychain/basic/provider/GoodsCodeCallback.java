/*
 * RxJava Function that passes its captured code and each incoming response, cast to BaseData, to
 * GoodsService.access$8500, then emits that same response unchanged.
 */
package com.pelvatix.supplychain.basic.provider;

import com.pelvatix.supplychain.base.http.BaseData;

import io.reactivex.functions.Function;

public final class GoodsCodeCallback implements Function {
    private final String code;

    public GoodsCodeCallback(String code) {
        this.code = code;
    }

    @Override
    public final Object apply(Object obj) throws Exception {
        String str = this.code;
        GoodsService.access$8500(str, (BaseData) obj);
        return obj;
    }
}

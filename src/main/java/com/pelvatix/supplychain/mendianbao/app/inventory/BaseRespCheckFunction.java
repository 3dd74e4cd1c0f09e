/*
 * Serves as an RxJava map step: it runs Precondition.checkSuccess on a BaseResp and returns the
 * same object, so if the check throws, the stream ends in error instead of passing the response
 * on.
 */
package com.pelvatix.supplychain.mendianbao.app.inventory;

import com.pelvatix.supplychain.base.domain.Precondition;
import com.pelvatix.supplychain.base.http.BaseResp;

import io.reactivex.functions.Function;

public final class BaseRespCheckFunction<T extends BaseResp<?>> implements Function<T, T> {

    private static final BaseRespCheckFunction<?> INSTANCE = new BaseRespCheckFunction<BaseResp<?>>();

    private BaseRespCheckFunction() {
    }

    // shared stateless instance, typed for the caller's response
    @SuppressWarnings("unchecked")
    public static <T extends BaseResp<?>> BaseRespCheckFunction<T> instance() {
        // The unchecked cast holds because apply only returns its own argument and the object
        // keeps no state.
        return (BaseRespCheckFunction<T>) INSTANCE;
    }

    @Override
    public T apply(T baseResp) throws Exception {
        Precondition.checkSuccess((BaseResp) baseResp);
        return baseResp;
    }
}

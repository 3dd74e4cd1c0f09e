/*
 * Passes each response through Precondition.checkSuccess and returns it unchanged. If that call
 * throws inside an Rx map, the stream ends in an error instead of emitting the response.
 */
package com.pelvatix.supplychain.mendianbao.app.voucherlist.detail;

import com.pelvatix.supplychain.base.domain.Precondition;
import com.pelvatix.supplychain.base.http.BaseResp;

import io.reactivex.functions.Function;

public final class CheckSuccessFunction<T extends BaseResp<?>> implements Function<T, T> {

    private CheckSuccessFunction() {
    }


    private static final CheckSuccessFunction<?> INSTANCE = new CheckSuccessFunction<>();

    /**
     * The cast is sound because the single stateless instance only reads and returns its argument.
     */
    @SuppressWarnings("unchecked")
    public static <T extends BaseResp<?>> CheckSuccessFunction<T> instance() {
        return (CheckSuccessFunction<T>) INSTANCE;
    }

    @Override
    public final T apply(T baseResp) {
        Precondition.checkSuccess((BaseResp<?>) baseResp);
        return baseResp;
    }
}

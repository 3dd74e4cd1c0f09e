/*
 * Passes each response through Precondition.checkCode and returns it unchanged. If that call
 * throws inside an Rx map, the stream ends in an error instead of emitting the response.
 */
package com.pelvatix.supplychain.mendianbao.app.voucherlist.detail;

import com.pelvatix.supplychain.base.domain.Precondition;
import com.pelvatix.supplychain.base.http.BaseResp;

import io.reactivex.functions.Function;

public final class CheckCodeFunction<T extends BaseResp<?>> implements Function<T, T> {

    private CheckCodeFunction() {
    }


    private static final CheckCodeFunction<?> INSTANCE = new CheckCodeFunction<>();

    /**
     * The cast is sound because apply only reads and returns its argument and keeps no state.
     */
    @SuppressWarnings("unchecked")
    public static <T extends BaseResp<?>> CheckCodeFunction<T> instance() {
        return (CheckCodeFunction<T>) INSTANCE;
    }

    @Override
    public final T apply(T baseResp) {
        Precondition.checkCode((BaseResp<?>) baseResp);
        return baseResp;
    }
}

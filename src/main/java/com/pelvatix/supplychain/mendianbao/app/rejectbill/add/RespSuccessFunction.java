package com.pelvatix.supplychain.mendianbao.app.rejectbill.add;

import com.pelvatix.supplychain.base.domain.Precondition;
import com.pelvatix.supplychain.base.http.BaseResp;

import io.reactivex.functions.Function;

/**
 * Casts the value to BaseResp and runs Precondition.checkSuccess on it, then returns it unchanged.
 * Any other type fails the cast.
 */
public final class RespSuccessFunction<T extends BaseResp> implements Function<T, T> {

    public static final RespSuccessFunction INSTANCE = new RespSuccessFunction();

    /**
     * The shared instance typed for the response at the call site, so the next map step still
     * sees that response type.
     */
    @SuppressWarnings("unchecked")
    public static <T extends BaseResp> RespSuccessFunction<T> instance() {
        return (RespSuccessFunction<T>) INSTANCE;
    }

    private RespSuccessFunction() {
    }

    @Override
    public final T apply(T resp) {
        Precondition.checkSuccess(resp);
        return resp;
    }

}

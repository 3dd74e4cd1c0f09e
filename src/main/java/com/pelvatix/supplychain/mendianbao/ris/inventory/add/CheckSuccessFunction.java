package com.pelvatix.supplychain.mendianbao.ris.inventory.add;

import com.pelvatix.supplychain.base.domain.Precondition;
import com.pelvatix.supplychain.base.http.BaseResp;

import io.reactivex.functions.Function;

/**
 * Stateless RxJava map step that lets a BaseResp pass through unchanged after
 * Precondition.checkSuccess. Any throw from that check ends the stream as an error.
 */
public final class CheckSuccessFunction<T extends BaseResp> implements Function<T, T> {
    public static final CheckSuccessFunction INSTANCE = new CheckSuccessFunction();

    /**
     * The shared instance typed for the response at the call site, so the next map step still
     * sees that response type.
     */
    @SuppressWarnings("unchecked")
    public static <T extends BaseResp> CheckSuccessFunction<T> instance() {
        return (CheckSuccessFunction<T>) INSTANCE;
    }

    private CheckSuccessFunction() {

    }

    @Override
    public final T apply(T baseResp) {
        Precondition.checkSuccess(baseResp);
        return baseResp;
    }
}

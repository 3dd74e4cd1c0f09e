package com.pelvatix.supplychain.mendianbao.ris.inventory.detail.bill;

import com.pelvatix.supplychain.base.domain.Precondition;
import com.pelvatix.supplychain.base.http.BaseResp;

import io.reactivex.functions.Function;

/**
 * Mapper that passes a BaseResp through unchanged after Precondition.checkSuccess; a
 * failing check throws into the stream.
 */
public final class SuccessCheckFunction<T extends BaseResp> implements Function<T, T> {

    /**
     * Stateless, so one shared instance is enough.
     */
    public static final SuccessCheckFunction INSTANCE = new SuccessCheckFunction();

    /**
     * The shared instance typed for the response at the call site, so the next map step still
     * sees that response type.
     */
    @SuppressWarnings("unchecked")
    public static <T extends BaseResp> SuccessCheckFunction<T> instance() {
        return (SuccessCheckFunction<T>) INSTANCE;
    }

    private SuccessCheckFunction() {
    }

    @Override
    public T apply(T resp) {
        Precondition.checkSuccess(resp);
        return resp;
    }
}

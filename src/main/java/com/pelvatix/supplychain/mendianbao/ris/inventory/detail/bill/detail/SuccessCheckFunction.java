package com.pelvatix.supplychain.mendianbao.ris.inventory.detail.bill.detail;

import com.pelvatix.supplychain.base.domain.Precondition;
import com.pelvatix.supplychain.base.http.BaseResp;

import io.reactivex.functions.Function;

/**
 * Same pass-through success check as the bill list package: returns the BaseResp unchanged, or
 * throws from Precondition.checkSuccess so the stream fails.
 */
public final class SuccessCheckFunction<T extends BaseResp> implements Function<T, T> {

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

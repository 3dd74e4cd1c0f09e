package com.pelvatix.supplychain.mendianbao.app.wms.in.receivewithout.detail;

import com.pelvatix.supplychain.base.domain.Precondition;
import com.pelvatix.supplychain.base.http.BaseResp;

import io.reactivex.functions.Function;

/**
 * Stateless check shared through one raw-typed instance. It lets the response through unchanged
 * and leaves failure handling to Precondition.checkSuccess.
 */
public final class SuccessCheckFunction<T extends BaseResp> implements Function<T, T> {
    public static final SuccessCheckFunction instance = new SuccessCheckFunction();

    /**
     * The shared instance typed for the response at the call site, so the next map step still
     * sees that response type.
     */
    @SuppressWarnings("unchecked")
    public static <T extends BaseResp> SuccessCheckFunction<T> instance() {
        return (SuccessCheckFunction<T>) instance;
    }

    private SuccessCheckFunction() {
    }

    @Override
    public T apply(T t) {
        // Any failure it raises ends the stream in the subscriber's onFailure.
        Precondition.checkSuccess(t);
        return t;
    }
}

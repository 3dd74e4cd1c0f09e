package com.pelvatix.supplychain.mendianbao.app.distribution.orderverify;

import com.pelvatix.supplychain.base.domain.Precondition;
import com.pelvatix.supplychain.base.http.BaseResp;

import io.reactivex.functions.Function;

/** Passes a response on after checking that it reports success. */
public final class RespSuccessChecker<T extends BaseResp> implements Function<T, T> {

    public static final RespSuccessChecker INSTANCE = new RespSuccessChecker();

    /**
     * The shared instance typed for the stream at the call site, so the next map step still sees
     * the response type.
     */
    @SuppressWarnings("unchecked")
    public static <T extends BaseResp> RespSuccessChecker<T> instance() {
        return (RespSuccessChecker<T>) INSTANCE;
    }

    private RespSuccessChecker() {
    }

    /**
     * The input is a BaseResp of the stream.
     * Precondition.checkSuccess is called on it, and the same object is returned.
     */
    @Override
    public final T apply(T baseResp) {
        Precondition.checkSuccess(baseResp);
        return baseResp;
    }
}

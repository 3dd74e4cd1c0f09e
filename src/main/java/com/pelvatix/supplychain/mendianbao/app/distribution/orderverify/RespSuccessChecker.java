package com.pelvatix.supplychain.mendianbao.app.distribution.orderverify;

import com.pelvatix.supplychain.base.domain.Precondition;
import com.pelvatix.supplychain.base.http.BaseResp;

import io.reactivex.functions.Function;

/** Passes a response on after checking that it reports success. */
public final class RespSuccessChecker implements Function {

    public static final RespSuccessChecker INSTANCE = new RespSuccessChecker();

    private RespSuccessChecker() {
    }

    /**
     * The input is cast to BaseResp, so any other type throws ClassCastException.
     * Precondition.checkSuccess is called on it, and the same object is returned.
     */
    @Override
    public final Object apply(Object o) {
        BaseResp baseResp = (BaseResp) o;
        Precondition.checkSuccess(baseResp);
        return baseResp;
    }
}

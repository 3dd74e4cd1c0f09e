/*
 * RxJava function for out-of-stock responses: the single shared INSTANCE casts its input to
 * OutStockResp, runs Precondition.checkSuccess on it and returns the same object.
 */
package com.pelvatix.supplychain.mendianbao.app.distribution.purchase;

import com.pelvatix.supplychain.base.domain.Precondition;
import com.pelvatix.supplychain.mendianbao.bean.OutStockResp;

import io.reactivex.functions.Function;

/** Passes an out-of-stock response on after checking that it reports success. */
public final class OutStockRespChecker implements Function {

    public static final OutStockRespChecker INSTANCE = new OutStockRespChecker();

    private OutStockRespChecker() {
    }

    @Override
    public final Object apply(Object o) {
        // An input that is not an OutStockResp fails here with a ClassCastException before any
        // check runs.
        OutStockResp resp = (OutStockResp) o;
        Precondition.checkSuccess(resp);
        return resp;
    }
}

/*
 * An RxJava Function singleton for a map step: it casts the item to BaseResp, runs
 * Precondition.checkSuccess on it and returns that same object.
 */
package com.pelvatix.supplychain.mendianbao.app.warehouse.transfer;

import com.pelvatix.supplychain.base.domain.Precondition;
import com.pelvatix.supplychain.base.http.BaseResp;

import io.reactivex.functions.Function;

/**
 * Passes a response through after checking that it reports success.
 */
public final class CheckSuccessFunction implements Function {

    public static final CheckSuccessFunction instance = new CheckSuccessFunction();

    private CheckSuccessFunction() {
    }

    @Override
    public final Object apply(Object t) {
        // An item that is not a BaseResp fails here with a ClassCastException before any check
        // runs.
        BaseResp resp = (BaseResp) t;
        Precondition.checkSuccess(resp);
        return resp;
    }
}

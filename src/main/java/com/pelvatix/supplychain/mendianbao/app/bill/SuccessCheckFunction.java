/*
 * A reactive map step that casts each item to BaseResp, runs Precondition.checkSuccess on it and
 * passes the same response on.
 */
package com.pelvatix.supplychain.mendianbao.app.bill;

import com.pelvatix.supplychain.base.domain.Precondition;
import com.pelvatix.supplychain.base.http.BaseResp;

import io.reactivex.functions.Function;

public final class SuccessCheckFunction implements Function {
    /**
     * Keeps no state, so one shared instance serves every stream.
     */
    public static final SuccessCheckFunction INSTANCE = new SuccessCheckFunction();

    private SuccessCheckFunction() {
    }

    @Override
    public final Object apply(Object o) {
        BaseResp baseResp = (BaseResp) o;
        Precondition.checkSuccess(baseResp);
        return baseResp;
    }
}

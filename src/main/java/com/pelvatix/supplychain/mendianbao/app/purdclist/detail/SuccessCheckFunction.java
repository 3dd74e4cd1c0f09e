/*
 * Rx map step that passes a BaseResp through unchanged once Precondition.checkSuccess returns;
 * anything thrown there reaches the observer's error handler.
 */
package com.pelvatix.supplychain.mendianbao.app.purdclist.detail;

import com.pelvatix.supplychain.base.domain.Precondition;
import com.pelvatix.supplychain.base.http.BaseResp;

import io.reactivex.functions.Function;

public final class SuccessCheckFunction implements Function {
    public static final SuccessCheckFunction INSTANCE = new SuccessCheckFunction();

    private SuccessCheckFunction() {
    }

    @Override
    public Object apply(Object o) {
        BaseResp baseResp = (BaseResp) o;
        Precondition.checkSuccess(baseResp);
        return baseResp;
    }
}

package com.pelvatix.supplychain.mendianbao.ris.inventory.detail.all;

import com.pelvatix.supplychain.base.domain.Precondition;
import com.pelvatix.supplychain.base.http.BaseResp;

import io.reactivex.functions.Function;

/**
 * Shared stateless mapper that returns the response unchanged once Precondition.checkSuccess
 * accepts it.
 */
public final class SuccessCheckFunction implements Function {
    public static final SuccessCheckFunction INSTANCE = new SuccessCheckFunction();

    private SuccessCheckFunction() {
    }

    @SuppressWarnings("rawtypes")
    @Override
    public final Object apply(Object o) {
        // The input must be a BaseResp; anything else throws ClassCastException inside the stream.
        BaseResp resp = (BaseResp) o;
        Precondition.checkSuccess(resp);
        return resp;
    }
}

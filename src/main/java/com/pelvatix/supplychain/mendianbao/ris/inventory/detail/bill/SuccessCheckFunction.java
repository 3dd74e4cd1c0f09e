package com.pelvatix.supplychain.mendianbao.ris.inventory.detail.bill;

import com.pelvatix.supplychain.base.domain.Precondition;
import com.pelvatix.supplychain.base.http.BaseResp;

import io.reactivex.functions.Function;

/**
 * Untyped mapper that passes a BaseResp through unchanged after Precondition.checkSuccess; a
 * failing check throws into the stream.
 */
public final class SuccessCheckFunction implements Function {

    /**
     * Stateless, so one shared instance is enough.
     */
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

package com.pelvatix.supplychain.mendianbao.ris.inventory.detail.bill.detail;

import com.pelvatix.supplychain.base.domain.Precondition;
import com.pelvatix.supplychain.base.http.BaseResp;

import io.reactivex.functions.Function;

/**
 * Same pass-through success check as the bill list package: returns the BaseResp unchanged, or
 * throws from Precondition.checkSuccess so the stream fails.
 */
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

/*
 * Stateless RxJava function for BaseResp values; the constructor is private, so the shared
 * INSTANCE is the only instance.
 */
package com.pelvatix.supplychain.mendianbao.app.distribution.purchase;

import com.pelvatix.supplychain.base.domain.Precondition;
import com.pelvatix.supplychain.base.http.BaseResp;

import io.reactivex.functions.Function;

/** Passes a response on after checking that it reports success. */
public final class PurchaseRespChecker implements Function {
    public static final PurchaseRespChecker INSTANCE = new PurchaseRespChecker();

    private PurchaseRespChecker() {
    }

    @Override
    public final Object apply(Object o) {
        // The cast accepts any BaseResp subtype; any other input throws a ClassCastException.
        BaseResp baseResp = (BaseResp) o;
        Precondition.checkSuccess(baseResp);
        return baseResp;
    }
}

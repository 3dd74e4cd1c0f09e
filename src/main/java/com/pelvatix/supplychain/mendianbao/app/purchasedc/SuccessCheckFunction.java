/*
 * Provides one shared RxJava Function that casts its input to BaseResp, runs
 * Precondition.checkSuccess on it and returns the same object, so it can check a response inside
 * map without changing it.
 */
package com.pelvatix.supplychain.mendianbao.app.purchasedc;

import com.pelvatix.supplychain.base.domain.Precondition;
import com.pelvatix.supplychain.base.http.BaseResp;

import io.reactivex.functions.Function;

public final class SuccessCheckFunction implements Function {

    public static final SuccessCheckFunction instance = new SuccessCheckFunction();

    private SuccessCheckFunction() {
    }

    @Override
    public final Object apply(Object o) {
        BaseResp baseResp = (BaseResp) o;
        Precondition.checkSuccess(baseResp);
        return baseResp;
    }
}

/*
 * An RxJava mapping function that casts each item to BaseResp, runs Precondition.checkSuccess on
 * it, then passes that same response downstream.
 */
package com.pelvatix.supplychain.mendianbao.app.voucherlist;

import com.pelvatix.supplychain.base.domain.Precondition;
import com.pelvatix.supplychain.base.http.BaseResp;

import io.reactivex.functions.Function;

public final class CheckSuccessFunction implements Function {
    /**
     * Shared stateless instance, since the constructor is private.
     */
    public static final CheckSuccessFunction INSTANCE = new CheckSuccessFunction();

    private CheckSuccessFunction() {
    }

    @Override
    public final Object apply(Object value) {
        BaseResp it = (BaseResp) value;
        Precondition.checkSuccess(it);
        return it;
    }
}

/*
 * Wraps Precondition.checkSuccess as an RxJava map step. The single shared instance returns the
 * response unchanged, or lets the exception from checkSuccess end the stream as an error.
 */
package com.pelvatix.supplychain.mendianbao.app.order.stallorder;

import com.pelvatix.supplychain.base.domain.Precondition;
import com.pelvatix.supplychain.base.http.BaseResp;

import io.reactivex.functions.Function;

public final class SuccessCheckFunction implements Function<BaseResp, BaseResp> {

    public static final SuccessCheckFunction INSTANCE = new SuccessCheckFunction();

    private SuccessCheckFunction() {

    }

    @Override
    public final BaseResp apply(BaseResp baseResp) {
        Precondition.checkSuccess(baseResp);
        return baseResp;
    }
}

/*
 * Runs a response through Precondition.checkSuccess and hands back the same object, so it can
 * serve as an RxJava map step.
 */
package com.pelvatix.supplychain.report.retail;

import com.pelvatix.supplychain.base.domain.Precondition;
import com.pelvatix.supplychain.base.http.BaseResp;

import io.reactivex.functions.Function;

public final class RetailCheckSuccessFunction implements Function<BaseResp, BaseResp> {
    /**
     * Shared stateless instance; the private constructor below stops others being made.
     */
    public static final RetailCheckSuccessFunction INSTANCE = new RetailCheckSuccessFunction();

    private RetailCheckSuccessFunction() {
    }

    @Override
    public final BaseResp apply(BaseResp resp) {
        Precondition.checkSuccess(resp);
        return resp;
    }
}

/*
 * Passes a BaseResp through unchanged after Precondition.checkSuccess has checked it, for use as
 * an RxJava mapping step; being stateless, a single shared INSTANCE serves all callers.
 */
package com.pelvatix.supplychain.mendianbao.app.outbound;

import com.pelvatix.supplychain.base.domain.Precondition;
import com.pelvatix.supplychain.base.http.BaseResp;

import io.reactivex.functions.Function;

public final class SuccessCheckFunction implements Function {
    public static final SuccessCheckFunction INSTANCE = new SuccessCheckFunction();

    private SuccessCheckFunction() {
    }

    @Override
    public final Object apply(Object it) {
        BaseResp resp = (BaseResp) it;
        Precondition.checkSuccess(resp);
        return resp;
    }
}

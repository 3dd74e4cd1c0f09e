/*
 * RxJava mapping function, shared as a single stateless instance, that casts each item to
 * BaseResp, passes it to Precondition.checkSuccess and returns the same response unchanged.
 */
package com.pelvatix.supplychain.mendianbao.standardmain.order.voucherflow.all;

import com.pelvatix.supplychain.base.domain.Precondition;
import com.pelvatix.supplychain.base.http.BaseResp;

import io.reactivex.functions.Function;

public final class ResponseChecker implements Function {

    public static final ResponseChecker INSTANCE = new ResponseChecker();

    private ResponseChecker() {
    }

    @Override
    public final Object apply(Object t) {
        BaseResp resp = (BaseResp) t;
        Precondition.checkSuccess(resp);
        return resp;
    }
}

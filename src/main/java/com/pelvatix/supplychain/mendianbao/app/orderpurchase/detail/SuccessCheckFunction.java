/*
 * RxJava Function kept as one shared stateless instance: it runs Precondition.checkSuccess on a
 * BaseResp and emits the same response.
 */
package com.pelvatix.supplychain.mendianbao.app.orderpurchase.detail;

import com.pelvatix.supplychain.base.domain.Precondition;
import com.pelvatix.supplychain.base.http.BaseResp;

import io.reactivex.functions.Function;

public final class SuccessCheckFunction implements Function {
    public static final SuccessCheckFunction INSTANCE = new SuccessCheckFunction();

    private SuccessCheckFunction() {
    }

    @Override // io.reactivex.functions.Function
    public final Object apply(Object obj) {
        BaseResp resp = (BaseResp) obj;
        // apply declares no checked exceptions, so anything thrown here is unchecked and ends the
        // stream with an error instead of emitting the response.
        Precondition.checkSuccess(resp);
        return resp;
    }
}

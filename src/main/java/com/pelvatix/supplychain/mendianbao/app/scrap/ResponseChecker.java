/*
 * Wraps Precondition.checkSuccess as a reusable RxJava Function singleton, so a stream can map
 * each BaseResp through that check and pass the same object on unchanged.
 */
package com.pelvatix.supplychain.mendianbao.app.scrap;

import com.pelvatix.supplychain.base.domain.Precondition;
import com.pelvatix.supplychain.base.http.BaseResp;

import io.reactivex.functions.Function;

public final class ResponseChecker implements Function {
    public static final ResponseChecker INSTANCE = new ResponseChecker();

    private ResponseChecker() {
    }

    @Override
    public final Object apply(Object response) {
        // Any input that is not a BaseResp fails here with a ClassCastException.
        BaseResp resp = (BaseResp) response;
        Precondition.checkSuccess(resp);
        return resp;
    }
}

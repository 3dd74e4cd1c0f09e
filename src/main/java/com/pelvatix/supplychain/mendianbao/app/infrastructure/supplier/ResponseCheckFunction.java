package com.pelvatix.supplychain.mendianbao.app.infrastructure.supplier;

import com.pelvatix.supplychain.base.domain.Precondition;
import com.pelvatix.supplychain.base.http.BaseResp;

import io.reactivex.functions.Function;

/**
 * Shared RxJava mapper that passes a BaseResp through unchanged after checking that it succeeded.
 */
public final class ResponseCheckFunction implements Function {

    public static final ResponseCheckFunction INSTANCE = new ResponseCheckFunction();

    private ResponseCheckFunction() {
    }

    @Override
    public final Object apply(Object o) {
        // Any input that is not a BaseResp throws ClassCastException.
        BaseResp r = (BaseResp) o;
        Precondition.checkSuccess(r);

        return r;
    }
}

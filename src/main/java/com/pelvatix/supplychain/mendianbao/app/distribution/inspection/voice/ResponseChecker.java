package com.pelvatix.supplychain.mendianbao.app.distribution.inspection.voice;

import com.pelvatix.supplychain.base.domain.Precondition;
import com.pelvatix.supplychain.base.http.BaseResp;

import io.reactivex.functions.Function;

/**
 * RxJava map step that checks a BaseResp before passing it on unchanged.
 */
public final class ResponseChecker implements Function {
    public static final ResponseChecker INSTANCE = new ResponseChecker();

    @Override
    public final Object apply(Object it) {
        BaseResp resp = (BaseResp) it;
        // Precondition.checkSuccess runs on every response, so a response that fails it never
        // reaches the next map step.
        Precondition.checkSuccess(resp);
        return resp;
    }

    private ResponseChecker() {
    }
}

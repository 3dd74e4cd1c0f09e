package com.pelvatix.supplychain.mendianbao.app.distribution.inspection.voice;

import com.pelvatix.supplychain.base.domain.Precondition;
import com.pelvatix.supplychain.base.http.BaseResp;

import io.reactivex.functions.Function;

/**
 * RxJava map step that checks a BaseResp before passing it on unchanged.
 */
public final class ResponseChecker<T extends BaseResp> implements Function<T, T> {
    public static final ResponseChecker INSTANCE = new ResponseChecker();

    /**
     * The shared instance typed for the stream at the call site, so the next map step still sees
     * the response type.
     */
    @SuppressWarnings("unchecked")
    public static <T extends BaseResp> ResponseChecker<T> instance() {
        return (ResponseChecker<T>) INSTANCE;
    }

    @Override
    public final T apply(T resp) {
        // Precondition.checkSuccess runs on every response, so a response that fails it never
        // reaches the next map step.
        Precondition.checkSuccess(resp);
        return resp;
    }

    private ResponseChecker() {
    }
}

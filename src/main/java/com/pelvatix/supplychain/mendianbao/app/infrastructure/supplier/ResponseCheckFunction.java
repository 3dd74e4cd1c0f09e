package com.pelvatix.supplychain.mendianbao.app.infrastructure.supplier;

import com.pelvatix.supplychain.base.domain.Precondition;
import com.pelvatix.supplychain.base.http.BaseResp;

import io.reactivex.functions.Function;

/**
 * Shared RxJava mapper that passes a BaseResp through unchanged after checking that it succeeded.
 */
public final class ResponseCheckFunction<T extends BaseResp> implements Function<T, T> {

    public static final ResponseCheckFunction INSTANCE = new ResponseCheckFunction();

    /**
     * The shared instance typed for the stream at the call site, so the next map step still sees
     * the response type.
     */
    @SuppressWarnings("unchecked")
    public static <T extends BaseResp> ResponseCheckFunction<T> instance() {
        return (ResponseCheckFunction<T>) INSTANCE;
    }

    private ResponseCheckFunction() {
    }

    @Override
    public final T apply(T r) {
        Precondition.checkSuccess(r);

        return r;
    }
}

package com.pelvatix.supplychain.mendianbao.app.analysis.composition;

import com.pelvatix.supplychain.base.domain.Precondition;
import com.pelvatix.supplychain.base.http.BaseResp;

import io.reactivex.functions.Function;

/**
 * Passes a response through unchanged once checkSuccess accepts it. One shared instance serves
 * every stream of BaseResp; instance() types it for the stream at the call site, so the next map
 * step still sees that response type.
 */
public final class SuccessChecker<T extends BaseResp> implements Function<T, T> {

    public static final SuccessChecker INSTANCE = new SuccessChecker();

    private SuccessChecker() {}

    @SuppressWarnings("unchecked")
    public static <T extends BaseResp> SuccessChecker<T> instance() {
        return (SuccessChecker<T>) INSTANCE;
    }

    @Override
    public final T apply(T response) {
        Precondition.checkSuccess(response);
        return response;
    }
}

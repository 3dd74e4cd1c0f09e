/*
 * Passes a BaseResp through an RxJava map step unchanged once Precondition.checkSuccess has
 * checked it. Whatever checkSuccess does with a failing response happens inside the stream, so it
 * reaches the subscriber in place of the value. Callers get the shared instance from instance().
 */
package com.pelvatix.supplychain.mendianbao.app.wms.out.bill;

import com.pelvatix.supplychain.base.domain.Precondition;
import com.pelvatix.supplychain.base.http.BaseResp;

import io.reactivex.functions.Function;

public final class ResponseCheckFunction<T extends BaseResp> implements Function<T, T> {
    private static final ResponseCheckFunction<?> INSTANCE = new ResponseCheckFunction<>();

    private ResponseCheckFunction() {
    }

    // The check keeps no state, so one instance serves every response type.
    @SuppressWarnings("unchecked")
    public static <T extends BaseResp> ResponseCheckFunction<T> instance() {
        return (ResponseCheckFunction<T>) INSTANCE;
    }

    @Override
    public final T apply(T it) {
        // Returns the same object, so later map steps still see the full typed response.
        Precondition.checkSuccess(it);
        return it;
    }
}

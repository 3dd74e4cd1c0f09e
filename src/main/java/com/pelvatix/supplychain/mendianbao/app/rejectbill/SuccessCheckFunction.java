/*
 * Passes a response through unchanged after Precondition.checkSuccess has checked it. Placed in a
 * map step, whatever checkSuccess throws ends the stream through onError.
 */
package com.pelvatix.supplychain.mendianbao.app.rejectbill;

import com.pelvatix.supplychain.base.domain.Precondition;
import com.pelvatix.supplychain.base.http.BaseResp;

import io.reactivex.functions.Function;

public final class SuccessCheckFunction<T> implements Function<BaseResp<T>, BaseResp<T>> {

    private static final SuccessCheckFunction<?> INSTANCE = new SuccessCheckFunction<>();

    private SuccessCheckFunction() {
    }

    // Shared stateless instance, typed for the caller's response
    @SuppressWarnings("unchecked")
    public static <T> SuccessCheckFunction<T> instance() {
        return (SuccessCheckFunction<T>) INSTANCE;
    }

    @Override
    public BaseResp<T> apply(BaseResp<T> baseResp) {
        // A thrown check becomes the stream's error, so later map steps never see the failed
        // response.
        Precondition.checkSuccess(baseResp);
        return baseResp;
    }
}

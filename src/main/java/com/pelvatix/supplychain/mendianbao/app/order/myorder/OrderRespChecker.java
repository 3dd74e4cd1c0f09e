/*
 * Checks a response and hands it back unchanged, so as a map step it ends the stream with an error
 * on failure. The single raw INSTANCE serves any T.
 */
package com.pelvatix.supplychain.mendianbao.app.order.myorder;

import com.pelvatix.supplychain.base.domain.Precondition;
import com.pelvatix.supplychain.base.http.BaseResp;

import io.reactivex.functions.Function;

/**
 * Stateless check placed in the order streams so a failed response is turned into an error before
 * its data is read; one instance serves every response type.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class OrderRespChecker<T> implements Function<BaseResp<T>, BaseResp<T>> {

    public static final OrderRespChecker INSTANCE = new OrderRespChecker();

    // Private so INSTANCE stays the only one.
    private OrderRespChecker() {
    }

    @Override
    public BaseResp<T> apply(BaseResp<T> baseResp) {
        // Throws for a failed response, which reaches the observer's onFailure.
        Precondition.checkSuccess(baseResp);
        return baseResp;
    }
}

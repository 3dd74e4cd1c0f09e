package com.pelvatix.supplychain.mendianbao.app.distribution.billboard;

import com.pelvatix.supplychain.base.domain.Precondition;
import com.pelvatix.supplychain.base.http.BaseResp;

import io.reactivex.functions.Function;

/**
 * Stops the stream with the error from Precondition.checkSuccess when the response is not a
 * success, and otherwise passes it through unchanged.
 */
public final class BillboardSuccessChecker<T extends BaseResp> implements Function<T, T> {
    public static final BillboardSuccessChecker instance = new BillboardSuccessChecker();

    /**
     * The shared instance typed for the stream at the call site, so the next map step still sees
     * the response type.
     */
    @SuppressWarnings("unchecked")
    public static <T extends BaseResp> BillboardSuccessChecker<T> instance() {
        return (BillboardSuccessChecker<T>) instance;
    }

    private BillboardSuccessChecker() {
    }

    @Override
    public final T apply(T r) {
        Precondition.checkSuccess(r);
        return r;
    }
}

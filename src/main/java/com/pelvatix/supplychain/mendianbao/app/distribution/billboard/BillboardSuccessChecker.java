package com.pelvatix.supplychain.mendianbao.app.distribution.billboard;

import com.pelvatix.supplychain.base.domain.Precondition;
import com.pelvatix.supplychain.base.http.BaseResp;

import io.reactivex.functions.Function;

/**
 * Stops the stream with the error from Precondition.checkSuccess when the response is not a
 * success, and otherwise passes it through unchanged.
 */
public final class BillboardSuccessChecker implements Function {
    public static final BillboardSuccessChecker instance = new BillboardSuccessChecker();

    private BillboardSuccessChecker() {
    }

    @Override
    public final Object apply(Object resp) {
        BaseResp r = (BaseResp) resp;
        Precondition.checkSuccess(r);
        return r;
    }
}

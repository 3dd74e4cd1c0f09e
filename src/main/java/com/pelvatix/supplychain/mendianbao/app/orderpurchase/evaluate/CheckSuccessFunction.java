package com.pelvatix.supplychain.mendianbao.app.orderpurchase.evaluate;

import com.pelvatix.supplychain.base.domain.Precondition;
import com.pelvatix.supplychain.base.http.BaseResp;

import io.reactivex.functions.Function;

/**
 * Rx mapping step that throws through Precondition when a BaseResp is not successful, and
 * otherwise passes it on unchanged.
 */
public final class CheckSuccessFunction implements Function {
    public static final CheckSuccessFunction INSTANCE = new CheckSuccessFunction();


    private CheckSuccessFunction() {
    }

    @Override
    public final Object apply(Object value) {
        // Any value that is not a BaseResp fails here with a ClassCastException.
        BaseResp resp = (BaseResp) value;
        Precondition.checkSuccess(resp);
        return resp;
    }
}

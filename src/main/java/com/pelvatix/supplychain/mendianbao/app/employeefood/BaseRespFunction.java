/*
 * An RxJava Function that casts each item to BaseResp and hands it to Precondition.checkSuccess.
 * Once that check returns, it passes the same object on.
 */
package com.pelvatix.supplychain.mendianbao.app.employeefood;

import com.pelvatix.supplychain.base.domain.Precondition;
import com.pelvatix.supplychain.base.http.BaseResp;

import io.reactivex.functions.Function;

/** Passes a response on after checking that it reports success. */
public final class BaseRespFunction implements Function {

    /**
     * Holds no state, so this one shared instance serves every stream.
     */
    public static final BaseRespFunction INSTANCE = new BaseRespFunction();

    private BaseRespFunction() {
    }

    @Override
    public final Object apply(Object o) {
        // An item that is not a BaseResp fails here with a ClassCastException.
        BaseResp baseResp = (BaseResp) o;
        Precondition.checkSuccess(baseResp);
        return baseResp;
    }
}

/*
 * An RxJava map step shared through one instance: it casts each emitted element to BaseResp,
 * passes it to Precondition.checkSuccess and then emits the same object unchanged.
 */
package com.pelvatix.supplychain.mendianbao.app.separateinventory.add;

import com.pelvatix.supplychain.base.domain.Precondition;
import com.pelvatix.supplychain.base.http.BaseResp;

import io.reactivex.functions.Function;

/**
 * Passes the response on after checking that it succeeded.
 */
public final class ResponseCheckFunction implements Function<Object, Object> {

    public static final ResponseCheckFunction INSTANCE = new ResponseCheckFunction();

    private ResponseCheckFunction() {}

    @Override
    public final Object apply(Object o) {
        // An element that is not a BaseResp makes this cast throw ClassCastException, which map
        // delivers downstream as an error.
        BaseResp resp = (BaseResp) o;

        Precondition.checkSuccess(resp);

        return resp;
    }

}

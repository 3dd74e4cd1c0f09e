package com.pelvatix.supplychain.mendianbao.ris.inventory.task.detail;

import com.pelvatix.supplychain.base.domain.Precondition;
import com.pelvatix.supplychain.base.http.BaseResp;

import io.reactivex.functions.Function;

/**
 * Raw RxJava Function that casts any item to BaseResp, runs the success check, and passes the same
 * response on unchanged. It is a stateless singleton.
 */
public final class SuccessCheckFunction implements Function {

    public static final SuccessCheckFunction INSTANCE = new SuccessCheckFunction();

    private SuccessCheckFunction() {

    }

    @Override
    public final Object apply(Object o) {

        // A non-BaseResp item throws ClassCastException here, and that error travels down the
        // stream.
        BaseResp resp = (BaseResp) o;
        Precondition.checkSuccess(resp);
        return resp;
    }
}

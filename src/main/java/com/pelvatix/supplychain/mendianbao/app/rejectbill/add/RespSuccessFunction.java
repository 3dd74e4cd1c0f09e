package com.pelvatix.supplychain.mendianbao.app.rejectbill.add;

import com.pelvatix.supplychain.base.domain.Precondition;
import com.pelvatix.supplychain.base.http.BaseResp;

import io.reactivex.functions.Function;

/**
 * Casts the value to BaseResp and runs Precondition.checkSuccess on it, then returns it unchanged.
 * Any other type fails the cast.
 */
public final class RespSuccessFunction implements Function {

    public static final RespSuccessFunction INSTANCE = new RespSuccessFunction();

    private RespSuccessFunction() {
    }

    @Override
    public final Object apply(Object o) {
        BaseResp resp = (BaseResp) o;
        Precondition.checkSuccess(resp);
        return resp;
    }

}

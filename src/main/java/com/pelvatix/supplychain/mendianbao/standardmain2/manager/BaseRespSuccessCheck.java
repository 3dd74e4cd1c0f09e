/*
 * Exposes one shared, stateless mapper that casts its input to BaseResp, hands it to
 * Precondition.checkSuccess and returns the same object; any exception from that call propagates
 * out of apply.
 */
package com.pelvatix.supplychain.mendianbao.standardmain2.manager;

import com.pelvatix.supplychain.base.domain.Precondition;
import com.pelvatix.supplychain.base.http.BaseResp;

import io.reactivex.functions.Function;

public final class BaseRespSuccessCheck implements Function {
    public static final BaseRespSuccessCheck INSTANCE;

    static {
        INSTANCE = new BaseRespSuccessCheck();
    }

    private BaseRespSuccessCheck() {
    }

    public final Object apply(Object object) {
        BaseResp resp = (BaseResp) object;
        Precondition.checkSuccess(resp);
        return resp;
    }
}

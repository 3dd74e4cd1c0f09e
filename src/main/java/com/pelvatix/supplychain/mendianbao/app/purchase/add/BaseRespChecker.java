/*
 * Stateless RxJava function for any BaseResp: it runs Precondition.checkSuccess on the response
 * and passes the same instance through, and INSTANCE is shared.
 */
package com.pelvatix.supplychain.mendianbao.app.purchase.add;

import com.pelvatix.supplychain.base.domain.Precondition;
import com.pelvatix.supplychain.base.http.BaseResp;

import io.reactivex.functions.Function;

public final class BaseRespChecker implements Function<BaseResp, BaseResp> {

    public static final BaseRespChecker INSTANCE = new BaseRespChecker();

    private BaseRespChecker() {
    }

    @Override
    public BaseResp apply(BaseResp resp) {
        Precondition.checkSuccess(resp);
        return resp;
    }
}

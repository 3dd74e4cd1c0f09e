/*
 * Acts as an RxJava mapping function that casts its input to BaseResp, lets
 * Precondition.checkSuccess reject an unsuccessful response, and passes the same response object
 * on unchanged.
 */
package com.pelvatix.supplychain.mendianbao.standardmain.home;

import com.pelvatix.supplychain.base.domain.Precondition;
import com.pelvatix.supplychain.base.http.BaseResp;

import io.reactivex.functions.Function;

public final class BaseRespChecker implements Function {
    public static final BaseRespChecker instance = new BaseRespChecker();

    private BaseRespChecker() {

    }

    @Override
    public final Object apply(Object t) {
        BaseResp resp = (BaseResp) t;
        Precondition.checkSuccess(resp);
        return resp;
    }
}

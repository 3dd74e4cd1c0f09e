package com.pelvatix.supplychain.mendianbao.ris.templateinv.detail;

import com.pelvatix.supplychain.base.domain.Precondition;
import com.pelvatix.supplychain.base.http.BaseResp;

import io.reactivex.functions.Function;

/**
 * RxJava map step that casts the item to BaseResp, lets Precondition.checkSuccess reject an
 * unsuccessful response, and passes it on unchanged.
 */
public final class BaseRespSuccessCheck implements Function {

    /**
     * Stateless, so one shared instance serves every chain.
     */
    public static final BaseRespSuccessCheck INSTANCE = new BaseRespSuccessCheck();

    private BaseRespSuccessCheck() {
    }

    @Override
    public final Object apply(Object it) {
        BaseResp resp = ((BaseResp) it);
        Precondition.checkSuccess(resp);
        return resp;
    }
}

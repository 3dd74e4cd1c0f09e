/*
 * Checks a generic BaseResp inside an RxJava chain: apply casts the item, runs
 * Precondition.checkSuccess on it and, when that returns, emits the same response unchanged.
 */
package com.pelvatix.supplychain.mendianbao.app.orderpurchase.edit;

import com.pelvatix.supplychain.base.domain.Precondition;
import com.pelvatix.supplychain.base.http.BaseResp;

import io.reactivex.functions.Function;

/**
 * FileName: BaseRespChecker
 */
public final class BaseRespChecker implements Function {
    public static final BaseRespChecker INSTANCE;

    static {
        INSTANCE = new BaseRespChecker();
    }

    private BaseRespChecker() {
    }

    @Override
    public Object apply(Object obj) {
        BaseResp baseResp = (BaseResp) obj;
        Precondition.checkSuccess(baseResp);
        return baseResp;
    }
}

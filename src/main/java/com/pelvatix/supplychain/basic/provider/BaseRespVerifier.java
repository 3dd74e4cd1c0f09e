package com.pelvatix.supplychain.basic.provider;

import com.pelvatix.supplychain.base.domain.Precondition;
import com.pelvatix.supplychain.base.http.BaseResp;

import io.reactivex.functions.Function;

/**
 * Shared stateless step: runs Precondition.checkSuccess on a BaseResp and emits it unchanged, so
 * later map steps only see checked responses.
 */
public final class BaseRespVerifier implements Function {

    public final static BaseRespVerifier instance = new BaseRespVerifier();

    private BaseRespVerifier() {
    }

    @Override
    public final Object apply(Object o) {
        final BaseResp resp = (BaseResp) o;
        Precondition.checkSuccess(resp);
        return resp;
    }

}

/*
 * Typed RxJava map step that runs Precondition.checkSuccess on each BaseResp and emits it
 * unchanged. Every DictService and OrgService query applies it before unwrapping the payload.
 */
package com.pelvatix.supplychain.basic.provider;

import com.pelvatix.supplychain.base.domain.Precondition;
import com.pelvatix.supplychain.base.http.BaseResp;

import io.reactivex.functions.Function;

public final class BaseRespVerifier implements Function<BaseResp, BaseResp> {

    public final static BaseRespVerifier INSTANCE = new BaseRespVerifier();

    private BaseRespVerifier() {
    }

    @Override
    public final BaseResp apply(BaseResp resp) {
        Precondition.checkSuccess(resp);
        return resp;
    }

}

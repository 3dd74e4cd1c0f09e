/*
 * Untyped RxJava map step for DictService.addDict: it casts each item to BaseResp, runs
 * Precondition.checkSuccess on it and emits the same object, so an exception from that check
 * becomes the stream's error.
 */
package com.pelvatix.supplychain.basic.provider;

import com.pelvatix.supplychain.base.domain.Precondition;
import com.pelvatix.supplychain.base.http.BaseResp;

import io.reactivex.functions.Function;

public final class BaseRespChecker implements Function {

    public final static BaseRespChecker instance = new BaseRespChecker();

    private BaseRespChecker() {
    }

    @Override
    public final Object apply(Object o) {
        final BaseResp resp = (BaseResp) o;
        Precondition.checkSuccess(resp);
        return resp;
    }

}

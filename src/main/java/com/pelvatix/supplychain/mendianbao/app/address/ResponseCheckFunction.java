/*
 * Singleton RxJava Function that passes each BaseResp through Precondition.checkSuccess and
 * returns it unchanged, so as a map step any exception from the check becomes a stream error.
 */
package com.pelvatix.supplychain.mendianbao.app.address;

import com.pelvatix.supplychain.base.domain.Precondition;
import com.pelvatix.supplychain.base.http.BaseResp;

import io.reactivex.functions.Function;

public final class ResponseCheckFunction implements Function<BaseResp, BaseResp> {
    public static final ResponseCheckFunction INSTANCE = new ResponseCheckFunction();

    private ResponseCheckFunction() {
    }

    @Override
    public BaseResp apply(BaseResp baseResp) {
        Precondition.checkSuccess(baseResp);
        return baseResp;
    }
}

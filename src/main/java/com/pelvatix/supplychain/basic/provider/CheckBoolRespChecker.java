/*
 * Untyped RxJava map step that casts each item to CheckWithBoolResp, runs
 * Precondition.checkSuccess on it and emits the same object. An item of any other type fails the
 * cast, and the stream ends with that error.
 */
package com.pelvatix.supplychain.basic.provider;

import com.pelvatix.supplychain.base.domain.Precondition;
import com.pelvatix.supplychain.base.http.CheckWithBoolResp;

import io.reactivex.functions.Function;

public final class CheckBoolRespChecker implements Function {

    public final static CheckBoolRespChecker INSTANCE = new CheckBoolRespChecker();

    private CheckBoolRespChecker() {
    }

    @Override
    public final Object apply(Object o) {
        final CheckWithBoolResp resp = (CheckWithBoolResp) o;
        Precondition.checkSuccess(resp);
        return resp;
    }

}

/*
 * An RxJava Function that runs Precondition.checkSuccess on a BaseResp and returns the same
 * response object unchanged, so it can sit in a map step of a chain.
 */
package com.pelvatix.supplychain.mendianbao.standardmain2.view.ris.good;

import com.pelvatix.supplychain.base.domain.Precondition;
import com.pelvatix.supplychain.base.http.BaseResp;

import io.reactivex.functions.Function;

/**
 * Passes the response on after checking that it succeeded.
 */
public final class CheckSuccessFunction implements Function<BaseResp, BaseResp> {
    public static final CheckSuccessFunction instance = new CheckSuccessFunction();

    /**
     * The constructor is private, so the shared instance is the only one; the class holds no
     * state.
     */
    private CheckSuccessFunction() {
    }

    @Override
    public final BaseResp apply(BaseResp resp) {
        Precondition.checkSuccess(resp);
        return resp;
    }

}

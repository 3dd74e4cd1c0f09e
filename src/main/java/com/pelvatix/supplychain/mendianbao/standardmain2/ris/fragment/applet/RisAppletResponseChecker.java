/*
 * Provides one shared RxJava mapping function that checks a BaseResp for success and returns it
 * unchanged.
 */
package com.pelvatix.supplychain.mendianbao.standardmain2.ris.fragment.applet;

import com.pelvatix.supplychain.base.domain.Precondition;
import com.pelvatix.supplychain.base.http.BaseResp;

import io.reactivex.functions.Function;

/**
 * Passes a response through after verifying that it reports success.
 */
public final class RisAppletResponseChecker implements Function {

    /**
     * Shared single instance; the private constructor prevents any others.
     */
    public static final RisAppletResponseChecker INSTANCE = new RisAppletResponseChecker();

    private RisAppletResponseChecker() {
    }

    @Override
    public final Object apply(Object obj) {
        // Input that is not a BaseResp fails here with ClassCastException.
        BaseResp resp = (BaseResp) obj;
        Precondition.checkSuccess(resp);
        return resp;
    }
}

package com.pelvatix.supplychain.mendianbao.app.analysis.composition;

import com.pelvatix.supplychain.base.domain.Precondition;
import com.pelvatix.supplychain.base.http.BaseResp;

import io.reactivex.functions.Function;

/**
 * A raw Function lets the same instance go into map on any stream of BaseResp. It returns the
 * response unchanged once checkSuccess passes.
 */
public final class SuccessChecker implements Function {

    public static final SuccessChecker INSTANCE = new SuccessChecker();

    private SuccessChecker() {}

    @Override
    public final Object apply(Object response) {
        // The cast fails for anything that is not a BaseResp, so use this only on API response
        // streams.
        BaseResp p = (BaseResp) response;
        Precondition.checkSuccess(p);
        return p;
    }
}

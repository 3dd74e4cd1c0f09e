package com.pelvatix.supplychain.mendianbao.app.scancode.scaninhouse;

import com.pelvatix.supplychain.base.domain.Precondition;
import com.pelvatix.supplychain.base.http.BaseResp;

import io.reactivex.functions.Function;

public final class ScanInhouseResultChecker implements Function<BaseResp, BaseResp> {
    /**
     * Stateless, so one shared instance serves every stream.
     */
    public static final ScanInhouseResultChecker INSTANCE = new ScanInhouseResultChecker();

    private ScanInhouseResultChecker() {
    }

    @Override
    public final BaseResp apply(BaseResp it) {
        Precondition.checkSuccess(it);
        return it;
    }
}

/*
 * Folds the second of two BaseResp values into the first through OrderDetailPresenter.mergeResp
 * and returns the first.
 */
package com.pelvatix.supplychain.mendianbao.app.order;

import com.pelvatix.supplychain.base.http.BaseResp;

import io.reactivex.functions.BiFunction;

/**
 * Stateless BiFunction, so one shared INSTANCE serves every zip or reduce of two responses.
 */
public final class BaseRespMerger implements BiFunction<BaseResp, BaseResp, BaseResp> {

    public static final BaseRespMerger INSTANCE = new BaseRespMerger();

    /**
     * Private, so INSTANCE is the only instance.
     */
    private BaseRespMerger() {
    }

    /**
     * Under reduce, the first response of the stream ends up holding all the others, each merged
     * in turn.
     */
    @Override
    public BaseResp apply(BaseResp billListBaseResp, BaseResp billListBaseResp2) throws Exception {
        // Merges in place: the first response is mutated by mergeResp and returned, so it must not
        // be shared with another subscriber that expects it unchanged.
        BaseResp ret = billListBaseResp;
        OrderDetailPresenter.mergeResp(ret, billListBaseResp2);
        return ret;
    }
}

/*
 * Stateless singleton RxJava map step that casts each item to HasGoodsResp, runs
 * Precondition.checkSuccess on it and emits the same object. A failed cast or check ends the
 * stream with that error.
 */
package com.pelvatix.supplychain.basic.provider;

import com.pelvatix.supplychain.base.domain.Precondition;
import com.pelvatix.supplychain.base.model.goods.HasGoodsResp;

import io.reactivex.functions.Function;

public final class HasGoodsRespChecker implements Function {

    public final static HasGoodsRespChecker INSTANCE = new HasGoodsRespChecker();

    private HasGoodsRespChecker() {
    }

    @Override
    public final Object apply(Object o) {
        final HasGoodsResp resp = (HasGoodsResp) o;
        Precondition.checkSuccess(resp);
        return resp;
    }

}

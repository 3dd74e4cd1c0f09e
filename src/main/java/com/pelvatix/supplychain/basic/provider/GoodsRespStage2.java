/*
 * Stateless singleton RxJava map step that casts each item to HasGoodsResp, passes it to
 * GoodsService.processGoodsStage2 and emits the same response for the next step.
 */
package com.pelvatix.supplychain.basic.provider;

import com.pelvatix.supplychain.base.model.goods.HasGoodsResp;

import io.reactivex.functions.Function;

public final class GoodsRespStage2 implements Function {

    private GoodsRespStage2() {
    }

    public final static GoodsRespStage2 instance = new GoodsRespStage2();

    @Override
    public final Object apply(Object o) throws Exception {
        final HasGoodsResp resp = (HasGoodsResp) o;
        GoodsService.processGoodsStage2(resp);
        return resp;
    }

}

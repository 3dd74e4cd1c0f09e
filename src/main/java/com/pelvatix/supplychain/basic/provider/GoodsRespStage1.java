/*
 * Stateless singleton RxJava map step that casts each item to HasGoodsResp, passes it to
 * GoodsService.processGoodsStage1 and emits the same response for the next step.
 */
package com.pelvatix.supplychain.basic.provider;

import com.pelvatix.supplychain.base.model.goods.HasGoodsResp;

import io.reactivex.functions.Function;

public final class GoodsRespStage1 implements Function {

    private GoodsRespStage1() {
    }

    public final static GoodsRespStage1 instance = new GoodsRespStage1();

    @Override
    public final Object apply(Object o) throws Exception {
        final HasGoodsResp resp = (HasGoodsResp) o;
        GoodsService.processGoodsStage1(resp);
        return resp;
    }

}

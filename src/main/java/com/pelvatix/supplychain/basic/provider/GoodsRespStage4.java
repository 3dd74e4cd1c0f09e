/*
 * Stateless singleton RxJava map step that casts each item to HasGoodsResp, passes it to
 * GoodsService.processGoodsStage4 and emits the same response for the next step.
 */
package com.pelvatix.supplychain.basic.provider;

import com.pelvatix.supplychain.base.model.goods.HasGoodsResp;

import io.reactivex.functions.Function;

public final class GoodsRespStage4 implements Function {

    private GoodsRespStage4() {
    }

    public final static GoodsRespStage4 instance = new GoodsRespStage4();

    @Override
    public final Object apply(Object o) throws Exception {
        final HasGoodsResp resp = (HasGoodsResp) o;
        GoodsService.processGoodsStage4(resp);
        return resp;
    }

}

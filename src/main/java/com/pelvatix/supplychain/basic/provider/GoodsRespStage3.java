/*
 * Stateless singleton RxJava map step that casts each item to HasGoodsResp, passes it to
 * GoodsService.processGoodsStage3 and emits the same response for the next step.
 */
package com.pelvatix.supplychain.basic.provider;

import com.pelvatix.supplychain.base.model.goods.HasGoodsResp;

import io.reactivex.functions.Function;

public final class GoodsRespStage3 implements Function {

    public final static GoodsRespStage3 instance = new GoodsRespStage3();

    private GoodsRespStage3() {
    }

    @Override
    public final Object apply(Object o) throws Exception {
        final HasGoodsResp resp = (HasGoodsResp) o;
        GoodsService.processGoodsStage3(resp);
        return resp;
    }

}

/*
 * Serves as an RxJava map step for goods-name repetition responses. It hands each response to
 * Precondition.checkSuccess and, when that check raises nothing, passes the same response on
 * unchanged.
 */
package com.pelvatix.supplychain.mendianbao.app.infrastructure.goods;

import com.pelvatix.supplychain.base.domain.Precondition;
import com.pelvatix.supplychain.base.model.goods.GoodsNameRepetitionResp;

import io.reactivex.functions.Function;

public final class GoodsNameRepetitionCheckFunction implements Function<GoodsNameRepetitionResp, GoodsNameRepetitionResp> {

    public static final GoodsNameRepetitionCheckFunction INSTANCE = new GoodsNameRepetitionCheckFunction();

    private GoodsNameRepetitionCheckFunction() {
    }

    @Override
    public final GoodsNameRepetitionResp apply(GoodsNameRepetitionResp source) {
        Precondition.checkSuccess(source);
        return source;
    }
}

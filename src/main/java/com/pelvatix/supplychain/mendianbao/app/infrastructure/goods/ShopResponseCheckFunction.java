package com.pelvatix.supplychain.mendianbao.app.infrastructure.goods;

import com.pelvatix.supplychain.base.domain.Precondition;
import com.pelvatix.supplychain.base.http.BaseResp;

import io.reactivex.functions.Function;

/**
 * Stateless RxJava step that lets a BaseResp pass through unchanged once Precondition.checkSuccess
 * accepts it. A rejected response ends the stream with an error.
 */
public final class ShopResponseCheckFunction implements Function<BaseResp<?>, BaseResp<?>> {

    public static final ShopResponseCheckFunction INSTANCE = new ShopResponseCheckFunction();

    private ShopResponseCheckFunction() {
    }

    @Override
    public final BaseResp<?> apply(BaseResp<?> source) {
        Precondition.checkSuccess(source);
        return source;
    }
}

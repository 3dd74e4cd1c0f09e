package com.pelvatix.supplychain.mendianbao.app.infrastructure.goods;

import com.pelvatix.supplychain.base.domain.Precondition;
import com.pelvatix.supplychain.base.http.BaseResp;

import io.reactivex.functions.Function;

/**
 * Stateless RxJava step that lets a BaseResp pass through unchanged once Precondition.checkSuccess
 * accepts it. A rejected response ends the stream with an error.
 */
public final class ShopResponseCheckFunction<T extends BaseResp> implements Function<T, T> {

    public static final ShopResponseCheckFunction INSTANCE = new ShopResponseCheckFunction();

    /**
     * The shared instance typed for the stream at the call site, so the next map step still sees
     * the response type.
     */
    @SuppressWarnings("unchecked")
    public static <T extends BaseResp> ShopResponseCheckFunction<T> instance() {
        return (ShopResponseCheckFunction<T>) INSTANCE;
    }

    private ShopResponseCheckFunction() {
    }

    @Override
    public final T apply(T source) {
        Precondition.checkSuccess(source);
        return source;
    }
}

/*
 * An RxJava Function that runs Precondition.checkSuccess on a BaseResp and passes the same
 * response on, for use as a map step in a response stream.
 */
package com.pelvatix.supplychain.mendianbao.app.orderpurchase.evaluate;

import com.pelvatix.supplychain.base.domain.Precondition;
import com.pelvatix.supplychain.base.http.BaseResp;

import io.reactivex.functions.Function;

public final class CheckSuccessFunction<T> implements Function<BaseResp<T>, BaseResp<T>> {
    public static final CheckSuccessFunction INSTANCE = new CheckSuccessFunction();


    private CheckSuccessFunction() {
    }

    /**
     * One raw INSTANCE is cast to any T; this holds because apply only returns its own input.
     */
    @SuppressWarnings("unchecked")
    public static <T> CheckSuccessFunction<T> getInstance() {
        return INSTANCE;
    }

    @Override
    public final BaseResp<T> apply(BaseResp<T> resp) {
        Precondition.checkSuccess(resp);
        return resp;
    }
}

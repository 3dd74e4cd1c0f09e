/*
 * RxJava map step that runs Precondition.checkSuccess on a BaseResp and passes the same object on;
 * one shared INSTANCE is used because the constructor is private.
 */
package com.pelvatix.supplychain.mendianbao.standardmain.order.detailflow;

import com.pelvatix.supplychain.base.domain.Precondition;
import com.pelvatix.supplychain.base.http.BaseResp;

import io.reactivex.functions.Function;

public final class SuccessCheckFunction implements Function {
    public static final SuccessCheckFunction INSTANCE = new SuccessCheckFunction();

    private SuccessCheckFunction() {
    }

    @Override
    public final Object apply(Object t) {
        BaseResp it = (BaseResp) t;
        Precondition.checkSuccess(it);
        return it;
    }
}

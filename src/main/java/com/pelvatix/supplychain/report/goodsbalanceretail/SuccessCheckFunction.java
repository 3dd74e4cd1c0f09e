/*
 * An RxJava mapping function that casts its input to BaseResp, runs Precondition.checkSuccess on
 * it, and returns the same response object rather than its data; the private constructor makes
 * CHECKER its only instance.
 */
package com.pelvatix.supplychain.report.goodsbalanceretail;

import com.pelvatix.supplychain.base.domain.Precondition;
import com.pelvatix.supplychain.base.http.BaseResp;

import io.reactivex.functions.Function;

/**
 * 检查是否请求成功，并返回原始对象
 */

public final class SuccessCheckFunction implements Function {

    public static final SuccessCheckFunction CHECKER = new SuccessCheckFunction();

    private SuccessCheckFunction() {
    }

    @Override
    public final Object apply(Object o) {
        BaseResp resp = (BaseResp) o;
        Precondition.checkSuccess(resp);
        return resp;
    }

}

/*
 * Provides one shared RxJava mapping function that runs each BaseResp through
 * Precondition.checkSuccess and hands the same response on, so response streams can insert the
 * check with map(ResponseCheckFunction.instance()).
 */
package com.pelvatix.supplychain.mendianbao.app.wms.in.receive.detail;

import com.pelvatix.supplychain.base.domain.Precondition;
import com.pelvatix.supplychain.base.http.BaseResp;

import io.reactivex.functions.Function;

public final class ResponseCheckFunction<T extends BaseResp> implements Function<T, T> {
    private static final ResponseCheckFunction INSTANCE = new ResponseCheckFunction();

    private ResponseCheckFunction() {}

    /**
     * 共享实例，按调用处的响应类型返回
     */
    @SuppressWarnings("unchecked")
    public static <T extends BaseResp> ResponseCheckFunction<T> instance() {
        // One instance serves every response type because generics are erased at runtime and apply
        // only returns its own argument.
        return (ResponseCheckFunction<T>) INSTANCE;
    }

    @Override
    public final T apply(T t) {
        Precondition.checkSuccess(t);
        return t;
    }
}

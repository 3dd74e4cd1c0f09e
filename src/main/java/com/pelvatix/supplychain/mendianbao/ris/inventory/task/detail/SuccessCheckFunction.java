package com.pelvatix.supplychain.mendianbao.ris.inventory.task.detail;

import com.pelvatix.supplychain.base.domain.Precondition;
import com.pelvatix.supplychain.base.http.BaseResp;

import io.reactivex.functions.Function;

/**
 * RxJava map step that runs the success check on a BaseResp and passes the same response on
 * unchanged. It is a stateless singleton.
 */
public final class SuccessCheckFunction<T extends BaseResp> implements Function<T, T> {

    public static final SuccessCheckFunction INSTANCE = new SuccessCheckFunction();

    /**
     * The shared instance typed for the response at the call site, so the next map step still
     * sees that response type.
     */
    @SuppressWarnings("unchecked")
    public static <T extends BaseResp> SuccessCheckFunction<T> instance() {
        return (SuccessCheckFunction<T>) INSTANCE;
    }

    private SuccessCheckFunction() {

    }

    @Override
    public final T apply(T resp) {
        Precondition.checkSuccess(resp);
        return resp;
    }
}

package com.pelvatix.supplychain.mendianbao.app.inventory.more;

import com.pelvatix.supplychain.base.domain.Precondition;
import com.pelvatix.supplychain.base.http.BaseResp;

import io.reactivex.functions.Function;

/**
 * Stateless RxJava map step: passes the response through only when Precondition.checkSuccess
 * accepts it; a failure surfaces as an error in the stream.
 */
public final class BaseRespChecker<T extends BaseResp> implements Function<T, T> {

    public static final BaseRespChecker INSTANCE = new BaseRespChecker();

    /**
     * The shared instance typed for the response at the call site, so the next map step still
     * sees that response type.
     */
    @SuppressWarnings("unchecked")
    public static <T extends BaseResp> BaseRespChecker<T> instance() {
        return (BaseRespChecker<T>) INSTANCE;
    }

    private BaseRespChecker() {
    }

    @Override
    public T apply(T resp) {
        Precondition.checkSuccess(resp);
        return resp;
    }
}

package com.pelvatix.supplychain.mendianbao.ris.templateinv.detail;

import com.pelvatix.supplychain.base.domain.Precondition;
import com.pelvatix.supplychain.base.http.BaseResp;

import io.reactivex.functions.Function;

/**
 * RxJava map step that lets Precondition.checkSuccess reject an
 * unsuccessful response, and passes it on unchanged.
 */
public final class BaseRespSuccessCheck<T extends BaseResp> implements Function<T, T> {

    /**
     * Stateless, so one shared instance serves every chain.
     */
    public static final BaseRespSuccessCheck INSTANCE = new BaseRespSuccessCheck();

    /**
     * The shared instance typed for the response at the call site, so the next map step still
     * sees that response type.
     */
    @SuppressWarnings("unchecked")
    public static <T extends BaseResp> BaseRespSuccessCheck<T> instance() {
        return (BaseRespSuccessCheck<T>) INSTANCE;
    }

    private BaseRespSuccessCheck() {
    }

    @Override
    public final T apply(T resp) {
        Precondition.checkSuccess(resp);
        return resp;
    }
}

/*
 * Marks a server response as checked by passing it to Precondition.checkSuccess and handing the
 * same object on, so that it can sit in an RxJava map step for any BaseResp type.
 */
package com.pelvatix.supplychain.mendianbao.standardmain2.shopstorer;

import com.pelvatix.supplychain.base.domain.Precondition;
import com.pelvatix.supplychain.base.http.BaseResp;

import io.reactivex.functions.Function;

/**
 * One raw instance serves every response type: apply only calls checkSuccess and returns its own
 * argument, so the unchecked cast in instance() never changes the object.
 */
public final class BaseRespChecker<T extends BaseResp> implements Function<T, T> {
    @SuppressWarnings("rawtypes")
    private static final BaseRespChecker INSTANCE = new BaseRespChecker();

    private BaseRespChecker() {}

    /** Shared checker, typed for the caller's response. */
    @SuppressWarnings("unchecked")
    public static <T extends BaseResp> BaseRespChecker<T> instance() {
        return INSTANCE;
    }

    @Override
    public T apply(T response) {
        // When checkSuccess throws inside an RxJava map, the stream ends with that error and the
        // response is not passed on.
        Precondition.checkSuccess(response);
        return response;
    }

}

package com.pelvatix.supplychain.mendianbao.ris.inventory.add.category;

import com.pelvatix.supplychain.base.domain.Precondition;
import com.pelvatix.supplychain.base.http.BaseResp;

import io.reactivex.functions.Function;

/**
 * Stateless check that throws unless the response reports success, and otherwise passes it through
 * unchanged.
 */
public final class CheckSuccessFunction<T> implements Function<BaseResp<T>, BaseResp<T>> {
    /**
     * One raw shared instance serves every response type, since the function keeps no state.
     */
    public static final CheckSuccessFunction INSTANCE = new CheckSuccessFunction();

    /**
     * The shared instance typed for the response at the call site, so the next map step still
     * sees that response type.
     */
    @SuppressWarnings("unchecked")
    public static <T> CheckSuccessFunction<T> instance() {
        return (CheckSuccessFunction<T>) INSTANCE;
    }

    private CheckSuccessFunction() {}

    @Override
    public final BaseResp<T> apply(BaseResp<T> resp) {
        Precondition.checkSuccess(resp);
        return resp;
    }
}

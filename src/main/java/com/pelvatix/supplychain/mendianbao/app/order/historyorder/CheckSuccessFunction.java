/*
 * Lets an RxJava chain check a bill-list response mid-stream. It passes the response to
 * Precondition.checkSuccess and returns the same object, so any exception that check throws ends
 * the stream with an error. The single INSTANCE is shared, because the function keeps no state.
 */
package com.pelvatix.supplychain.mendianbao.app.order.historyorder;

import com.pelvatix.supplychain.base.domain.Precondition;
import com.pelvatix.supplychain.base.http.BaseData;
import com.pelvatix.supplychain.base.http.BaseResp;
import com.pelvatix.supplychain.mendianbao.model.Bill;

import io.reactivex.functions.Function;

public final class CheckSuccessFunction implements Function<BaseResp<BaseData<Bill>>, BaseResp<BaseData<Bill>>> {

    /**
     * The private constructor makes this the only instance.
     */
    public static final CheckSuccessFunction INSTANCE = new CheckSuccessFunction();

    private CheckSuccessFunction() {
    }

    @Override
    public BaseResp<BaseData<Bill>> apply(BaseResp<BaseData<Bill>> baseResp) {
        Precondition.checkSuccess(baseResp);
        return baseResp;
    }
}

/*
 * Shared stateless RxJava step that runs Precondition.checkSuccess on each response and passes the
 * response on unchanged. Anything that check throws ends the stream with an error instead.
 */
package com.pelvatix.supplychain.mendianbao.standardmain.order.voucherflow;

import com.pelvatix.supplychain.base.domain.Precondition;
import com.pelvatix.supplychain.base.http.BaseResp;

import io.reactivex.functions.Function;

public final class SuccessCheckFunction implements Function<BaseResp, BaseResp> {
    public static final SuccessCheckFunction INSTANCE = new SuccessCheckFunction();


    private SuccessCheckFunction() {}

    @Override
    public BaseResp apply(final BaseResp resp) {
        Precondition.checkSuccess(resp);
        return resp;
    }
}

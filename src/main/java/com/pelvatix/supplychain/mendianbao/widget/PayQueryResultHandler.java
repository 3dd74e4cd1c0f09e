package com.pelvatix.supplychain.mendianbao.widget;

import com.pelvatix.supplychain.base.bean.pay.PayQueryRespV2;

import io.reactivex.functions.Function;

/**
 * Passes a pay query response through the dialog's check and returns it unchanged.
 */
public final class PayQueryResultHandler implements Function<PayQueryRespV2, PayQueryRespV2> {

    /**
     * Stateless, so one shared instance serves every stream.
     */
    public static final PayQueryResultHandler INSTANCE = new PayQueryResultHandler();

    private PayQueryResultHandler() {
    }

    @Override
    public final PayQueryRespV2 apply(PayQueryRespV2 payQueryRespV2) throws Exception {
        // Any exception thrown by the check propagates out of apply, and the stream gets an error
        // instead of the value.
        PayLoadingTipsDialog.checkPayQueryStatus(payQueryRespV2);
        return payQueryRespV2;
    }
}

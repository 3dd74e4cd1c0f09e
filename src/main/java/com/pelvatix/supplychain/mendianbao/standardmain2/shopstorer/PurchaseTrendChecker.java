/*
 * Passes the purchase-trend response through Precondition.checkSuccess and returns it unchanged,
 * so it can be used as an RxJava map step.
 */
package com.pelvatix.supplychain.mendianbao.standardmain2.shopstorer;

import com.pelvatix.supplychain.base.domain.Precondition;
import com.pelvatix.supplychain.mendianbao.model.PurchaseTrendResp;

import io.reactivex.functions.Function;

public final class PurchaseTrendChecker implements Function<PurchaseTrendResp, PurchaseTrendResp> {
    public static final PurchaseTrendChecker INSTANCE = new PurchaseTrendChecker();

    private PurchaseTrendChecker() {}

    @Override
    public PurchaseTrendResp apply(PurchaseTrendResp source) {
        // Anything checkSuccess throws here ends the stream with an error before any view code
        // runs.
        Precondition.checkSuccess(source);
        return source;
    }
}

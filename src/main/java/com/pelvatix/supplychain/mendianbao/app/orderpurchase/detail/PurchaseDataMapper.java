/*
 * RxJava Function kept as one shared stateless instance: it passes the incoming PurchaseData to
 * PurchaseDetailPresenter.access$7200 and emits that same object.
 */
package com.pelvatix.supplychain.mendianbao.app.orderpurchase.detail;

import com.pelvatix.supplychain.mendianbao.model.purchase.PurchaseData;

import io.reactivex.functions.Function;

public final class PurchaseDataMapper implements Function {
    public static final PurchaseDataMapper INSTANCE = new PurchaseDataMapper();

    private PurchaseDataMapper() {
    }

    @Override // io.reactivex.functions.Function
    public final Object apply(Object obj) throws Exception {
        // A value of any other type fails here with ClassCastException, which ends the stream with
        // an error.
        PurchaseData data = (PurchaseData) obj;
        PurchaseDetailPresenter.access$7200(data);
        return data;
    }
}

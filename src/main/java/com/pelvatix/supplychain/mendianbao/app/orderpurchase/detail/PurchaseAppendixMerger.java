/*
 * RxJava BiFunction kept as one shared stateless instance, used to combine two streams. It casts
 * both inputs and hands the purchase and its appendix to PurchaseDetailPresenter.access$7300.
 */
package com.pelvatix.supplychain.mendianbao.app.orderpurchase.detail;

import com.pelvatix.supplychain.mendianbao.model.purchase.PurchaseData;
import com.pelvatix.supplychain.mendianbao.model.voucher.AppendixData;

import io.reactivex.functions.BiFunction;

public final class PurchaseAppendixMerger implements BiFunction {
    public static final PurchaseAppendixMerger INSTANCE = new PurchaseAppendixMerger();

    private PurchaseAppendixMerger() {
    }

    @Override // io.reactivex.functions.BiFunction
    public final Object apply(Object purchase, Object appendix) throws Exception {
        PurchaseData data = (PurchaseData) purchase;
        PurchaseDetailPresenter.access$7300(data, (AppendixData) appendix);
        // The merged result is the same PurchaseData instance, so downstream operators receive the
        // purchase, not the appendix.
        return data;
    }
}

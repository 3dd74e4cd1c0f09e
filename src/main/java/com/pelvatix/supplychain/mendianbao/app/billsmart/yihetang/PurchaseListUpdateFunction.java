/*
 * Maps an RxJava emission, cast to a List, by passing it with the held details and PurchaseData to
 * SmartYhtOrderDetailPresenter.mergeGiftPrices, then emits that same PurchaseData instance in
 * place of the input.
 */
package com.pelvatix.supplychain.mendianbao.app.billsmart.yihetang;

import com.pelvatix.supplychain.mendianbao.model.purchase.PurchaseData;

import io.reactivex.functions.Function;

import java.util.List;

public final class PurchaseListUpdateFunction implements Function {
    private final List details;

    private final PurchaseData purchaseData;

    public PurchaseListUpdateFunction(List details, PurchaseData purchaseData) {
        this.details = details;
        this.purchaseData = purchaseData;
    }

    @Override
    public final Object apply(Object obj) throws Exception {
        SmartYhtOrderDetailPresenter.mergeGiftPrices(this.details, this.purchaseData, (List) obj);
        return this.purchaseData;
    }
}

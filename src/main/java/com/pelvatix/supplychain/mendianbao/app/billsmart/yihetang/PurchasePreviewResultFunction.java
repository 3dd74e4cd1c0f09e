package com.pelvatix.supplychain.mendianbao.app.billsmart.yihetang;

import com.pelvatix.supplychain.base.model.HttpResult;
import com.pelvatix.supplychain.mendianbao.model.purchase.PurchaseData;

import io.reactivex.functions.Function;

public final class PurchasePreviewResultFunction implements Function {
    private final PurchaseData purchaseData;

    public PurchasePreviewResultFunction(PurchaseData purchaseData) {
        this.purchaseData = purchaseData;
    }

    @Override
    public final Object apply(Object obj) throws Exception {
        // Lets the presenter apply the HTTP result to purchaseData, then emits that same instance
        // so later stages see its updated state.
        SmartYhtOrderPreviewPresenter.access$7300(this.purchaseData, (HttpResult) obj);
        return this.purchaseData;
    }
}

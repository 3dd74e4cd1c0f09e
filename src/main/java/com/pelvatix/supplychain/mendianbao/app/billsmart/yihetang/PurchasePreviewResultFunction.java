package com.pelvatix.supplychain.mendianbao.app.billsmart.yihetang;

import com.pelvatix.supplychain.base.UseCaseException;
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
        // Applies the delivery cost result to purchaseData, as the presenter's own delivery cost
        // step does, then emits that same instance so later stages see its updated state.
        HttpResult result = (HttpResult) obj;
        if (!result.isSuccess()) {
            throw new UseCaseException(result.getCode(), result.getMsg());
        }
        this.purchaseData.getRecord().setTotalPrice(result.getTotalPrice());
        this.purchaseData.getRecord().setDeliveryCostAmount(result.getDeliveryCostAmount());
        return this.purchaseData;
    }
}

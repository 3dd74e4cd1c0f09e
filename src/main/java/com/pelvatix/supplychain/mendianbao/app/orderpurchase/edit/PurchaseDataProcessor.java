/*
 * Passes each PurchaseData through PurchaseEditPresenter.access$7300 in an RxJava map step and
 * emits the same object, so whatever that call changes stays on the emitted item.
 */
package com.pelvatix.supplychain.mendianbao.app.orderpurchase.edit;

import com.pelvatix.supplychain.mendianbao.model.purchase.PurchaseData;

import io.reactivex.functions.Function;

/**
 * FileName: PurchaseDataProcessor
 */
public final class PurchaseDataProcessor implements Function {
    public static final PurchaseDataProcessor INSTANCE;

    static {
        INSTANCE = new PurchaseDataProcessor();
    }

    private PurchaseDataProcessor() {
    }

    @Override
    public Object apply(Object obj) throws Exception {
        PurchaseData data = (PurchaseData) obj;
        PurchaseEditPresenter.access$7300(data);
        return data;
    }
}

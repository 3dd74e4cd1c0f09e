/*
 * Merges a list with a PurchaseData in an RxJava BiFunction step:
 * PurchaseEditPresenter.access$7400 gets both, and the second argument, the PurchaseData, is what
 * moves downstream.
 */
package com.pelvatix.supplychain.mendianbao.app.orderpurchase.edit;

import com.pelvatix.supplychain.mendianbao.model.purchase.PurchaseData;

import io.reactivex.functions.BiFunction;

import java.util.List;

/**
 * FileName: PurchaseDataMerger
 */
public final class PurchaseDataMerger implements BiFunction {
    public static final PurchaseDataMerger INSTANCE;

    static {
        INSTANCE = new PurchaseDataMerger();
    }

    private PurchaseDataMerger() {
    }

    @Override
    public Object apply(Object first, Object second) throws Exception {
        // Source order matters here: the list stream must be first, or these casts fail.
        List list = (List) first;
        PurchaseData data = (PurchaseData) second;
        PurchaseEditPresenter.access$7400(list, data);
        return data;
    }
}

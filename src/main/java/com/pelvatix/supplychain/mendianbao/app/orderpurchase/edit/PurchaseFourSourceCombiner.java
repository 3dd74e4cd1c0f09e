/*
 * Joins four RxJava sources into one purchase result: two BaseData values, a List and a
 * PurchaseData go in that order to PurchaseEditPresenter.access$7200, and the PurchaseData object
 * is emitted.
 */
package com.pelvatix.supplychain.mendianbao.app.orderpurchase.edit;

import com.pelvatix.supplychain.base.http.BaseData;
import com.pelvatix.supplychain.mendianbao.model.purchase.PurchaseData;

import io.reactivex.functions.Function4;

import java.util.List;

/**
 * FileName: PurchaseFourSourceCombiner
 */
public final class PurchaseFourSourceCombiner implements Function4 {
    public static final PurchaseFourSourceCombiner INSTANCE;

    static {
        INSTANCE = new PurchaseFourSourceCombiner();
    }

    private PurchaseFourSourceCombiner() {
    }

    @Override
    public Object apply(Object first, Object second, Object third, Object fourth) throws Exception {
        // Sources must arrive in this order, or these casts throw ClassCastException.
        BaseData data = (BaseData) first;
        BaseData data2 = (BaseData) second;
        List list = (List) third;
        PurchaseData data3 = (PurchaseData) fourth;
        PurchaseEditPresenter.access$7200(data, data2, list, data3);
        return data3;
    }
}

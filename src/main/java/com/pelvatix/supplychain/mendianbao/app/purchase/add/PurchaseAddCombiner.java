/*
 * Four-input RxJava combiner: it passes both leading BaseData values, the item list and the fourth
 * BaseData to PurchaseAddPresenter.combine. It then returns that fourth argument, the object
 * combine received.
 */
package com.pelvatix.supplychain.mendianbao.app.purchase.add;

import com.pelvatix.supplychain.base.http.BaseData;

import io.reactivex.functions.Function4;

import java.util.List;

public final class PurchaseAddCombiner implements Function4<BaseData, BaseData, List, BaseData, BaseData> {

    public static final PurchaseAddCombiner INSTANCE = new PurchaseAddCombiner();

    private PurchaseAddCombiner() {
    }

    @Override
    public BaseData apply(
            BaseData d1,
            BaseData d2,
            List items,
            BaseData data) throws Exception {
        PurchaseAddPresenter.combine(d1, d2, items, data);
        return data;
    }
}

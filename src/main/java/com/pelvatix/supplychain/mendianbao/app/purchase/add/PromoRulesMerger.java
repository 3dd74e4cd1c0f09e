/*
 * A stateless RxJava BiFunction for pairing two BaseData results. Everyone shares the single
 * INSTANCE. It hands both values to PurchaseAddPresenter.findBestMatch for that call's effect,
 * then emits d1.
 */
package com.pelvatix.supplychain.mendianbao.app.purchase.add;

import com.pelvatix.supplychain.base.http.BaseData;

import io.reactivex.functions.BiFunction;

/**
 * Combines two BaseData values by passing both to findBestMatch and emitting the first one.
 */
public final class PromoRulesMerger implements BiFunction<BaseData, BaseData, BaseData> {

    /**
     * The private constructor makes this the only instance.
     */
    public static final PromoRulesMerger INSTANCE = new PromoRulesMerger();

    private PromoRulesMerger() {
    }

    @Override
    public BaseData apply(BaseData d1,
                          BaseData d2) throws Exception {
        PurchaseAddPresenter.findBestMatch(d1, d2);
        // d1 is returned whatever findBestMatch decides, so d2 never reaches downstream.
        return d1;
    }
}

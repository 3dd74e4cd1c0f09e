/*
 * Combines two BaseData values in an RxJava BiFunction step: both go to
 * PurchaseEditPresenter.keepFirst, and the first object itself, not a new one, is the result.
 */
package com.pelvatix.supplychain.mendianbao.app.orderpurchase.edit;

import com.pelvatix.supplychain.base.http.BaseData;

import io.reactivex.functions.BiFunction;

/**
 * FileName: BaseDataCombiner
 */
public final class BaseDataCombiner implements BiFunction {
    public static final BaseDataCombiner INSTANCE;

    static {
        INSTANCE = new BaseDataCombiner();
    }

    private BaseDataCombiner() {
    }

    @Override
    public Object apply(Object first, Object second) throws Exception {
        BaseData data = (BaseData) first;
        PurchaseEditPresenter.keepFirst(data, (BaseData) second);
        return data;
    }
}

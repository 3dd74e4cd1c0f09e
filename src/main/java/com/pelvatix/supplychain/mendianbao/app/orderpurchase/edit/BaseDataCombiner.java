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
    public Object apply(Object obj, Object obj2) throws Exception {
        BaseData data = (BaseData) obj;
        PurchaseEditPresenter.keepFirst(data, (BaseData) obj2);
        return data;
    }
}

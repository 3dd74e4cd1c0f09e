package com.pelvatix.supplychain.mendianbao.app.distribution.purchase;

import com.pelvatix.supplychain.base.http.BaseData;

import io.reactivex.functions.Function;

/** Merges the emitted data into the held data and emits the held data. */
public final class BaseDataMergeFunction implements Function {

    /**
     * The caller's instance is kept, so every apply merges into the same object and the results
     * build up across emissions.
     */
    private final BaseData data;

    public BaseDataMergeFunction(BaseData data) {
        this.data = data;
    }

    @Override
    public final Object apply(Object o) throws Exception {
        BaseData data = this.data;
        PurchaseBoardPresenter.mergeAppendix(data, (BaseData) o);
        return data;
    }
}

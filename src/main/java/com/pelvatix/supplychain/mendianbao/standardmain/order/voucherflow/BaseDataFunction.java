/*
 * Shared stateless RxJava step that runs VOrderPresenter.filterSupplies on each BaseData and
 * passes the same object on, so later steps see the filtered data.
 */
package com.pelvatix.supplychain.mendianbao.standardmain.order.voucherflow;

import com.pelvatix.supplychain.base.http.BaseData;

import io.reactivex.functions.Function;

public final class BaseDataFunction implements Function<BaseData, BaseData> {
    public static final BaseDataFunction INSTANCE = new BaseDataFunction();

    private BaseDataFunction() {}

    @Override
    public BaseData apply(final BaseData data) {
        VOrderPresenter.filterSupplies(data);
        return data;
    }
}

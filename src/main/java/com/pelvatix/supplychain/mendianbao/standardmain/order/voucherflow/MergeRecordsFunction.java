/*
 * Adapts VOrderPresenter.mergeRecords to RxJava's BiFunction for zipping a BaseData with a List:
 * both go to mergeRecords, and the same BaseData instance is emitted.
 */
package com.pelvatix.supplychain.mendianbao.standardmain.order.voucherflow;

import com.pelvatix.supplychain.base.http.BaseData;

import io.reactivex.functions.BiFunction;

import java.util.List;

public final class MergeRecordsFunction implements BiFunction {
    public static final MergeRecordsFunction instance = new MergeRecordsFunction();

    private MergeRecordsFunction() {
    }

    @Override
    public final Object apply(Object t1, Object t2) throws Exception {
        BaseData data = (BaseData) t1;
        VOrderPresenter.mergeRecords(data, (List) t2);
        return data;
    }

}

/*
 * Adapts VOrderPresenter.mergeBalance to RxJava's Function3 so three BaseData emissions can be
 * zipped: all three go to mergeBalance, and the third is emitted, carrying whatever that call
 * changed on it.
 */
package com.pelvatix.supplychain.mendianbao.standardmain.order.voucherflow;

import com.pelvatix.supplychain.base.http.BaseData;

import io.reactivex.functions.Function3;

public final class MergeBalanceFunction implements Function3 {
    public static final MergeBalanceFunction instance = new MergeBalanceFunction();

    private MergeBalanceFunction() {
    }

    @Override
    public final Object apply(Object first, Object second, Object t3) throws Exception {
        BaseData firstData = (BaseData) first;
        BaseData secondData = (BaseData) second;
        BaseData thirdData = (BaseData) t3;
        VOrderPresenter.mergeBalance(firstData, secondData, thirdData);
        return thirdData;
    }

}

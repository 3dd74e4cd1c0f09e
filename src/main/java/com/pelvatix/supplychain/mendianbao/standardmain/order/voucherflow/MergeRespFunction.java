/*
 * Adapts VOrderPresenter.mergeResp to RxJava's Function3: two BaseData results and a BaseResp go
 * to mergeResp, and the BaseResp is emitted, so zipping three requests ends with the response
 * object.
 */
package com.pelvatix.supplychain.mendianbao.standardmain.order.voucherflow;

import com.pelvatix.supplychain.base.http.BaseData;
import com.pelvatix.supplychain.base.http.BaseResp;

import io.reactivex.functions.Function3;

public final class MergeRespFunction implements Function3 {
    public static final MergeRespFunction instance = new MergeRespFunction();

    private MergeRespFunction() {
    }

    @Override
    public final Object apply(Object first, Object second, Object t3) throws Exception {
        BaseData firstData = (BaseData) first;
        BaseData secondData = (BaseData) second;
        BaseResp resp = (BaseResp) t3;
        VOrderPresenter.mergeResp(firstData, secondData, resp);
        return resp;
    }

}

/*
 * Pass-through RxJava map step: apply runs Precondition.checkSuccess on a gain-loss BaseResp and
 * returns the same object, so loadGainLoss can check the response before unwrapping it; the
 * private constructor leaves INSTANCE as the shared instance.
 */
package com.pelvatix.supplychain.mendianbao.businesscenter.home;

import com.pelvatix.supplychain.base.bean.GainLossData;
import com.pelvatix.supplychain.base.domain.Precondition;
import com.pelvatix.supplychain.base.http.BaseResp;

import io.reactivex.functions.Function;

final class BaseRespChecker implements Function<BaseResp<GainLossData>, BaseResp<GainLossData>> {

    static final BaseRespChecker INSTANCE = new BaseRespChecker();

    private BaseRespChecker() {
    }

    @Override
    public final BaseResp<GainLossData> apply(BaseResp<GainLossData> resp) {
        Precondition.checkSuccess(resp);
        return resp;
    }
}

/*
 * A stateless RxJava map step that runs Precondition.checkSuccess on each response and passes that
 * same response on, shared through one INSTANCE since it holds no state.
 */
package com.pelvatix.supplychain.mendianbao.ris.inventory.task;

import com.pelvatix.supplychain.base.domain.Precondition;
import com.pelvatix.supplychain.base.http.BaseResp;

import io.reactivex.functions.Function;

public final class CheckSuccessFunction implements Function<BaseResp, BaseResp> {
    public static final CheckSuccessFunction INSTANCE = new CheckSuccessFunction();

    private CheckSuccessFunction() {
    }

    @Override
    public final BaseResp apply(BaseResp resp) {
        Precondition.checkSuccess(resp);
        return resp;
    }
}

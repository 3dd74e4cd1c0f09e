/*
 * An RxJava mapping step that returns a BaseResp unchanged once Precondition.checkSuccess accepts
 * it. It keeps no state, so one shared instance serves every stream.
 */
package com.pelvatix.supplychain.mendianbao.app.warehouse.goods;

import com.pelvatix.supplychain.base.domain.Precondition;
import com.pelvatix.supplychain.base.http.BaseResp;

import io.reactivex.functions.Function;

public final class CheckSuccessFunction implements Function<BaseResp, BaseResp> {

    public static final CheckSuccessFunction instance = new CheckSuccessFunction();

    private CheckSuccessFunction() {

    }

    @Override
    public BaseResp apply(BaseResp resp) throws Exception {
        Precondition.checkSuccess(resp);
        return resp;
    }
}

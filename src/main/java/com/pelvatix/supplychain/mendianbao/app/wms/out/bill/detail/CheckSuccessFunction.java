/*
 * Implements an RxJava mapping step that runs Precondition.checkSuccess on each response and then
 * passes the same response on unchanged.
 */
package com.pelvatix.supplychain.mendianbao.app.wms.out.bill.detail;

import com.pelvatix.supplychain.base.domain.Precondition;
import com.pelvatix.supplychain.base.http.BaseResp;

import io.reactivex.functions.Function;

public final class CheckSuccessFunction implements Function<BaseResp, BaseResp> {

    /**
     * One shared instance serves every stream, since the class keeps no state and its constructor
     * is private.
     */
    public static final CheckSuccessFunction INSTANCE = new CheckSuccessFunction();

    private CheckSuccessFunction() {
    }

    @Override
    public final BaseResp apply(BaseResp resp) {
        Precondition.checkSuccess(resp);
        return resp;
    }
}

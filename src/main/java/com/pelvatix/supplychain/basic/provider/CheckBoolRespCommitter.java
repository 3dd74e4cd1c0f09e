/*
 * Untyped RxJava map step that casts each item to CheckWithBoolResp, hands it to
 * GoodsService.commitBoolResp and emits the same response. Whatever that call does, the value
 * reaching the next step is unchanged.
 */
package com.pelvatix.supplychain.basic.provider;

import com.pelvatix.supplychain.base.http.CheckWithBoolResp;

import io.reactivex.functions.Function;

public final class CheckBoolRespCommitter implements Function {

    private CheckBoolRespCommitter() {
    }

    public final static CheckBoolRespCommitter instance = new CheckBoolRespCommitter();

    @Override
    public final Object apply(Object o) throws Exception {
        final CheckWithBoolResp resp = (CheckWithBoolResp) o;
        GoodsService.commitBoolResp(resp);
        return resp;
    }

}

/*
 * Untyped RxJava map step that casts each item to CheckWithBoolResp, hands it to
 * GoodsService.verifyBoolResp and emits the same response. An exception from that call becomes the
 * stream's error.
 */
package com.pelvatix.supplychain.basic.provider;

import com.pelvatix.supplychain.base.http.CheckWithBoolResp;

import io.reactivex.functions.Function;

public final class CheckBoolRespHandler implements Function {

    private CheckBoolRespHandler() {
    }

    public final static CheckBoolRespHandler instance = new CheckBoolRespHandler();

    @Override
    public final Object apply(Object o) throws Exception {
        final CheckWithBoolResp resp = (CheckWithBoolResp) o;
        GoodsService.verifyBoolResp(resp);
        return resp;
    }

}

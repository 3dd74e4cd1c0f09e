/*
 * Rx mapping step that runs StandardMain2Presenter.checkWxNotBound on a binding-status response
 * and returns the response unchanged; the check's exception ends the stream, and its return value
 * is ignored.
 */
package com.pelvatix.supplychain.mendianbao.standardmain2;

import com.pelvatix.supplychain.base.http.BaseResp;

import io.reactivex.functions.Function;

public final class WxBindCheckFunction implements Function {
    public static final WxBindCheckFunction INSTANCE = new WxBindCheckFunction();

    private WxBindCheckFunction() {
    }

    @Override
    public final Object apply(Object value) throws Exception {
        BaseResp response = (BaseResp) value;
        StandardMain2Presenter.checkWxNotBound(response);
        return response;
    }
}

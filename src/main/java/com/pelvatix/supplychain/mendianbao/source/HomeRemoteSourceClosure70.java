/*
 * Bridges a ShopMallCallback reply to a generic Callback, but counts a successful call as loaded
 * only when the reply's isHas flag is set. Transport and server failures go straight to
 * callback.onError.
 */
package com.pelvatix.supplychain.mendianbao.source;

import com.pelvatix.supplychain.base.Callback;
import com.pelvatix.supplychain.base.UseCaseException;
import com.pelvatix.supplychain.base.model.HttpResult;
import com.pelvatix.supplychain.mendianbao.http.ShopMallCallback;

class HomeRemoteSourceClosure70
extends ShopMallCallback<Object> {
    final HomeRemoteSource source;
    final Callback callback;

    HomeRemoteSourceClosure70(HomeRemoteSource source, Callback callback) {
        this.source = source;
        this.callback = callback;
    }

    @Override
    public void handleError(UseCaseException useCaseException) {
        this.callback.onError(useCaseException);
    }

    @Override
    public void handleSuccess(HttpResult<Object> respData) {
        // A false isHas is still reported as an error, with code "001" and a fixed message. For
        // that reply onLoaded never runs, so callers see one outcome per call.
        if (respData.isHas()) {
            this.callback.onLoaded(respData.getData());
        } else {
            this.callback.onError(new UseCaseException("001", "\u8be5\u54c1\u9879\u5df2\u7ecf\u751f\u6210\u8fc7\u5355\u636e\uff0c\u4e0d\u80fd\u5220\u9664~"));
        }
    }
}

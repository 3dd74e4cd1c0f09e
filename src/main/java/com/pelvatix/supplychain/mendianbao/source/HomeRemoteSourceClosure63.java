/*
 * Bridges a ShopMallCallback reply to a generic Callback. Errors are forwarded as they arrive. A
 * success delivers just the reply's result code to callback.onLoaded, not its data, so the caller
 * gets a status value rather than content.
 */
package com.pelvatix.supplychain.mendianbao.source;

import com.pelvatix.supplychain.base.Callback;
import com.pelvatix.supplychain.base.UseCaseException;
import com.pelvatix.supplychain.base.model.HttpResult;
import com.pelvatix.supplychain.mendianbao.http.ShopMallCallback;

class HomeRemoteSourceClosure63
extends ShopMallCallback<Object> {
    final HomeRemoteSource source;
    final Callback callback;

    HomeRemoteSourceClosure63(HomeRemoteSource source, Callback callback) {
        this.source = source;
        this.callback = callback;
    }

    @Override
    public void handleError(UseCaseException useCaseException) {
        this.callback.onError(useCaseException);
    }

    @Override
    public void handleSuccess(HttpResult<Object> respData) {
        this.callback.onLoaded(respData.getResultCode());
    }
}

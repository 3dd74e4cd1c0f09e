/*
 * Bridges a ShopMallCallback reply to a generic Callback. Failures go unchanged to
 * callback.onError. A success hands the reply's untyped data payload to callback.onLoaded with no
 * filtering.
 */
package com.pelvatix.supplychain.mendianbao.source;

import com.pelvatix.supplychain.base.Callback;
import com.pelvatix.supplychain.base.UseCaseException;
import com.pelvatix.supplychain.base.model.HttpResult;
import com.pelvatix.supplychain.mendianbao.http.ShopMallCallback;

class HomeRemoteSourceClosure72
extends ShopMallCallback<Object> {
    final HomeRemoteSource source;
    final Callback callback;

    HomeRemoteSourceClosure72(HomeRemoteSource source, Callback callback) {
        this.source = source;
        this.callback = callback;
    }

    @Override
    public void handleError(UseCaseException useCaseException) {
        this.callback.onError(useCaseException);
    }

    @Override
    public void handleSuccess(HttpResult<Object> respData) {
        this.callback.onLoaded(respData.getData());
    }
}

/*
 * Bridges a ShopMallCallback reply to a generic Callback. Unlike the isHas-based bridges, it tests
 * the reply's isDate flag before accepting the data.
 */
package com.pelvatix.supplychain.mendianbao.source;

import com.pelvatix.supplychain.base.Callback;
import com.pelvatix.supplychain.base.UseCaseException;
import com.pelvatix.supplychain.base.model.HttpResult;
import com.pelvatix.supplychain.mendianbao.http.ShopMallCallback;

class HomeRemoteSourceClosure74
extends ShopMallCallback<Object> {
    final HomeRemoteSource source;
    final Callback callback;

    HomeRemoteSourceClosure74(HomeRemoteSource source, Callback callback) {
        this.source = source;
        this.callback = callback;
    }

    @Override
    public void handleError(UseCaseException useCaseException) {
        this.callback.onError(useCaseException);
    }

    @Override
    public void handleSuccess(HttpResult<Object> respData) {
        // When isDate is true the data is delivered. Otherwise a UseCaseException with code "001"
        // and a fixed message goes to onError, so a reply the server marked as rejected never
        // reaches onLoaded.
        if (respData.isDate()) {
            this.callback.onLoaded(respData.getData());
        } else {
            this.callback.onError(new UseCaseException("001", "\u8be5\u54c1\u9879\u540d\u79f0\u91cd\u590d\uff0c\u4e0d\u80fd\u65b0\u589e~"));
        }
    }
}

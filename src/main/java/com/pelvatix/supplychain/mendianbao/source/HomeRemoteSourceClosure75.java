/*
 * Bridges an ScmCallback reply to a generic Callback through ScmCallback's onError and onSuccess
 * hooks. Failures are forwarded unchanged, and a success hands its untyped data to
 * callback.onLoaded.
 */
package com.pelvatix.supplychain.mendianbao.source;

import com.pelvatix.supplychain.base.Callback;
import com.pelvatix.supplychain.base.UseCaseException;
import com.pelvatix.supplychain.base.model.HttpResult;
import com.pelvatix.supplychain.mendianbao.http.ScmCallback;

class HomeRemoteSourceClosure75
extends ScmCallback<Object> {
    final HomeRemoteSource source;
    final Callback callback;

    HomeRemoteSourceClosure75(HomeRemoteSource source, Callback callback) {
        this.source = source;
        this.callback = callback;
    }

    @Override
    public void onError(UseCaseException useCaseException) {
        this.callback.onError(useCaseException);
    }

    @Override
    public void onSuccess(HttpResult<Object> respData) {
        this.callback.onLoaded(respData.getData());
    }
}

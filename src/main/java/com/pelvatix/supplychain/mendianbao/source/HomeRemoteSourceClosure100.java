/*
 * Adapts a network response callback so that a successful call gives the caller's Callback only
 * the bill ID taken from the HttpResult, while a UseCaseException is passed to onError unchanged.
 */
package com.pelvatix.supplychain.mendianbao.source;

import com.pelvatix.supplychain.base.Callback;
import com.pelvatix.supplychain.base.UseCaseException;
import com.pelvatix.supplychain.base.model.HttpResult;
import com.pelvatix.supplychain.mendianbao.http.ScmCallback;

class HomeRemoteSourceClosure100 extends ScmCallback<Object> {
    final HomeRemoteSource source;
    final Callback callback;

    HomeRemoteSourceClosure100(HomeRemoteSource source, Callback callback) {
        this.source = source;
        this.callback = callback;
    }

    /**
     * Only getBillID is read here, and the result's data payload is ignored, so onLoaded receives
     * the ID on its own.
     */
    @Override
    public void onSuccess(HttpResult<Object> result) {
        this.callback.onLoaded(result.getBillID());
    }

    @Override
    public void onError(UseCaseException e) {
        this.callback.onError(e);
    }
}

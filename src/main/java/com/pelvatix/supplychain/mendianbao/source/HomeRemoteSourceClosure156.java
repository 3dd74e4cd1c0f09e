/*
 * Sends the untyped payload of a response to a Callback's onLoaded and forwards any
 * UseCaseException to its onError.
 */
package com.pelvatix.supplychain.mendianbao.source;

import com.pelvatix.supplychain.base.Callback;
import com.pelvatix.supplychain.base.UseCaseException;
import com.pelvatix.supplychain.base.model.HttpResult;
import com.pelvatix.supplychain.mendianbao.http.ScmCallback;

class HomeRemoteSourceClosure156 extends ScmCallback<Object> {
    final HomeRemoteSource source;
    final Callback callback;

    HomeRemoteSourceClosure156(HomeRemoteSource source, Callback callback) {
        this.source = source;
        this.callback = callback;
    }

    /**
     * getData is handed on as an Object with no inspection, so any shape or null value reaches the
     * receiver unchanged.
     */
    @Override
    public void onSuccess(HttpResult<Object> result) {
        this.callback.onLoaded(result.getData());
    }

    @Override
    public void onError(UseCaseException e) {
        this.callback.onError(e);
    }
}

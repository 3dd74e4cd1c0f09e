/*
 * Forwards the whole HttpResult, not just its data, to a Callback on success, and forwards errors
 * to onError.
 */
package com.pelvatix.supplychain.mendianbao.source;

import com.pelvatix.supplychain.base.Callback;
import com.pelvatix.supplychain.base.UseCaseException;
import com.pelvatix.supplychain.base.model.HttpResult;
import com.pelvatix.supplychain.mendianbao.http.ScmCallback;

class HomeRemoteSourceClosure147 extends ScmCallback<Object> {
    final HomeRemoteSource source;
    final Callback callback;

    HomeRemoteSourceClosure147(HomeRemoteSource source, Callback callback) {
        this.source = source;
        this.callback = callback;
    }

    /**
     * Passing the full result lets the receiver of onLoaded read the wrapper itself as well as its
     * Object-typed data.
     */
    @Override
    public void onSuccess(HttpResult<Object> result) {
        this.callback.onLoaded(result);
    }

    @Override
    public void onError(UseCaseException e) {
        this.callback.onError(e);
    }
}

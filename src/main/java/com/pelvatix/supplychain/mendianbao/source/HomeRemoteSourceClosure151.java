/*
 * Delivers the AdResp payload of a response to a Callback's onLoaded and forwards any
 * UseCaseException to onError.
 */
package com.pelvatix.supplychain.mendianbao.source;

import com.pelvatix.supplychain.base.Callback;
import com.pelvatix.supplychain.base.UseCaseException;
import com.pelvatix.supplychain.base.model.HttpResult;
import com.pelvatix.supplychain.mendianbao.http.ScmCallback;
import com.pelvatix.supplychain.mendianbao.model.AdResp;

class HomeRemoteSourceClosure151 extends ScmCallback<AdResp> {
    final HomeRemoteSource source;
    final Callback callback;

    HomeRemoteSourceClosure151(HomeRemoteSource source, Callback callback) {
        this.source = source;
        this.callback = callback;
    }

    /**
     * Only getData is handed on and it is not null-checked, so the receiver decides what an absent
     * AdResp means.
     */
    @Override
    public void onSuccess(HttpResult<AdResp> result) {
        this.callback.onLoaded(result.getData());
    }

    @Override
    public void onError(UseCaseException e) {
        this.callback.onError(e);
    }
}

/*
 * Hands the DeliverBean list from a response to a Callback unchanged, and routes failures to
 * onError.
 */
package com.pelvatix.supplychain.mendianbao.source;

import com.pelvatix.supplychain.base.Callback;
import com.pelvatix.supplychain.base.UseCaseException;
import com.pelvatix.supplychain.base.model.HttpResult;
import com.pelvatix.supplychain.base.model.supply.DeliverBean;
import com.pelvatix.supplychain.mendianbao.http.ScmCallback;

import java.util.List;

class HomeRemoteSourceClosure142 extends ScmCallback<List<DeliverBean>> {
    final HomeRemoteSource source;
    final Callback callback;

    HomeRemoteSourceClosure142(HomeRemoteSource source, Callback callback) {
        this.source = source;
        this.callback = callback;
    }

    /**
     * getData is passed exactly as returned, with no empty-list substitution, so a null list would
     * reach onLoaded as null.
     */
    @Override
    public void onSuccess(HttpResult<List<DeliverBean>> result) {
        this.callback.onLoaded(result.getData());
    }

    @Override
    public void onError(UseCaseException e) {
        this.callback.onError(e);
    }
}

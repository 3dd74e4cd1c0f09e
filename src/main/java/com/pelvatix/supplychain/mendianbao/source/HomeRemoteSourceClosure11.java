/*
 * Forwards an InventoryList response to a Callback, sending the result's data to onLoaded and any
 * UseCaseException to onError.
 */
package com.pelvatix.supplychain.mendianbao.source;

import com.pelvatix.supplychain.base.Callback;
import com.pelvatix.supplychain.base.UseCaseException;
import com.pelvatix.supplychain.base.model.HttpResult;
import com.pelvatix.supplychain.mendianbao.http.ScmCallback;
import com.pelvatix.supplychain.mendianbao.model.InventoryList;

class HomeRemoteSourceClosure11 extends ScmCallback<InventoryList> {
    final HomeRemoteSource source;
    final Callback callback;

    HomeRemoteSourceClosure11(HomeRemoteSource source, Callback callback) {
        this.source = source;
        this.callback = callback;
    }

    /**
     * The data is passed as is with no null check, so if getData returns null, onLoaded receives
     * null.
     */
    @Override
    public void onSuccess(HttpResult<InventoryList> result) {
        this.callback.onLoaded(result.getData());
    }

    @Override
    public void onError(UseCaseException e) {
        this.callback.onError(e);
    }
}

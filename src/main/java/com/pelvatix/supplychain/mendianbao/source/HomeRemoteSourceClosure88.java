/*
 * Bridges an ScmCallback reply that carries a page of Goods records to a generic Callback.
 * Failures are forwarded unchanged.
 */
package com.pelvatix.supplychain.mendianbao.source;

import com.pelvatix.supplychain.base.Callback;
import com.pelvatix.supplychain.base.UseCaseException;
import com.pelvatix.supplychain.base.model.HttpResult;
import com.pelvatix.supplychain.base.model.goods.Goods;
import com.pelvatix.supplychain.mendianbao.http.ScmCallback;
import com.pelvatix.supplychain.mendianbao.model.HttpRecords;

class HomeRemoteSourceClosure88
extends ScmCallback<HttpRecords<Goods>> {
    final HomeRemoteSource source;
    final Callback callback;

    HomeRemoteSourceClosure88(HomeRemoteSource source, Callback callback) {
        this.source = source;
        this.callback = callback;
    }

    @Override
    public void onError(UseCaseException useCaseException) {
        this.callback.onError(useCaseException);
    }

    @Override
    public void onSuccess(HttpResult<HttpRecords<Goods>> respData) {
        // The whole HttpRecords wrapper is passed on, not its records list, and there is no null
        // check here. A null data field reaches the listener as null.
        this.callback.onLoaded(respData.getData());
    }
}

/*
 * Unwraps a paged ShopSupply response into its records list for a Callback, and sends errors to
 * onError as received.
 */
package com.pelvatix.supplychain.mendianbao.source;

import com.pelvatix.supplychain.base.Callback;
import com.pelvatix.supplychain.base.UseCaseException;
import com.pelvatix.supplychain.base.model.HttpResult;
import com.pelvatix.supplychain.base.model.supply.ShopSupply;
import com.pelvatix.supplychain.mendianbao.http.ScmCallback;
import com.pelvatix.supplychain.mendianbao.model.HttpRecords;

class HomeRemoteSourceClosure149 extends ScmCallback<HttpRecords<ShopSupply>> {
    final HomeRemoteSource source;
    final Callback callback;

    HomeRemoteSourceClosure149(HomeRemoteSource source, Callback callback) {
        this.source = source;
        this.callback = callback;
    }

    /**
     * The records list is passed exactly as getRecords returns it, with no fallback list, so
     * onLoaded gets whatever the HttpRecords holds.
     */
    @Override
    public void onSuccess(HttpResult<HttpRecords<ShopSupply>> result) {
        this.callback.onLoaded(result.getData().getRecords());
    }

    @Override
    public void onError(UseCaseException e) {
        this.callback.onError(e);
    }
}

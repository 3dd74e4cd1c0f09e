/*
 * Unwraps a paged BillStockResp response into its records list for a Callback, falling back to an
 * empty list when the response or its data is null; failures go to onError.
 */
package com.pelvatix.supplychain.mendianbao.source;

import com.pelvatix.supplychain.base.Callback;
import com.pelvatix.supplychain.base.UseCaseException;
import com.pelvatix.supplychain.base.model.HttpResult;
import com.pelvatix.supplychain.mendianbao.http.ScmCallback;
import com.pelvatix.supplychain.mendianbao.model.BillStockResp;
import com.pelvatix.supplychain.mendianbao.model.HttpRecords;

import java.util.ArrayList;

class HomeRemoteSourceClosure51 extends ScmCallback<HttpRecords<BillStockResp>> {
    final HomeRemoteSource source;
    final Callback callback;

    HomeRemoteSourceClosure51(HomeRemoteSource source, Callback callback) {
        this.source = source;
        this.callback = callback;
    }

    /**
     * The null result is tested first, and || short-circuits, so getData is never called on a null
     * result; with data present, getRecords is passed as returned.
     */
    @Override
    public void onSuccess(HttpResult<HttpRecords<BillStockResp>> result) {
        if (result == null || result.getData() == null) {
            this.callback.onLoaded(new ArrayList());
        } else {
            this.callback.onLoaded(result.getData().getRecords());
        }
    }

    @Override
    public void onError(UseCaseException e) {
        this.callback.onError(e);
    }
}

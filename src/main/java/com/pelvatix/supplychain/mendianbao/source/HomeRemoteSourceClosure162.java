/*
 * Unwraps a paged BillCheckOutResult response into its records list for a Callback, and sends
 * failures to onError as the same UseCaseException.
 */
package com.pelvatix.supplychain.mendianbao.source;

import com.pelvatix.supplychain.base.Callback;
import com.pelvatix.supplychain.base.UseCaseException;
import com.pelvatix.supplychain.base.model.HttpResult;
import com.pelvatix.supplychain.mendianbao.http.ScmCallback;
import com.pelvatix.supplychain.mendianbao.model.BillCheckOutResult;
import com.pelvatix.supplychain.mendianbao.model.HttpRecords;

class HomeRemoteSourceClosure162 extends ScmCallback<HttpRecords<BillCheckOutResult>> {
    final HomeRemoteSource source;
    final Callback callback;

    HomeRemoteSourceClosure162(HomeRemoteSource source, Callback callback) {
        this.source = source;
        this.callback = callback;
    }

    /**
     * The data is read once into a local, so the null check and the getRecords call use the same
     * value; a present wrapper yields its records list.
     */
    @Override
    public void onSuccess(HttpResult<HttpRecords<BillCheckOutResult>> result) {
        // Null data, like null records, is passed on as null.
        HttpRecords<BillCheckOutResult> data = result.getData();
        this.callback.onLoaded(data == null ? null : data.getRecords());
    }

    @Override
    public void onError(UseCaseException e) {
        this.callback.onError(e);
    }
}

/*
 * Hands the HttpRecords wrapper of a SupplierCategory response to a Callback, without extracting
 * the records, and sends errors to onError.
 */
package com.pelvatix.supplychain.mendianbao.source;

import com.pelvatix.supplychain.base.Callback;
import com.pelvatix.supplychain.base.UseCaseException;
import com.pelvatix.supplychain.base.model.HttpResult;
import com.pelvatix.supplychain.mendianbao.http.ScmCallback;
import com.pelvatix.supplychain.mendianbao.model.HttpRecords;
import com.pelvatix.supplychain.mendianbao.model.SupplierCategory;

class HomeRemoteSourceClosure54 extends ScmCallback<HttpRecords<SupplierCategory>> {
    final HomeRemoteSource source;
    final Callback callback;

    HomeRemoteSourceClosure54(HomeRemoteSource source, Callback callback) {
        this.source = source;
        this.callback = callback;
    }

    /**
     * getData is passed rather than getRecords, so onLoaded receives the whole HttpRecords wrapper
     * and the receiver reads the records from it.
     */
    @Override
    public void onSuccess(HttpResult<HttpRecords<SupplierCategory>> result) {
        this.callback.onLoaded(result.getData());
    }

    @Override
    public void onError(UseCaseException e) {
        this.callback.onError(e);
    }
}

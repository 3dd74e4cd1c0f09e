/*
 * Unwraps a paged PurchaseBoardDetail response into its records list for a Callback, falling back
 * to an empty list when the response or its data is null; errors go to onError.
 */
package com.pelvatix.supplychain.mendianbao.source;

import com.pelvatix.supplychain.base.Callback;
import com.pelvatix.supplychain.base.UseCaseException;
import com.pelvatix.supplychain.base.model.HttpResult;
import com.pelvatix.supplychain.mendianbao.http.ScmCallback;
import com.pelvatix.supplychain.mendianbao.model.HttpRecords;
import com.pelvatix.supplychain.mendianbao.model.distribution.PurchaseBoardDetail;

import java.util.ArrayList;

class HomeRemoteSourceClosure170 extends ScmCallback<HttpRecords<PurchaseBoardDetail>> {
    final HomeRemoteSource source;
    final Callback callback;

    HomeRemoteSourceClosure170(HomeRemoteSource source, Callback callback) {
        this.source = source;
        this.callback = callback;
    }

    /**
     * The check guards the result and its data but not the records field, so once data is present,
     * getRecords is passed on exactly as returned.
     */
    @Override
    public void onSuccess(HttpResult<HttpRecords<PurchaseBoardDetail>> result) {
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

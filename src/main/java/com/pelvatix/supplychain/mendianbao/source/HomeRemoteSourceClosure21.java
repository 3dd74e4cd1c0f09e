/*
 * Forwards a paged BillStockResp response to a Callback as the whole HttpResult and leaves
 * unwrapping to the receiver; errors go to onError.
 */
package com.pelvatix.supplychain.mendianbao.source;

import com.pelvatix.supplychain.base.Callback;
import com.pelvatix.supplychain.base.UseCaseException;
import com.pelvatix.supplychain.base.model.HttpResult;
import com.pelvatix.supplychain.mendianbao.http.ScmCallback;
import com.pelvatix.supplychain.mendianbao.model.BillStockResp;
import com.pelvatix.supplychain.mendianbao.model.HttpRecords;

class HomeRemoteSourceClosure21 extends ScmCallback<HttpRecords<BillStockResp>> {
    final HomeRemoteSource source;
    final Callback callback;

    HomeRemoteSourceClosure21(HomeRemoteSource source, Callback callback) {
        this.source = source;
        this.callback = callback;
    }

    /**
     * No getData or getRecords call is made here, so the receiver has to reach into the result for
     * the records itself.
     */
    @Override
    public void onSuccess(HttpResult<HttpRecords<BillStockResp>> result) {
        this.callback.onLoaded(result);
    }

    @Override
    public void onError(UseCaseException e) {
        this.callback.onError(e);
    }
}

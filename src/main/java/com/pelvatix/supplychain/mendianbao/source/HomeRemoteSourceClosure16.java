/*
 * Turns a SupplyRecords response into either a load or an error: a present payload is delivered
 * inside the whole HttpResult, while a missing one becomes a UseCaseException.
 */
package com.pelvatix.supplychain.mendianbao.source;

import com.pelvatix.supplychain.base.Callback;
import com.pelvatix.supplychain.base.UseCaseException;
import com.pelvatix.supplychain.base.model.HttpResult;
import com.pelvatix.supplychain.mendianbao.http.ScmCallback;
import com.pelvatix.supplychain.mendianbao.model.SupplyRecords;

class HomeRemoteSourceClosure16 extends ScmCallback<SupplyRecords> {
    final HomeRemoteSource source;
    final Callback callback;

    HomeRemoteSourceClosure16(HomeRemoteSource source, Callback callback) {
        this.source = source;
        this.callback = callback;
    }

    /**
     * With data present, onLoaded gets the full HttpResult rather than getData. With null data,
     * onError gets a new UseCaseException carrying code "001" and a fixed message, so a null
     * payload is not reported as a success.
     */
    @Override
    public void onSuccess(HttpResult<SupplyRecords> result) {
        if (result.getData() != null) {
            this.callback.onLoaded(result);
        } else {
            this.callback.onError(new UseCaseException("001", "没有获取到数据"));
        }
    }

    @Override
    public void onError(UseCaseException e) {
        this.callback.onError(e);
    }
}

/*
 * Unwraps a paged InventoryOutData response and gives only its records list to a Callback,
 * dropping the HttpRecords wrapper; errors go straight to onError.
 */
package com.pelvatix.supplychain.mendianbao.source;

import com.pelvatix.supplychain.base.Callback;
import com.pelvatix.supplychain.base.UseCaseException;
import com.pelvatix.supplychain.base.model.HttpResult;
import com.pelvatix.supplychain.base.model.inventory.InventoryOutData;
import com.pelvatix.supplychain.mendianbao.http.ScmCallback;
import com.pelvatix.supplychain.mendianbao.model.HttpRecords;

class HomeRemoteSourceClosure119 extends ScmCallback<HttpRecords<InventoryOutData>> {
    final HomeRemoteSource source;
    final Callback callback;

    HomeRemoteSourceClosure119(HomeRemoteSource source, Callback callback) {
        this.source = source;
        this.callback = callback;
    }

    /**
     * getData().getRecords() is read in one chain, so the receiver of onLoaded sees the record
     * list rather than the HttpRecords object.
     */
    @Override
    public void onSuccess(HttpResult<HttpRecords<InventoryOutData>> result) {
        this.callback.onLoaded(result.getData().getRecords());
    }

    @Override
    public void onError(UseCaseException e) {
        this.callback.onError(e);
    }
}

/*
 * Bridges a paged ShopSupply response to a Callback so that onLoaded gets a list: the records when
 * they are present, otherwise an empty one.
 */
package com.pelvatix.supplychain.mendianbao.source;

import com.pelvatix.supplychain.base.Callback;
import com.pelvatix.supplychain.base.UseCaseException;
import com.pelvatix.supplychain.base.model.HttpResult;
import com.pelvatix.supplychain.base.model.supply.ShopSupply;
import com.pelvatix.supplychain.mendianbao.http.ScmCallback;
import com.pelvatix.supplychain.mendianbao.model.HttpRecords;

import java.util.ArrayList;

class HomeRemoteSourceClosure104 extends ScmCallback<HttpRecords<ShopSupply>> {
    final HomeRemoteSource source;
    final Callback callback;

    HomeRemoteSourceClosure104(HomeRemoteSource source, Callback callback) {
        this.source = source;
        this.callback = callback;
    }

    /**
     * Both the data wrapper and its records list are null-checked, so a response missing either
     * one yields a new empty ArrayList instead of null.
     */
    @Override
    public void onSuccess(HttpResult<HttpRecords<ShopSupply>> result) {
        if (result.getData() != null && result.getData().getRecords() != null) {
            this.callback.onLoaded(result.getData().getRecords());
        } else {
            this.callback.onLoaded(new ArrayList());
        }
    }

    /**
     * The caller receives the same UseCaseException, with no wrapping.
     */
    @Override
    public void onError(UseCaseException e) {
        this.callback.onError(e);
    }
}

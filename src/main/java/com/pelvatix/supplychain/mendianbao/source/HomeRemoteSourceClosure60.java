/*
 * Adapts a ShopMallCallback so that a GoodsCategory page reaches a Callback as its HttpRecords
 * wrapper and errors reach its onError.
 */
package com.pelvatix.supplychain.mendianbao.source;

import com.pelvatix.supplychain.base.Callback;
import com.pelvatix.supplychain.base.UseCaseException;
import com.pelvatix.supplychain.base.model.HttpResult;
import com.pelvatix.supplychain.base.model.goods.GoodsCategory;
import com.pelvatix.supplychain.mendianbao.http.ShopMallCallback;
import com.pelvatix.supplychain.mendianbao.model.HttpRecords;

class HomeRemoteSourceClosure60 extends ShopMallCallback<HttpRecords<GoodsCategory>> {
    final HomeRemoteSource source;
    final Callback callback;

    HomeRemoteSourceClosure60(HomeRemoteSource source, Callback callback) {
        this.source = source;
        this.callback = callback;
    }

    /**
     * This base class uses handleSuccess and handleError instead of onSuccess and onError; the
     * data is passed as the HttpRecords wrapper, not as its records list.
     */
    @Override
    public void handleSuccess(HttpResult<HttpRecords<GoodsCategory>> result) {
        this.callback.onLoaded(result.getData());
    }

    @Override
    public void handleError(UseCaseException ex) {
        this.callback.onError(ex);
    }
}

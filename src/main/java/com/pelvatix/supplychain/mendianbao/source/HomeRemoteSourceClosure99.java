/*
 * Bridges an ScmCallback reply carrying a DeliveryOrderGoodsList to a generic Callback. Errors are
 * forwarded unchanged. On success the typed data object goes to callback.onLoaded as is, with no
 * null substitution.
 */
package com.pelvatix.supplychain.mendianbao.source;

import com.pelvatix.supplychain.base.Callback;
import com.pelvatix.supplychain.base.UseCaseException;
import com.pelvatix.supplychain.base.model.HttpResult;
import com.pelvatix.supplychain.mendianbao.http.ScmCallback;
import com.pelvatix.supplychain.mendianbao.model.delivery.DeliveryOrderGoodsList;

class HomeRemoteSourceClosure99
extends ScmCallback<DeliveryOrderGoodsList> {
    final HomeRemoteSource source;
    final Callback callback;

    HomeRemoteSourceClosure99(HomeRemoteSource source, Callback callback) {
        this.source = source;
        this.callback = callback;
    }

    @Override
    public void onError(UseCaseException useCaseException) {
        this.callback.onError(useCaseException);
    }

    @Override
    public void onSuccess(HttpResult<DeliveryOrderGoodsList> respData) {
        this.callback.onLoaded(respData.getData());
    }
}

/*
 * Delivers the PaymentRes payload of a response to a Callback and forwards failures unchanged to
 * onError as a UseCaseException.
 */
package com.pelvatix.supplychain.mendianbao.source;

import com.pelvatix.supplychain.base.Callback;
import com.pelvatix.supplychain.base.UseCaseException;
import com.pelvatix.supplychain.base.bean.pay.PaymentRes;
import com.pelvatix.supplychain.base.model.HttpResult;
import com.pelvatix.supplychain.mendianbao.http.ScmCallback;

class HomeRemoteSourceClosure129 extends ScmCallback<PaymentRes> {
    final HomeRemoteSource source;
    final Callback callback;

    HomeRemoteSourceClosure129(HomeRemoteSource source, Callback callback) {
        this.source = source;
        this.callback = callback;
    }

    /**
     * Only getData is read, and nothing else on the HttpResult is checked, so any result reaching
     * this method is reported as loaded.
     */
    @Override
    public void onSuccess(HttpResult<PaymentRes> result) {
        this.callback.onLoaded(result.getData());
    }

    @Override
    public void onError(UseCaseException e) {
        this.callback.onError(e);
    }
}

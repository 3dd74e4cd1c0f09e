/*
 * Hands the BusinessData payload of a response to a Callback and forwards any UseCaseException to
 * its onError.
 */
package com.pelvatix.supplychain.mendianbao.source;

import com.pelvatix.supplychain.base.Callback;
import com.pelvatix.supplychain.base.UseCaseException;
import com.pelvatix.supplychain.base.bean.BusinessData;
import com.pelvatix.supplychain.base.model.HttpResult;
import com.pelvatix.supplychain.mendianbao.http.ScmCallback;

class HomeRemoteSourceClosure4 extends ScmCallback<BusinessData> {
    final HomeRemoteSource source;
    final Callback callback;

    HomeRemoteSourceClosure4(HomeRemoteSource source, Callback callback) {
        this.source = source;
        this.callback = callback;
    }

    /**
     * Only getData is passed, with no null check, so the receiver of onLoaded handles an absent
     * BusinessData itself.
     */
    @Override
    public void onSuccess(HttpResult<BusinessData> result) {
        this.callback.onLoaded(result.getData());
    }

    @Override
    public void onError(UseCaseException e) {
        this.callback.onError(e);
    }
}

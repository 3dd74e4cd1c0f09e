/*
 * Unwraps a paged DistributionBillListRes response and gives a Callback just the records list; a
 * failure reaches onError as the same UseCaseException.
 */
package com.pelvatix.supplychain.mendianbao.source;

import com.pelvatix.supplychain.base.Callback;
import com.pelvatix.supplychain.base.UseCaseException;
import com.pelvatix.supplychain.base.model.HttpResult;
import com.pelvatix.supplychain.mendianbao.http.ScmCallback;
import com.pelvatix.supplychain.mendianbao.model.HttpRecords;
import com.pelvatix.supplychain.mendianbao.model.distribution.DistributionBillListRes;

class HomeRemoteSourceClosure152 extends ScmCallback<HttpRecords<DistributionBillListRes>> {
    final HomeRemoteSource source;
    final Callback callback;

    HomeRemoteSourceClosure152(HomeRemoteSource source, Callback callback) {
        this.source = source;
        this.callback = callback;
    }

    /**
     * The HttpRecords wrapper is discarded after getRecords is read, so the receiver of onLoaded
     * gets the list without the wrapper's other fields.
     */
    @Override
    public void onSuccess(HttpResult<HttpRecords<DistributionBillListRes>> result) {
        this.callback.onLoaded(result.getData().getRecords());
    }

    @Override
    public void onError(UseCaseException e) {
        this.callback.onError(e);
    }
}

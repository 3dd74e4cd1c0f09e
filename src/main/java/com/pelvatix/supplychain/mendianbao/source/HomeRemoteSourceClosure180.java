/*
 * Receives an already-unwrapped HttpRecords from ScmRecordsCallback, passes the whole wrapper to a
 * Callback, and sends errors to onError.
 */
package com.pelvatix.supplychain.mendianbao.source;

import com.pelvatix.supplychain.base.Callback;
import com.pelvatix.supplychain.base.UseCaseException;
import com.pelvatix.supplychain.mendianbao.http.ScmRecordsCallback;
import com.pelvatix.supplychain.mendianbao.model.HttpRecords;

class HomeRemoteSourceClosure180 extends ScmRecordsCallback<Object> {
    final HomeRemoteSource source;
    final Callback callback;

    HomeRemoteSourceClosure180(HomeRemoteSource source, Callback callback) {
        this.source = source;
        this.callback = callback;
    }

    /**
     * The parameter uses the raw HttpRecords type, so the receiver of onLoaded gets the wrapper
     * and its records together, without a type argument.
     */
    @Override
    public void onSuccess(HttpRecords records) {
        this.callback.onLoaded(records);
    }

    @Override
    public void onError(UseCaseException ex) {
        this.callback.onError(ex);
    }
}

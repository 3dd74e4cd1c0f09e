/*
 * Bridges an ScmCallback reply that carries a page of PurchaseTemplate records to a generic
 * Callback. The caller gets the records list itself rather than the page wrapper. Failures go
 * unchanged to callback.onError.
 */
package com.pelvatix.supplychain.mendianbao.source;

import com.pelvatix.supplychain.base.Callback;
import com.pelvatix.supplychain.base.UseCaseException;
import com.pelvatix.supplychain.base.model.HttpResult;
import com.pelvatix.supplychain.base.model.template.PurchaseTemplate;
import com.pelvatix.supplychain.mendianbao.http.ScmCallback;
import com.pelvatix.supplychain.mendianbao.model.HttpRecords;

import java.util.ArrayList;

class HomeRemoteSourceClosure8
extends ScmCallback<HttpRecords<PurchaseTemplate>> {
    final HomeRemoteSource source;
    final Callback callback;

    HomeRemoteSourceClosure8(HomeRemoteSource source, Callback callback) {
        this.source = source;
        this.callback = callback;
    }

    @Override
    public void onError(UseCaseException useCaseException) {
        this.callback.onError(useCaseException);
    }

    @Override
    public void onSuccess(HttpResult<HttpRecords<PurchaseTemplate>> respData) {
        // Either a missing page or a missing records list yields a new empty ArrayList, so
        // onLoaded never receives null from this path. For example, data present with records null
        // delivers [] and not null.
        if (respData.getData() == null || respData.getData().getRecords() == null) {
            this.callback.onLoaded(new ArrayList<>());
        } else {
            this.callback.onLoaded(respData.getData().getRecords());
        }
    }
}

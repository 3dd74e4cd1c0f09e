/*
 * Callback for a paged DeliverBean reply that stores the records in CacheUtils under key and
 * passes them to the wrapped Callback. Failures are forwarded unchanged and leave the cache alone.
 * A reply without data yields a new empty list, which is not cached.
 */
package com.pelvatix.supplychain.report.source;

import com.pelvatix.supplychain.base.Callback;
import com.pelvatix.supplychain.base.UseCaseException;
import com.pelvatix.supplychain.base.model.HttpRecords;
import com.pelvatix.supplychain.base.model.HttpResult;
import com.pelvatix.supplychain.base.model.supply.DeliverBean;
import com.pelvatix.supplychain.base.util.CacheUtils;
import com.pelvatix.supplychain.report.http.ReportCallback;

import java.util.ArrayList;

class ReportHomeSourceClosure2 extends ReportCallback<HttpRecords<DeliverBean>> {
    final ReportHomeSource source;
    final String key;
    /**
     * Raw Callback type, so onLoaded accepts any list without a type check.
     */
    final Callback callback;

    ReportHomeSourceClosure2(ReportHomeSource source, String key, Callback callback) {
        this.source = source;
        this.key = key;
        this.callback = callback;
    }

    @Override
    public void onError(UseCaseException e) {
        this.callback.onError(e);
    }

    @Override
    public void onSuccess(HttpResult<HttpRecords<DeliverBean>> body) {
        // Only data is null-checked: when data is present, its records are cached and delivered
        // even if they are null.
        if (body.getData() != null) {
            CacheUtils.getInstance().put(this.key, body.getData().getRecords());
            this.callback.onLoaded(body.getData().getRecords());
            return;
        }
        this.callback.onLoaded(new ArrayList());
    }
}

/*
 * Callback for a paged ShopSupply reply. On success it caches the records in CacheUtils under key
 * and delivers them to the wrapped Callback; failures pass through unchanged.
 */
package com.pelvatix.supplychain.report.source;

import com.pelvatix.supplychain.base.Callback;
import com.pelvatix.supplychain.base.UseCaseException;
import com.pelvatix.supplychain.base.model.HttpRecords;
import com.pelvatix.supplychain.base.model.HttpResult;
import com.pelvatix.supplychain.base.model.supply.ShopSupply;
import com.pelvatix.supplychain.base.util.CacheUtils;
import com.pelvatix.supplychain.report.http.ReportCallback;

import java.util.ArrayList;

class ReportHomeSourceClosure3 extends ReportCallback<HttpRecords<ShopSupply>> {
    final ReportHomeSource source;
    final String key;
    /**
     * Raw Callback type, so onLoaded accepts any list without a type check.
     */
    final Callback callback;

    ReportHomeSourceClosure3(ReportHomeSource source, String key, Callback callback) {
        this.source = source;
        this.key = key;
        this.callback = callback;
    }

    @Override
    public void onError(UseCaseException e) {
        this.callback.onError(e);
    }

    @Override
    public void onSuccess(HttpResult<HttpRecords<ShopSupply>> body) {
        // Missing data or records yields a new empty list, and nothing is written under key.
        if (body.getData() == null || body.getData().getRecords() == null) {
            this.callback.onLoaded(new ArrayList());
            return;
        }
        // Storing before delivery means the cache already holds the list when onLoaded runs.
        CacheUtils.getInstance().put(this.key, body.getData().getRecords());
        this.callback.onLoaded(body.getData().getRecords());
    }
}

package com.pelvatix.supplychain.report.source;

import com.pelvatix.supplychain.base.Callback;
import com.pelvatix.supplychain.base.UseCaseException;
import com.pelvatix.supplychain.base.model.HttpRecords;
import com.pelvatix.supplychain.base.model.HttpResult;
import com.pelvatix.supplychain.base.model.goods.GoodsCategory;
import com.pelvatix.supplychain.base.util.CacheUtils;
import com.pelvatix.supplychain.report.http.ReportCallback;

import java.util.ArrayList;

/**
 * Callback for a paged GoodsCategory reply. On success it caches the records in CacheUtils under
 * key and delivers them to the wrapped Callback; failures pass through unchanged.
 */
class ReportHomeSourceClosure4 extends ReportCallback<HttpRecords<GoodsCategory>> {
    final ReportHomeSource source;
    final String key;
    /**
     * Raw Callback type, so onLoaded accepts any list without a type check.
     */
    final Callback callback;

    ReportHomeSourceClosure4(ReportHomeSource source, String key, Callback callback) {
        this.source = source;
        this.key = key;
        this.callback = callback;
    }

    @Override
    public void onError(UseCaseException e) {
        this.callback.onError(e);
    }

    @Override
    public void onSuccess(HttpResult<HttpRecords<GoodsCategory>> body) {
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

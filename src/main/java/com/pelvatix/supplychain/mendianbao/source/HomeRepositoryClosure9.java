/*
 * Wraps a caller's Callback so that a loaded list of DeliverBean entries is put into CacheUtils
 * under the given key, then forwarded. An error is forwarded without writing anything to the
 * cache.
 */
package com.pelvatix.supplychain.mendianbao.source;

import com.pelvatix.supplychain.base.Callback;
import com.pelvatix.supplychain.base.UseCaseException;
import com.pelvatix.supplychain.base.model.supply.DeliverBean;
import com.pelvatix.supplychain.base.util.CacheUtils;

import java.util.List;

class HomeRepositoryClosure9
implements Callback<List<DeliverBean>> {
    final HomeRepository repository;
    final String key;
    final Callback callback;

    HomeRepositoryClosure9(HomeRepository repository, String key, Callback callback) {
        this.repository = repository;
        this.key = key;
        this.callback = callback;
    }

    @Override
    public void onLoaded(List<DeliverBean> list) {
        // The cache is written before notifying, so code run from the listener that reads this key
        // gets the freshly loaded list.
        CacheUtils.getInstance().put(this.key, list);
        this.callback.onLoaded(list);
    }

    @Override
    public void onError(UseCaseException e) {
        this.callback.onError(e);
    }
}

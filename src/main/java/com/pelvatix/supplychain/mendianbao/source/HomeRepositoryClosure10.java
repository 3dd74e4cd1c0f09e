/*
 * Wraps a caller's Callback so that a loaded list of ShopSupply entries is written into CacheUtils
 * under the given key before the caller is notified. Errors pass through without touching the
 * cache.
 */
package com.pelvatix.supplychain.mendianbao.source;

import com.pelvatix.supplychain.base.Callback;
import com.pelvatix.supplychain.base.UseCaseException;
import com.pelvatix.supplychain.base.model.supply.ShopSupply;
import com.pelvatix.supplychain.base.util.CacheUtils;

import java.util.List;

class HomeRepositoryClosure10
implements Callback<List<ShopSupply>> {
    final HomeRepository repository;
    final String key;
    final Callback callback;

    HomeRepositoryClosure10(HomeRepository repository, String key, Callback callback) {
        this.repository = repository;
        this.key = key;
        this.callback = callback;
    }

    @Override
    public void onLoaded(List<ShopSupply> list) {
        // The list is cached before the callback runs, so anything the listener triggers that
        // reads this key already sees the new value.
        CacheUtils.getInstance().put(this.key, list);
        this.callback.onLoaded(list);
    }

    @Override
    public void onError(UseCaseException e) {
        this.callback.onError(e);
    }
}

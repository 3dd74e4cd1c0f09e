/*
 * Wraps a caller's Callback for an advertisement request. A usable remote AdResp, one with a
 * non-null slot, is passed through. Otherwise the repository's local source builds a default ad
 * for the same callback.
 */
package com.pelvatix.supplychain.mendianbao.source;

import com.pelvatix.supplychain.base.Callback;
import com.pelvatix.supplychain.base.UseCaseException;
import com.pelvatix.supplychain.mendianbao.model.AdResp;

class HomeRepositoryClosure12
implements Callback<AdResp> {
    final HomeRepository repository;
    final Callback callback;

    HomeRepositoryClosure12(HomeRepository repository, Callback callback) {
        this.repository = repository;
        this.callback = callback;
    }

    @Override
    public void onLoaded(AdResp adResp) {
        if (adResp == null || adResp.getSlot() == null) {
            // no usable remote ad, fall back to the local source
            this.repository.localSource.buildDefaultAd(this.callback);
        } else {
            this.callback.onLoaded(adResp);
        }
    }

    @Override
    public void onError(UseCaseException e) {
        // Errors get no local fallback. They reach the caller unchanged, so only a successful but
        // empty reply triggers the default ad.
        this.callback.onError(e);
    }
}

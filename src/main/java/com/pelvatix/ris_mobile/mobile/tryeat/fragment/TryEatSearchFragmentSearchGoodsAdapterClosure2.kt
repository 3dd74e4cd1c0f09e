package com.pelvatix.ris_mobile.mobile.tryeat.fragment

import com.pelvatix.ris_mobile.mobile.tryeat.adapter.SearchTryEatGiveAdapter

/**
 * Singleton factory that builds a new SearchTryEatGiveAdapter on every call and never reuses an
 * instance.
 */
internal object TryEatSearchFragmentSearchGoodsAdapterClosure2: () -> SearchTryEatGiveAdapter{
    override fun invoke(): SearchTryEatGiveAdapter {
        return SearchTryEatGiveAdapter()
    }

}

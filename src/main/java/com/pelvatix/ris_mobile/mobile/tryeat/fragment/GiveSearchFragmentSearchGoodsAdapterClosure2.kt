/*
 * A stateless factory that builds a new SearchTryEatGiveAdapter on each call.
 */
package com.pelvatix.ris_mobile.mobile.tryeat.fragment

import com.pelvatix.ris_mobile.mobile.tryeat.adapter.SearchTryEatGiveAdapter

internal object GiveSearchFragmentSearchGoodsAdapterClosure2 : () -> SearchTryEatGiveAdapter {
    override fun invoke(): SearchTryEatGiveAdapter {
        return SearchTryEatGiveAdapter()
    }
}

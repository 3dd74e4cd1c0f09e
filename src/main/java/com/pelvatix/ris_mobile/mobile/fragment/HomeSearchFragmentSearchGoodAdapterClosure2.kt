/*
 * Stateless singleton that builds and returns a new GoodItemAdapter on each invocation.
 */
package com.pelvatix.ris_mobile.mobile.fragment

import com.pelvatix.ris_mobile.pos.good.goodset.GoodItemAdapter

internal object HomeSearchFragmentSearchGoodAdapterClosure2 : Function0<GoodItemAdapter> {
    override fun invoke(): GoodItemAdapter {
        return GoodItemAdapter()
    }
}

/*
 * Singleton factory that builds a new PayGoodsAdapter on each invoke call.
 */
package com.pelvatix.ris_mobile.mobile.fragment

import com.pelvatix.ris_mobile.mobile.adapter.PayGoodsAdapter

object OrderPayFragmentPayGoodsAdapterClosure2 : ()->PayGoodsAdapter {
    override fun invoke(): PayGoodsAdapter {
        return PayGoodsAdapter()
    }
}

/*
 * A shared singleton handler for stock-check failures whose body takes no action, so failures pass
 * silently.
 */
package com.pelvatix.ris_mobile.mobile.fragment

import com.pelvatix.ris_mobile.ris_base.exception.Failure

/**
 * 订单库存检查失败回调
 */
internal object SettleFragmentCheckOrderGoodsStoreClosure3 : (Failure) -> Unit {

    override fun invoke(it: Failure) {
        // do nothing
    }
}

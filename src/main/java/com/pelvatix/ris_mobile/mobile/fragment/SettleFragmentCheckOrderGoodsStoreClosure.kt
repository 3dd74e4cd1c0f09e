/*
 * Adapts a no-argument success action to the stock-check response callback shape. The response is
 * ignored, and only the wrapped action runs.
 */
package com.pelvatix.ris_mobile.mobile.fragment

import com.pelvatix.ris_mobile.ris_data.remote.scmapi.entity.report.CheckGoodsStoreResp

/**
 * 订单库存检查成功回调
 */
internal class SettleFragmentCheckOrderGoodsStoreClosure(
    private val onSuccess: () -> Unit
) : (CheckGoodsStoreResp) -> Unit {

    override fun invoke(it: CheckGoodsStoreResp) {
        onSuccess()
    }
}

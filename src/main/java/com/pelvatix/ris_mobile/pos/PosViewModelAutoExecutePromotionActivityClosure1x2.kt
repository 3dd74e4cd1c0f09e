/*
 * Wraps a callback that takes a PromotionResp and passes each response it receives straight
 * through to it, unchanged.
 */
package com.pelvatix.ris_mobile.pos

import com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.market.PromotionResp

/**
 * 将自动执行促销活动的结果转发给回调
 */
internal class PosViewModelAutoExecutePromotionActivityClosure1x2(private val callback: (PromotionResp) -> Unit) : (PromotionResp) -> Unit {
    override fun invoke(response: PromotionResp) {
        callback.invoke(response)
    }
}

/*
 * Acts on a source-code sale check for a gift. An unsold item leads either to confirmation or to a
 * status change, depending on elapsed time, while a sold item shows a toast and calls onSoldOut.
 */
package com.pelvatix.ris_mobile.mobile.viewmodel

import com.pelvatix.ris_mobile.App
import com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.integral.Gift
import com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.order.SourceCodeVerifyItem
import com.pelvatix.ris_mobile.util.Config
import com.pelvatix.ris_mobile.util.ToastUtil

/**
 * 商品验证处理器 - Function1<List<SourceCodeVerifyItem>?, Unit>
 */
internal class IntegralViewModelGiftVerifyClosure1x1(
    private val timeMillis: Long,
    private val gift: Gift,
    private val viewModel: IntegralViewModel,
    private val onConfirm: () -> Unit,
    private val onSoldOut: (() -> Unit)?
) : Function1<List<SourceCodeVerifyItem>?, Unit> {

    override fun invoke(list: List<SourceCodeVerifyItem>?) {
        // Only the first item is checked, and a null or empty list counts as not sold.
        if ((list.isNullOrEmpty() || list[0].isSale == 1)) {
            // The threshold is reminderHour hours in milliseconds; with a reminderHour of 2 it is
            // 7,200,000, so a timeMillis of 7,200,000 or more calls onConfirm.
            if (timeMillis >= Config.reminderHour * 60 * 60 * 1000) {
                onConfirm()
            } else {
                gift.goodsStatus = 2
                viewModel.giftChangeData.value = gift
            }
        } else {
            ToastUtil.showToast("该溯源码商品已经售出", App.context)
            onSoldOut?.invoke()
        }
    }
}

/*
 * Decides the next step after a source-code verify lookup: an item not on sale shows a toast and
 * stops, otherwise elapsed time chooses the callback.
 */
package com.pelvatix.ris_mobile.viewmodel.good

import com.pelvatix.ris_mobile.App
import com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.order.SourceCodeVerifyItem
import com.pelvatix.ris_mobile.util.Config
import com.pelvatix.ris_mobile.util.ToastUtil

internal class GoodViewModelGoodsVerifyClosure1x1(
    private val elapsedMillis: Long,
    private val onInWindow: ((Int) -> Unit)?,
    private val onOutOfWindow: () -> Unit,
    private val onSoldOut: (() -> Unit)?
) : (List<SourceCodeVerifyItem>?) -> Unit {
    override fun invoke(items: List<SourceCodeVerifyItem>?) {
        // Only the first item is checked; a null or empty list skips the toast and falls through
        // to the time check.
        if (items != null && items.isNotEmpty() && items[0].isSale != 1) {
            ToastUtil.showToast("该溯源码商品已经售出", App.context)
            onSoldOut?.invoke()
            return
        }
        // The reminder setting is in hours; compare it in milliseconds.
        if (Config.reminderHour * 60 * 60 * 1000 > elapsedMillis) {
            // For example, with reminderHour 2 the limit is 7,200,000 ms, so elapsedMillis of
            // 3,600,000 calls onInWindow with 1.
            onInWindow?.invoke(1)
        } else {
            onOutOfWindow()
        }
    }
}

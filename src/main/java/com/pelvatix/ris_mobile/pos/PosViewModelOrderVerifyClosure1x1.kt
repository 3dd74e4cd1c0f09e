/*
 * Reacts to a source-code verification result. A null or empty list, or a first item whose isSale
 * is 1, leads to either a reminder or a pass; anything else shows an already-sold toast and calls
 * onSold.
 */
package com.pelvatix.ris_mobile.pos

import com.pelvatix.ris_mobile.App
import com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.order.SourceCodeVerifyItem
import com.pelvatix.ris_mobile.util.Config
import com.pelvatix.ris_mobile.util.ToastUtil

internal class PosViewModelOrderVerifyClosure1x1(
    private val startTimeInterval: Long,
    private val onReminder: ((flag: Int) -> Unit)?,
    private val onPass: () -> Unit,
    private val onSold: (() -> Unit)?
) : (List<SourceCodeVerifyItem>?) -> Unit {
    override fun invoke(list: List<SourceCodeVerifyItem>?) {
        if (list.isNullOrEmpty() || list[0].isSale == 1) {
            // 源码没销售
            if (Config.reminderHour * 60 * 60 * 1000 > startTimeInterval) {
                onReminder?.invoke(1)
            } else {
                onPass()
            }
        } else {
            ToastUtil.show("该溯源码商品已经售出", App.context)
            onSold?.invoke()
        }
    }
}

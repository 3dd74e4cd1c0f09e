/*
 * Wraps a no-argument callback so that invoking this object simply runs it.
 */
package com.pelvatix.ris_mobile.pos

/**
 * 自动执行促销活动时转发的回调
 */
internal class PosViewModelAutoExecutePromotionActivityClosure1x1(private val callback: () -> Unit) : () -> Unit {
    override fun invoke() {
        callback.invoke()
    }
}

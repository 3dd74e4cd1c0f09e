/*
 * Adapts an optional completion callback into a no-argument function that invokes it only if
 * present.
 */
package com.pelvatix.ris_mobile.pos

/**
 * 品诺卡撤销成功后取消支付科目的完成回调，调用 onDone。
 */
internal class CancelPinNuoRestoreCallback(
    private val onDone: (() -> Unit)?,
) : () -> Unit {

    override fun invoke() {
        onDone?.invoke()
    }
}

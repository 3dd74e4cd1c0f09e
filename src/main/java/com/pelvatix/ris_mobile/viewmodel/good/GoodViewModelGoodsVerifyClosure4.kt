/*
 * Wraps an optional action; invoking does nothing when it is null.
 */
package com.pelvatix.ris_mobile.viewmodel.good

internal class GoodViewModelGoodsVerifyClosure4(
    private val action: (() -> Unit)?
) : () -> Unit {
    override fun invoke() {
        action?.invoke()
    }
}

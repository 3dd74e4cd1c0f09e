/*
 * Wraps a required action so that invoking this object runs it.
 */
package com.pelvatix.ris_mobile.viewmodel.good

internal class GoodViewModelGoodsVerifyClosure3(
    private val action: () -> Unit
) : () -> Unit {
    override fun invoke() {
        action()
    }
}

/*
 * Failure branch of the stock check: hands the failure unchanged to the supplied callback.
 */
package com.pelvatix.ris_mobile.viewmodel.good

import com.pelvatix.ris_mobile.ris_base.exception.Failure

internal class CheckGoodsStockFailureHandler(private val onFailure: (Failure) -> Unit) : (Failure) -> Unit {
    override fun invoke(it: Failure) {
        onFailure(it)
    }
}

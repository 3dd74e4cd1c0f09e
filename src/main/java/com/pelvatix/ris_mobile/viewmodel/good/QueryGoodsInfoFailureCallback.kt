/*
 * Failure branch of the goods-info query that passes the Failure unchanged to the wrapped
 * callback.
 */
package com.pelvatix.ris_mobile.viewmodel.good

import com.pelvatix.ris_mobile.ris_base.exception.Failure

internal class QueryGoodsInfoFailureCallback(
        private val callback: (Failure) -> Unit
) : (Failure) -> Unit
{
    override fun invoke(failure: Failure) {
        callback(failure)
    }
}

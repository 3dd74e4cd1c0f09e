/*
 * Failure branch of source-code verification. It drops the Failure object and reports the error to
 * the callback by passing null.
 */
package com.pelvatix.ris_mobile.viewmodel.good

import com.pelvatix.ris_mobile.ris_base.exception.Failure
import com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.order.SourceCodeVerifyItem

internal class SourceVerifyFailureCallback(private val callback: (List<SourceCodeVerifyItem>?) -> Unit)
    : (Failure) -> Unit
{
    override fun invoke(failure: Failure) = callback(null)
}

/*
 * Handles a failed refund permission check by showing its message as a toast when there is one,
 * then returning the same failure unchanged.
 */
package com.pelvatix.ris_mobile.order

import com.pelvatix.ris_mobile.App
import com.pelvatix.ris_mobile.ris_base.exception.Failure
import com.pelvatix.ris_mobile.util.ToastUtil

internal object OrderBackViewModelRefundAuthorityClosure1x1 : (Failure) -> Any {
    override fun invoke(failure: Failure): Any {
        failure.message?.let { message ->
            ToastUtil.show(message, App.context)
        }
        return failure
    }
}

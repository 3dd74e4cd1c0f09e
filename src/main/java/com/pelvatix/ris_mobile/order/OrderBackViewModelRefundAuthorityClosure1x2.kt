/*
 * Handles a finished refund permission check. When hasAuth is true it calls the stored onSuccess,
 * and otherwise it shows the response's msg as a toast.
 */
package com.pelvatix.ris_mobile.order

import com.pelvatix.ris_mobile.App
import com.pelvatix.ris_mobile.ris_data.remote.scmapi.entity.order.OrderRefundVerifyResp
import com.pelvatix.ris_mobile.util.ToastUtil

internal class OrderBackViewModelRefundAuthorityClosure1x2(
    private val onSuccess: () -> Unit
) : (OrderRefundVerifyResp) -> Any {
    override fun invoke(response: OrderRefundVerifyResp): Any {
        return if (response.hasAuth) {
            onSuccess()
        } else {
            ToastUtil.show(response.msg, App.context)
        }
    }
}

/*
 * Adapts a plain callback into a handler for a refund verification result delivered as an Either
 * of Failure or response.
 */
package com.pelvatix.ris_mobile.order

import com.pelvatix.ris_mobile.ris_base.exception.Failure
import com.pelvatix.ris_mobile.ris_base.functional.Either
import com.pelvatix.ris_mobile.ris_data.remote.scmapi.entity.order.OrderRefundVerifyResp

internal class OrderBackViewModelRefundAuthorityClosure(private val callback: () -> Unit) :
    (Either<Failure, OrderRefundVerifyResp>) -> Unit {

    override fun invoke(either: Either<Failure, OrderRefundVerifyResp>) {
        // Each call builds a new callback-holding handler as fold's second argument.
        either.fold(
            OrderBackViewModelRefundAuthorityClosure1x1,
            OrderBackViewModelRefundAuthorityClosure1x2(callback)
        )
    }

}

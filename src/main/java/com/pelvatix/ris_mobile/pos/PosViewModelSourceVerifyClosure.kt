/*
 * Routes a source code verification result to either, with PosViewModelSourceVerifyClosure1x1 as
 * the failure branch and PosViewModelSourceVerifyClosure1x2 as the success branch, and both are
 * given the same callback.
 */
package com.pelvatix.ris_mobile.pos

import com.pelvatix.ris_mobile.ris_base.exception.Failure
import com.pelvatix.ris_mobile.ris_base.functional.Either
import com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.order.SourceCodeVerifyItem
import com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.order.SourceCodeVerifyResp

class PosViewModelSourceVerifyClosure(
    private val callback: (List<SourceCodeVerifyItem>?) -> Unit
) : (com.pelvatix.ris_mobile.ris_base.functional.Either<out com.pelvatix.ris_mobile.ris_base.exception.Failure, SourceCodeVerifyResp>) -> Unit {
    /**
     * Both branch handlers are built fresh on each invoke around the stored callback, so one
     * instance of this closure can handle several results.
     */
    override fun invoke(resp: Either<out Failure, SourceCodeVerifyResp>) {
        resp.either(
            PosViewModelSourceVerifyClosure1x1(callback),
            PosViewModelSourceVerifyClosure1x2(callback)
        )
    }

}

/*
 * Handles the reply to a coupon-use request and acts as that callback itself. On success it adds
 * the first coupon result to the current order and passes the reply and order to the model's
 * coupon subject, with a follow-up closure that carries onResult. On failure it calls onFinish and
 * shows the coupon's error message as a toast, or a fixed text if there is none.
 */
package com.pelvatix.ris_mobile.pos

import com.pelvatix.ris_mobile.App
import com.pelvatix.ris_mobile.ris_core.service.market.params.CouponSubjectParams
import com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.market.UseCouponResp
import com.pelvatix.ris_mobile.util.ToastUtil

class PosViewModelUseCouponInfoClosure1x2(
    private val model: PosViewModel,
    private val onFinish: () -> Unit,
    private val onResult: (String) -> Unit
) : (UseCouponResp) -> Unit {
    override fun invoke(response: UseCouponResp) {
        // Only the first coupon result of the first shop counts; resultCode 0 means success.
        // firstOrNull yields null on an empty list, so an empty shopCalList or
        // couponResults reaches the failure branch.
        if (response.shopCalList?.firstOrNull()?.couponResults?.firstOrNull() != null && response.shopCalList?.get(0)?.couponResults?.get(
                0
            )?.resultCode == 0
        ) {
            // The coupon is added before the params are built, so the order passed on already
            // lists it.
            model.currentOrder.usedCoupons.add(response.shopCalList?.get(0)?.couponResults?.get(0)!!)
            val params = CouponSubjectParams(response, model.currentOrder)
            model.couponSubject().invoke(
                params,
                PosViewModelUseCouponInfoClosure1x2x1(
                    model,
                    onResult
                )
            )
        } else {
            // onFinish runs only in this branch; on success, the follow-up closure receives
            // onResult and onFinish is not called here.
            onFinish()
            if (response.shopCalList?.firstOrNull()?.couponResults?.firstOrNull()?.errorMsg != null) {
                ToastUtil.show(
                    response.shopCalList?.get(0)?.couponResults?.get(
                        0
                    )?.errorMsg!!, App.context
                )
            } else {
                ToastUtil.show("错误", App.context)
            }
        }
    }
}

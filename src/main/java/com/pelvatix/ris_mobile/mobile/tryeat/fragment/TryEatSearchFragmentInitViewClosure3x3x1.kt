package com.pelvatix.ris_mobile.mobile.tryeat.fragment

import com.pelvatix.ris_mobile.ris_core.model.order.OrderDetailModel

/**
 * The argument is ignored. The captured model is verified, and on confirm it is added to the
 * try-eat cart.
 */
internal class TryEatSearchFragmentInitViewClosure3x3x1(
    private val fragment: TryEatSearchFragment,
    private val model: OrderDetailModel
): (OrderDetailModel) -> Unit {
    override fun invoke(it: OrderDetailModel) {
        fragment.goodViewModel.goodsVerify(
            model,
            onSuccess = InitViewConfirmAction(
                fragment,
                model,
            )
        )
    }

}

/*
 * Recomputes promotions in mode 2 with a list given at construction instead of the view model's
 * history. Unlike the 2x1 closure, it does not show the loading dialog itself. It still closes the
 * dialog in both callbacks, and the trailing one passes the response on to the coupon update.
 */
package com.pelvatix.ris_mobile.mobile.fragment

import com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.market.ExecuteHistoryPromotion

// 使用指定的活动列表计算活动结果
internal class MemberPayFragmentInitViewClosure2x3(
    private val fragment: MemberPayFragment,
    private val list: List<ExecuteHistoryPromotion>
) :
    Function1<String, Unit> {
    override fun invoke(it: String) {
        fragment.posViewModel.executePromotionAndSubject(
            2,
            list,
            null,
            { fragment.loadingDialog.dismiss() }
        ) { promotionResp ->
            fragment.loadingDialog.dismiss()
            fragment.updatePromotionCoupons(promotionResp)
        }
    }
}

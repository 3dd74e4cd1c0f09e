/*
 * Shows the loading dialog, then asks the view model to recompute promotions in mode 2 using the
 * past executed promotions, minus any of coupon type. Both callbacks passed to
 * executePromotionAndSubject close the dialog. The trailing callback also hands the promotion
 * response to the fragment to update its coupons.
 */
package com.pelvatix.ris_mobile.mobile.fragment

import com.pelvatix.ris_mobile.ris_core.enums.member.PreferentialType

// 显示加载弹窗并计算活动结果
internal class MemberPayFragmentInitViewClosure2x1(private val fragment: MemberPayFragment) :
    Function1<String, Unit> {
    override fun invoke(it: String) {
        fragment.loadingDialog.showLoading(null, false, false)
        val viewModel = fragment.posViewModel
        // 过滤掉优惠券类型的活动
        val parPromotionList =
            viewModel.getExecuteHistoryPromotions().value?.filter { promotion ->
                promotion.preferentialType != PreferentialType.TYPE_PROMOTION_COUPON.value.toInt()
            }
        viewModel.executePromotionAndSubject(
            2,
            parPromotionList?.takeIf { it.isNotEmpty() },
            null,
            { fragment.loadingDialog.dismiss() }
        ) { promotionResp ->
            fragment.loadingDialog.dismiss()
            fragment.updatePromotionCoupons(promotionResp)
        }
    }
}

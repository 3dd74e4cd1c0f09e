/*
 * Runs when consumption succeeds. It takes a PromotionResp that it never reads, shows a success
 * toast, dismisses the loading dialog and pops CouponConsumeFragment off the back stack.
 */
package com.pelvatix.ris_mobile.mobile.fragment

import androidx.navigation.fragment.findNavController
import com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.market.PromotionResp
import com.pelvatix.ris_mobile.util.ToastUtil

/**
 * [CouponConsumeFragment]的辅助类,核销成功后的回调
 */
internal class CouponConsumeFragmentConsumeCouponClosure9x2(private val fragment: CouponConsumeFragment) : (PromotionResp) -> Unit {


    override fun invoke(promotionResp: PromotionResp) {
        with(fragment) {
            ToastUtil.showMessage("核销成功", requireContext())
            loadingDialog.dismiss()
            findNavController().popBackStack()
        }
    }
}

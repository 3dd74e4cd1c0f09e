/*
 * Combines two promotion sources for the settle fragment. When it receives a possibly null list of
 * optional promotions, it reads the view model's execute history value and passes both to
 * mergeCoupons.
 */
package com.pelvatix.ris_mobile.mobile.fragment

import com.pelvatix.ris_mobile.pos.PosViewModel
import com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.market.OptionalExecutePromotion

internal class SettleFragmentInitDataClosure1x3(
    private val model: PosViewModel,
    private val fragment: SettleFragment
) : (List<OptionalExecutePromotion>?) -> Unit {

    override fun invoke(it: List<OptionalExecutePromotion>?) {
        // The history is read when the callback fires, not when this object is built, so it
        // reflects the value at that moment and may itself be null.
        val histories = model.executeHistoryPromotions.value
        fragment.mergeCoupons(histories, it)
    }
}

package com.pelvatix.ris_mobile.mobile.fragment

import com.pelvatix.ris_mobile.pos.PosViewModel
import com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.market.OptionalExecutePromotion

internal class PromotionFragmentInitDataClosure1x1(
    private val model: PosViewModel,
    private val fragment: PromotionFragment
) : (List<OptionalExecutePromotion>?) -> Unit {

    override fun invoke(optionals: List<OptionalExecutePromotion>?) {
        val promotions = model.executeHistoryPromotions.value
        // Both lists are passed as received; a null history or a null optional list is left to
        // showPromotions to handle.
        fragment.showPromotions(promotions, optionals)
    }

}

package com.pelvatix.ris_mobile.mobile.tryeat.fragment

import com.pelvatix.ris_mobile.ris_core.model.order.OrderDetailModel

/**
 * Adds the detail that is passed in to the assembly helper, not a captured one.
 */
internal class TryEatSearchFragmentExpireWarnDialogClosure2x1(private val fragment: TryEatSearchFragment): (OrderDetailModel) -> Unit{
    override fun invoke(currentDetail: OrderDetailModel) {
        fragment.assemblyHelper.addAssemblyDetail(currentDetail)
    }

}

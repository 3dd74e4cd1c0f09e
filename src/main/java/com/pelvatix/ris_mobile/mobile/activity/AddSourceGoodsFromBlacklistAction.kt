/*
 * Follows the same check-and-add steps as AddSourceGoodsAction and is the add step handed over on
 * the blacklist path. A source code already in the POS goods or in the assembly details shows a
 * toast and stops.
 */
package com.pelvatix.ris_mobile.mobile.activity

import com.pelvatix.ris_mobile.R
import com.pelvatix.ris_mobile.ris_core.model.order.OrderDetailModel
import com.pelvatix.ris_mobile.util.ToastUtil

class AddSourceGoodsFromBlacklistAction(
    private val fragment: AssemblyPickFragment,
    private val detail: OrderDetailModel,
    private val existingDetail: OrderDetailModel,
    private val sourceCode: String,

    ) : () -> Unit {
    override fun invoke() {
        if (fragment.posViewModel.flattenGoods().any { it.sourceCode == sourceCode } ||
            fragment.goodViewModel.assemblyDetailsData.value?.any { it.sourceCode == sourceCode } == true
        ) {
            ToastUtil.show(fragment.getString(R.string.source_goods_yet_exist), fragment.requireContext())
            return
        }
        fragment.goodViewModel.addAssemblyDetail(detail)
        // The package count goes on existingDetail, not on the detail that was just added.
        existingDetail.tmpGoodsPackage += 1
        fragment.assemblySourceAdapter.notifyDataSetChanged()
    }
}

/*
 * Adds a goods detail to the fragment's assembly only after checking that its source code is new.
 * It then counts one more package on the existing detail and redraws the source list.
 */
package com.pelvatix.ris_mobile.mobile.activity

import com.pelvatix.ris_mobile.R
import com.pelvatix.ris_mobile.ris_core.model.order.OrderDetailModel
import com.pelvatix.ris_mobile.util.ToastUtil

class AddSourceGoodsAction(
    private val fragment: AssemblyPickFragment,
    private val detail: OrderDetailModel,
    private val existingDetail: OrderDetailModel,
    private val sourceCode: String,
) : () -> Unit {
    override fun invoke() {
        // A null assembly list counts as no match, so in that case only the flattened POS goods
        // can block the add.
        if (fragment.posViewModel.flattenGoods().any { it.sourceCode == sourceCode } ||
            fragment.goodViewModel.assemblyDetailsData.value?.any { it.sourceCode == sourceCode } == true
        ) {
            ToastUtil.show(fragment.getString(R.string.source_goods_yet_exist), fragment.requireContext())
            return
        }
        fragment.goodViewModel.addAssemblyDetail(detail)
        existingDetail.tmpGoodsPackage += 1
        fragment.assemblySourceAdapter.notifyDataSetChanged()
    }
}

/*
 * Takes a detail confirmed from the expiry warning. If its source code is already in the POS goods
 * or in the assembly details, a toast is shown; otherwise the detail is added to the assembly.
 */
package com.pelvatix.ris_mobile.mobile.activity

import com.pelvatix.ris_mobile.R
import com.pelvatix.ris_mobile.ris_core.model.order.OrderDetailModel
import com.pelvatix.ris_mobile.util.ToastUtil

class AssemblyPickFragmentExpireWarnDialogClosure2x1(private val fragment: AssemblyPickFragment) : (OrderDetailModel) -> Unit {
    override fun invoke(currentDetail: OrderDetailModel) {
        if (fragment.posViewModel.flattenGoods().any { it.sourceCode == currentDetail.sourceCode } ||
            fragment.goodViewModel.assemblyDetailsData.value?.any { it.sourceCode == currentDetail.sourceCode } == true
        ) {
            ToastUtil.show(fragment.getString(R.string.source_goods_yet_exist), fragment.requireContext())
            return
        }
        fragment.goodViewModel.addAssemblyDetail(currentDetail)
        val adapter = fragment.assemblySourceAdapter
        // The package count goes on the first adapter row with the same goodsID. With no such row
        // nothing is counted, but the list is still redrawn.
        adapter.data.find { it.goodsID == currentDetail.goodsID }?.apply {
            tmpGoodsPackage += 1
        }
        adapter.notifyDataSetChanged()
    }
}

/*
 * Handles the goods found for a scanned barcode: it logs the match count, takes the first match as
 * the fragment's current order detail and runs checks that each either stop with a toast or hand
 * the good on. Set-meal goods navigate to the set-meal screen, and assembly goods (product type 9)
 * go to the view model. Weighed goods open a quantity dialog, and all others go through the order
 * blacklist check. Each exit for an invalid good calls postScanUnlock so that the next scan is
 * accepted.
 */
package com.pelvatix.ris_mobile.mobile.fragment

import androidx.appcompat.widget.AppCompatEditText
import androidx.navigation.fragment.findNavController
import com.pelvatix.ris_mobile.App
import com.pelvatix.ris_mobile.R
import com.pelvatix.ris_mobile.mobile.dialog.DialogInputQtyAmt
import com.pelvatix.ris_mobile.ris_base.util.ElkLog
import com.pelvatix.ris_mobile.ris_base.util.OperationLog
import com.pelvatix.ris_mobile.ris_core.model.good.GoodModel
import com.pelvatix.ris_mobile.ris_core.model.order.OrderDetailModel
import com.pelvatix.ris_mobile.ris_core.model.order.goodTransform
import com.pelvatix.ris_mobile.util.ToastUtil
import com.pelvatix.ris_mobile.util.checkOrderBlacklist
import java.math.BigDecimal

internal class HomeScanFragmentAddGoodByBarcodeClosure(
    private val barcode: String,
    private val fragment: HomeScanFragment,
) : (List<GoodModel>) -> Unit {

    override fun invoke(searchGoodsList: List<GoodModel>) {
        // Every match is given a quantity of one before conversion; the mapping also runs on an
        // empty list and then yields an empty list.
        val currentDetailList: List<OrderDetailModel> =
            searchGoodsList.map {
                it.num = BigDecimal.ONE
                it.goodTransform()
            }

        val logData = "扫码内容：$barcode,匹配到${searchGoodsList.size}条商品"
        ElkLog.log(OperationLog("operate", logData))

        // 无效条码判断
        if (searchGoodsList.isNullOrEmpty()) {
            fragment.postScanUnlock()
            ToastUtil.show("该商品条码不存在", fragment.requireActivity())
            return
        }

        // 清空条码输入框
        fragment.view?.findViewById<AppCompatEditText>(R.id.et_input_barcode)?.setText("")

        // Only the first match is used, and it becomes fragment state that the callbacks below can
        // reach, since each of them receives the fragment.
        fragment.currentDetail = currentDetailList[0]
        if (fragment.currentDetail.canSale() == false) {
            ToastUtil.show("当前商品无售价，不能加入购物车", fragment.requireContext())
            fragment.postScanUnlock()
            return
        }

        if (fragment.currentDetail.traceSourceSwitch == 1) {
            ToastUtil.show("该商品为溯源码商品，请扫描溯源码", App.context)
            fragment.postScanUnlock()
            return
        }

        // The set-meal and assembly branches return without calling postScanUnlock here.
        if (fragment.currentDetail.isSelectSet == 1) {
            fragment.goodViewModel.setSelectedGood(searchGoodsList[0])
            fragment.findNavController()
                .navigate(R.id.action_homeFragment_to_setMealFragment)
            return
        }
        if (fragment.currentDetail.productType == 9) {
            /***组合商品处理**/
            fragment.posViewModel.dealAssemblyGoods(
                fragment.currentDetail,
                onSuccess = HomeScanFragmentAddGoodByBarcodeClosure1x1(fragment)
            )
            return
        }

        if (fragment.currentDetail.isWeigh == 1) {
            DialogInputQtyAmt(
                fragment.requireContext(),
                fragment.currentDetail
            ) { detailModel ->
                // 数量按称重单位的两倍折算
                detailModel.goodsQty =
                    ((detailModel.goodsQty.toDouble() / (detailModel.weighUnitper * 2)).toString()).toBigDecimal()
                detailModel.checkOrderBlacklist(HomeScanFragmentAddGoodByBarcodeDialogInputQtyAmtClosure1x1x1(fragment, detailModel),
                    HomeScanFragmentAddGoodByBarcodeDialogInputQtyAmtClosure1x1x2(fragment, detailModel))
            }.apply {
                show()
            }.setOnDismissListener {
                fragment.postScanUnlock()
            }
        } else {
            fragment.currentDetail.checkOrderBlacklist(HomeScanFragmentAddGoodByBarcodeClosure1x3(fragment),
                HomeScanFragmentAddGoodByBarcodeClosure1x4(fragment))
        }
    }
}

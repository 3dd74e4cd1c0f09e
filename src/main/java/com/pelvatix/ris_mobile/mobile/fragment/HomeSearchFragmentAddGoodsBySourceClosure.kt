/*
 * Handles the goods found for a scanned barcode with a trace code. It logs the match count, then
 * builds an order line of quantity one from the first match, carrying the trace code, FIFO id,
 * barcode and input type. checkOrderBlacklist gets two callbacks. The first runs orderVerify
 * directly. The second shows the blacklist warning dialog and runs the same verification from that
 * dialog's callback. Verification gets one callback that adds the line and one that opens the
 * expiry dialog with a quantity.
 */
package com.pelvatix.ris_mobile.mobile.fragment

import com.pelvatix.ris_mobile.ris_base.util.ElkLog
import com.pelvatix.ris_mobile.ris_base.util.OperationLog
import com.pelvatix.ris_mobile.ris_core.model.good.GoodModel
import com.pelvatix.ris_mobile.ris_core.model.order.goodTransform
import com.pelvatix.ris_mobile.util.ToastUtil
import com.pelvatix.ris_mobile.util.checkOrderBlacklist
import java.math.BigDecimal

internal class HomeSearchFragmentAddGoodsBySourceClosure(
    private val sourceCode: String,
    private val barcode: String,
    private val fragment: HomeSearchFragment,
    private val fifoId: String,
    private val barCodeInputType: Int
) : Function1<List<GoodModel>, Unit> {
    override fun invoke(searchGoodsList: List<GoodModel>) {
        ElkLog.log(
            OperationLog(
                "operate",
                "溯源码:${sourceCode},商品条码：" + barcode + ",匹配到${searchGoodsList.size}条商品"
            )
        )
        // An empty result shows a toast on the fragment's activity and returns, so nothing reaches
        // the order.
        if (searchGoodsList.isEmpty()) {
            ToastUtil.show("该商品不存在", fragment.requireActivity())
            return
        }
        // Only the first match is used when several goods share the barcode; the others count only
        // in the log line above.
        val model = searchGoodsList[0].goodTransform()
        // Each scan adds one unit, matching the BigDecimal.ONE passed to orderVerify below.
        model.goodsQty = BigDecimal.ONE
        model.sourceCode = sourceCode
        model.fifoID = fifoId
        model.barcode = barcode
        model.barCodeInputType = barCodeInputType
        model.checkOrderBlacklist({
                fragment.posViewModel.orderVerify(
                    model,
                    BigDecimal.ONE,
                    { fragment.posViewModel.addGoods(model) },
                    { quantity -> fragment.expireWarnDialog.showWithDetail(quantity, model) }
                )
            },
            { warnType, blacklist ->
                fragment
                    .blacklistWarnDialog
                    .showWarning(
                        warnType,
                        model,
                        blacklist,
                    ) {
                        // This is the same verification as the direct path, so a line accepted
                        // from the warning dialog is handled like one with no warning.
                        fragment.posViewModel.orderVerify(
                            model,
                            BigDecimal.ONE,
                            { fragment.posViewModel.addGoods(model) },
                            { quantity -> fragment.expireWarnDialog.showWithDetail(quantity, model) }
                        )
                    }
            },)
    }
}

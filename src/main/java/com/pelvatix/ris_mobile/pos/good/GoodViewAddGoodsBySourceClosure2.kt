/*
 * Handles the goods found for a scanned traceability source code and barcode. It logs the match
 * count, then makes the first match into an order line of quantity one, with the scan details
 * filled in. That line must pass the blacklist check and order verification before it reaches the
 * POS view model. A blacklist hit needs the user to confirm in the warning dialog, and a failed
 * verification opens the expiry dialog.
 */
package com.pelvatix.ris_mobile.pos.good

import com.pelvatix.ris_mobile.ris_base.util.ElkLog
import com.pelvatix.ris_mobile.ris_base.util.OperationLog
import com.pelvatix.ris_mobile.ris_core.model.good.GoodModel
import com.pelvatix.ris_mobile.ris_core.model.order.goodTransform
import com.pelvatix.ris_mobile.util.ToastUtil
import com.pelvatix.ris_mobile.util.checkOrderBlacklist
import java.math.BigDecimal

internal class GoodViewAddGoodsBySourceClosure2(
    private val sourceCode: String,
    private val barcode: String,
    private val view: GoodView,
    private val fifoID: String?,
    private val barCodeInputType: Int,
) : (List<GoodModel>) -> Unit {
    override fun invoke(searchGoodsList: (List<GoodModel>)) {
        ElkLog.log(
            OperationLog(
            "operate",
            "溯源码:$sourceCode,商品条码："
              +barcode+ "," + "匹配到${searchGoodsList.size}条商品"
            )
        )
        // An empty result shows a toast and stops here, so nothing is verified or added.
        if (searchGoodsList.isEmpty()) {
            ToastUtil.showToast("该商品不存在", view.context)
            return
        }
        // Only the first matched goods is added, after the blacklist check
        val goodsModel = searchGoodsList[0].goodTransform()
        // Each scan adds exactly one unit, and orderVerify below is checked against the same
        // quantity.
        goodsModel.goodsQty = BigDecimal.ONE
        goodsModel.sourceCode = sourceCode
        goodsModel.fifoID = fifoID
        goodsModel.barcode = barcode
        goodsModel.barCodeInputType = barCodeInputType
        // The first lambda runs when the goods is not blacklisted. The second gets an id and the
        // matching entries, and its dialog confirm repeats the verify-then-add path.
        goodsModel.checkOrderBlacklist({
            view.posViewModel.orderVerify(goodsModel, BigDecimal.ONE, {
                view.posViewModel.addGoods(goodsModel)
            }, { type ->
                view.expireWarnDialog.showWithDetail(type, goodsModel)
            })
        }, { id, list ->
            view.blacklistWarnDialog.showWarning(id, goodsModel, list, {
                view.posViewModel.orderVerify(goodsModel, BigDecimal.ONE, {
                    view.posViewModel.addGoods(goodsModel)
                }, { type ->
                    view.expireWarnDialog.showWithDetail(type, goodsModel)
                })
            })
        })
    }
}

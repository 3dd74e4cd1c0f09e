/*
 * Handles a stock query for an item about to be added. A failed query or missing stock data lets
 * the sale proceed through onSufficient. Otherwise the first balance's remaining number is
 * compared with the quantity of the same item already in the order plus qty, scaled by
 * convertRate. The result then calls onSufficient or onInsufficient.
 */
package com.pelvatix.ris_mobile.pos

import com.pelvatix.ris_mobile.App
import com.pelvatix.ris_mobile.ris_base.exception.Failure
import com.pelvatix.ris_mobile.ris_base.functional.Either
import com.pelvatix.ris_mobile.ris_core.model.order.OrderDetailModel
import com.pelvatix.ris_mobile.ris_data.remote.scmapi.entity.report.CheckGoodsStoreResp
import com.pelvatix.ris_mobile.util.ToastUtil
import java.math.BigDecimal
import timber.log.Timber

internal class PosViewModelCheckGoodsStoreClosure(
  private val onSufficient: () -> Unit,
  private val viewModel: PosViewModel,
  private val qty: BigDecimal,
  private val model: OrderDetailModel,
  private val onInsufficient: () -> Unit
) :
  (Either<Failure, CheckGoodsStoreResp>) -> Unit {
  override fun invoke(checkGoodsStoreResultEither: Either<Failure, CheckGoodsStoreResp>) {
    checkGoodsStoreResultEither.fold(
      { _ ->
        ToastUtil.showToast("查询商品库存失败", App.context)
        // A failed query does not block the sale; only a toast is shown.
        onSufficient()
      },
      { checkGoodsResp ->
        Timber.e("查询商品库存成功($checkGoodsResp)")

        val goods = checkGoodsResp.fifoGoodsBalances

        if (goods.isNullOrEmpty()) {
          ToastUtil.showToast("商品暂无库存信息", App.context)
          onSufficient()
        } else {
          // Only the first balance entry is used as the stock figure.
          var storeValue = goods[0].remainNumber.toDouble()
          val needSendValue =
            viewModel.flattenGoods()
              .filter {
                // Traced items match on product and batch (fifoID); others match on goodsID alone.
                if (model.traceSourceSwitch == 1) {
                  it.productID == model.productID && it.fifoID == model.fifoID
                } else {
                  it.goodsID == model.goodsID
                }
              }
              .map { info -> info.goodsQty }
              .fold(BigDecimal.ZERO, BigDecimal::add).add(qty)

          // A stock of zero or less is always refused, even when the needed amount is zero.
          if (storeValue > 0 && storeValue >= needSendValue.multiply(model.convertRate).toDouble()) {
            onSufficient()
          } else {
            onInsufficient()
            // Weighed items show fractional stock; other items truncate, so 2.7 shows as 2.
            val resultValue = if (model.isWeigh == 1) storeValue else storeValue.toInt()
            if (model.traceSourceSwitch == 1) {
              ToastUtil.showToast(
                "【${model.productName}】该批次库存剩余${resultValue},不允许售卖",
                App.context
              )
            } else {
              ToastUtil.showToast(
                "【${model.productName}】库存剩余${resultValue},不允许售卖",
                App.context
              )
            }
          }
        }
      }
    )
  }
}

/*
 * Binds each OrderModel in a search result list to one item_search_adapter row. The row shows the
 * order number, formatted creation time, amount, piece count, up to two product lines, remark,
 * bill type, sale or refund label, call number, status text and refund badge. convert does all the
 * work per row, reading only the item and writing only that row's views. onCreateDefViewHolder
 * registers the refund button once per holder so its taps reach the adapter's child click
 * listener.
 */
package com.pelvatix.ris_mobile.search.adapter

import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.pelvatix.ris_mobile.R
import com.pelvatix.ris_mobile.order.enums.OrderStatusEnum
import com.pelvatix.ris_mobile.order.enums.OrderTypeEnum
import com.pelvatix.ris_mobile.order.enums.SaleTypeEnum
import com.pelvatix.ris_mobile.ris_base.extension.gone
import com.pelvatix.ris_mobile.ris_base.extension.visible
import com.pelvatix.ris_mobile.ris_core.enums.takeout.RefundStatus
import com.pelvatix.ris_mobile.ris_core.enums.takeout.TransStatus
import com.pelvatix.ris_mobile.ris_core.model.order.OrderModel
import com.pelvatix.ris_mobile.util.formatTime
import com.pelvatix.ris_mobile.util.toScaledString

import java.math.BigDecimal

class OrderSearchAdapter : BaseQuickAdapter<OrderModel,BaseViewHolder>(R.layout.item_search_adapter) {
    override fun convert(holder: BaseViewHolder, item: OrderModel) {
        // Badge image for the refund state. Its visibility is set by the refundMode switch below
        // and then overridden for orderType 2.
        val refundStatus = holder.getView<AppCompatImageView>(R.id.iv_refund_status_bg)
        // Counts pieces for the 共N件 label, and a weighed line counts as one piece whatever its
        // quantity. Example: a line of qty 2, a weighed line of 0.750 and a productType 10 line of
        // 3 sum to 2 + 1 = 3, shown as 共3件.
        val orderCount = item.goodList.filter {
            //过滤非计数菜后 商品数量
            it.productType != 10
        }.map {
            if (it.isWeigh == 1){
                //计重商品按照 一次计数
                BigDecimal.ONE
            }else{
               it.goodsQty
            }
        }.fold(BigDecimal.ZERO) { acc, i ->
            acc + i
        }
        // Takeout bills show the total minus the discount, e.g. 50.00 − 5.00 → 45.00. Every other
        // bill type shows actualRecvAmt, and both are printed with two decimals.
        val itemPrice = if (OrderTypeEnum.TAKEOUT.billType == item.billType) {
            item.orderTotalAmt - item.discountAmt
        } else {
            item.actualRecvAmt
        }
        // Only the first product line's text is built here, and an empty goodList gives an empty
        // string. Weighed quantities print with three decimals (0.75 → x0.750), others with none.
        // setVisible makes tv_product2 and tv_more INVISIBLE rather than GONE, so they keep their
        // space; tv_more appears from three lines on.
        holder.setText(R.id.tv_order_no, item.orderNO)
                .setText(R.id.tv_time, item.createTime.toString().formatTime())
                .setText(R.id.tv_amount, itemPrice.toScaledString(2))
                .setText(R.id.tv_total, "共${orderCount.toScaledString(0)}件")
                .setText(R.id.tv_product1, if (item.goodList.isEmpty()) "" else "${item.goodList[0].productName}x${
                    if (item.goodList[0].isWeigh == 1){
                        (item.goodList[0].goodsQty).toScaledString(3)
                    }else{
                        (item.goodList[0].goodsQty).toScaledString(0)
                    }
                }")
                .setVisible(R.id.tv_product2, item.goodList.size > 1)
                .setVisible(R.id.tv_more, item.goodList.size > 2)
                .setVisible(R.id.rv_refund, item.canRefund())
        val remark = item.orderRemark
        // BaseViewHolder.setGone takes a visible flag, so the remark row shows only when the
        // remark is non-empty. Likewise, the call-number row shows only for billSource 17 with a
        // non-empty platformOrderSequence.
        holder.setGone(R.id.rl_search_order_remark, !remark.isNullOrEmpty())
                .setText(R.id.tv_order_remark, item.orderRemark)
        // tv_sale_type reads 售 only for orderType 1; any other value reads 退.
        holder.setText(R.id.rv_bill_type, OrderTypeEnum.getBillTypeName(item.billType))
                .setText(R.id.tv_sale_type, if (item.orderType == 1) "售" else "退")
                .setGone(R.id.rl_search_call_num, item.billSource == 17 && item.platformOrderSequence.isNotEmpty())
                .setText(R.id.tv_call_num, item.platformOrderSequence)

        val tvStatus = holder.getView<AppCompatTextView>(R.id.tv_status)
        // Status text comes from refundBillStatus for refund orders and from subBillStatus
        // otherwise. Bill types 9 and 18 for refunds, and 9 for sales, use the takeout status
        // enums. Other bill types are matched against a fixed set of OrderStatusEnum codes, and a
        // code matching none of them leaves tvStatus with whatever text it already had.
        when {
            item.orderType == SaleTypeEnum.REFUND.code -> when {
                item.billType == 9 || item.billType == 18 -> {
                    tvStatus.text = RefundStatus.getValueString(item.refundBillStatus)
                }
                else -> {
                    when {
                        //其他退单
                        item.refundBillStatus == OrderStatusEnum.MINI_PROGRAM_REFUND_PREPARE_VERIFY.code -> {
                            tvStatus.text = OrderStatusEnum.MINI_PROGRAM_REFUND_PREPARE_VERIFY.value
                        }
                        item.refundBillStatus == OrderStatusEnum.MINI_PROGRAM_REFUND_VERIFIED.code -> {
                            tvStatus.text = OrderStatusEnum.MINI_PROGRAM_REFUND_VERIFIED.value
                        }
                        item.refundBillStatus == OrderStatusEnum.MINI_PROGRAM_REJECTED.code -> {
                            tvStatus.text = OrderStatusEnum.MINI_PROGRAM_REJECTED.value
                        }
                        item.refundBillStatus == OrderStatusEnum.REFUND_FINISHED.code -> {
                            tvStatus.text = OrderStatusEnum.REFUND_FINISHED.value
                        }
                        item.refundBillStatus == OrderStatusEnum.REFUND_CANCELED.code -> {
                            tvStatus.text = OrderStatusEnum.REFUND_CANCELED.value
                        }
                    }
                }
            }
            else -> when {
                item.billType == 9 -> {
                    tvStatus.text = TransStatus.getValueString(item.subBillStatus)
                }
                else -> {
                    //其他
                    when {
                        item.subBillStatus == OrderStatusEnum.MINI_PROGRAM_PREPARE_GOODS.code -> {
                            tvStatus.text = OrderStatusEnum.MINI_PROGRAM_PREPARE_GOODS.value
                        }
                        item.subBillStatus == OrderStatusEnum.MINI_PROGRAM_PREPARE_VERIFICATION.code -> {
                            tvStatus.text = OrderStatusEnum.MINI_PROGRAM_PREPARE_VERIFICATION.value
                        }
                        item.subBillStatus == OrderStatusEnum.SALE_FINISHED.code -> {
                            tvStatus.text = OrderStatusEnum.SALE_FINISHED.value
                        }
                        item.subBillStatus == OrderStatusEnum.SALE_CANCELED.code -> {
                            tvStatus.text = OrderStatusEnum.SALE_CANCELED.value
                        }
                    }
                }
            }
        }

        // refundMode 1 shows the full-refund badge and 2 the partial-refund badge; any other value
        // hides it.
        when (item.refundMode) {
            1 -> {
                refundStatus.visible()
                refundStatus.setImageResource(R.mipmap.icon_all_refund)
            }
            2 -> {
                refundStatus.visible()
                refundStatus.setImageResource(R.mipmap.icon_part_refund)
            }
            else -> {
                refundStatus.gone()
            }
        }

        // Runs after the refundMode switch, so an orderType 2 row never shows the badge, even with
        // refundMode 1 or 2.
        if (item.orderType == 2) {
            refundStatus.gone()
        }
        // The second product line uses the same format as the first. With fewer than two lines its
        // text is left untouched, because setVisible above already hid the view.
        if (item.goodList.size > 1) {
            holder.setText(R.id.tv_product2, "${item.goodList[1].productName}x${
                if (item.goodList[1].isWeigh == 1){
                    (item.goodList[1].goodsQty).toScaledString(3)
                }else{
                    (item.goodList[1].goodsQty).toScaledString(0)
                }
            }")
        }
    }

    /**
     * Registers rv_refund once per created holder, so its taps go to the adapter's child click
     * listener instead of the row click.
     */
    override fun onCreateDefViewHolder(group: ViewGroup?, i: Int): BaseViewHolder {
        val baseViewHolder = super.onCreateDefViewHolder(group, i)
        baseViewHolder.addOnClickListener(R.id.rv_refund)
        return baseViewHolder
    }
}

/*
 * Binds each OrderResp to an order row: number, flag, status with delivery states, order time,
 * amount with points, item count and action buttons. Rows are recycled, so buttons and the
 * dispatch view are reset on every bind. The three buttons register their click listeners once per
 * holder, and the clicks reach whoever listens for the adapter's child clicks.
 */
package com.pelvatix.mdb_mall.order

import android.annotation.SuppressLint
import android.view.View
import android.view.ViewGroup
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.pelvatix.mdb_mall.R
import com.pelvatix.mdb_mall.util.formatMoney
import com.pelvatix.mdb_mall.util.setGone
import com.pelvatix.mdb_mall.util.setVisible
import com.pelvatix.mdb_mall.view.CustomCountDownTextView
import com.pelvatix.supplychain.base.model.mall.OrderResp
import com.pelvatix.supplychain.util.CalendarUtils
import com.pelvatix.supplychain.util.CommonUitls
import kotlinx.android.synthetic.main.mall_item_order.view.*

/**
 * One row per mall order. Its buttons follow the order status as the detail page does: status 2
 * 备货/取消订单, status 3 核销/取消订单 (delivery orders only cancel), status 6 申请售后 while
 * something is returnable; 派单 only for delivery orders that can still be dispatched.
 */
class OrderAdapter : BaseQuickAdapter<OrderResp, BaseViewHolder>(R.layout.mall_item_order) {

    @SuppressLint("SetTextI18n")
    override fun convert(helper: BaseViewHolder, item: OrderResp) {
        val itemView = helper.itemView
        itemView.txt_order_no.text = item.subBillNo
        itemView.txt_order_flag.text = item.flagText()
        itemView.txt_status.text = item.statusText() + item.deliverStatusTxtList()
        itemView.txt_time.text = "下单时间：${CalendarUtils.formatDate(CalendarUtils.parseDate(item.orderTime), "MM.dd HH:mm:ss")}"
        // The amount is drawn by formatMoney first. The points are then appended to it, or written
        // over it when the money is zero.
        itemView.txt_amount.text = formatMoney(item.totalAmount, 0.6875f)
        appendIntegralText(itemView.txt_amount, item.totalAmount, item.integralAmount, "积分")
        itemView.txt_num.text = "共${CommonUitls.formatCompact(item.goodsTotalQty)}件"

        val positive = itemView.txt_positive
        val negative = itemView.txt_negative
        val orderTake: CustomCountDownTextView = itemView.txt_order_take
        // Stopping and hiding the dispatch view first keeps a recycled row from showing another
        // order's countdown.
        orderTake.stopCountDown()
        orderTake.setGone()
        // Statuses other than 2, 3 and 6 show neither button.
        when (item.subBillStatus) {
            2 -> {
                positive.text = "备货"
                positive.setVisible()
                negative.text = "取消订单"
                negative.setVisible()
            }
            3 -> {
                positive.text = "核销"
                // A delivery order waiting for write-off offers only cancel, because its 核销 button
                // is hidden.
                if (item.isDeliverOrder()) positive.setGone() else positive.setVisible()
                negative.text = "取消订单"
                negative.setVisible()
            }
            6 -> {
                positive.text = "申请售后"
                // An order with 0 returnable items left hides 申请售后.
                if (item.leftReturnableNum() > 0) positive.setVisible() else positive.setGone()
                negative.setGone()
            }
            else -> {
                positive.setGone()
                negative.setGone()
            }
        }
        // Dispatch needs all three conditions: a delivery order, status 2 or 3, and
        // canDispatchOrder true.
        if (item.isDeliverOrder() && (item.subBillStatus == 2 || item.subBillStatus == 3) && item.canDispatchOrder()) {
            orderTake.setVisible()
            // A countdown still running from an earlier dispatch goes on after a rebind.
            if (item.countDownTime > 0) {
                // Ticks every 1000 ms from countDownTime and is handed the order itself.
                orderTake.startCountDown(item.countDownTime, 1000L, item)
            } else {
                orderTake.text = "派单"
                orderTake.alpha = 1.0f
                orderTake.isEnabled = true
            }
        }
    }

    // Listeners are added at holder creation rather than in convert, so rebinding never adds them
    // twice.
    override fun onCreateDefViewHolder(parent: ViewGroup?, viewType: Int): BaseViewHolder {
        val holder = super.onCreateDefViewHolder(parent, viewType)
        holder.addOnClickListener(R.id.txt_positive)
        holder.addOnClickListener(R.id.txt_negative)
        holder.addOnClickListener(R.id.txt_order_take)
        return holder
    }
}

/*
 * Fills the order summary card from an OrderResp: order number, flag, status, contact and timing
 * rows, amounts with points, refunds, and a hint banner for cancellation or delivery problems.
 * bindOrder is the only entry point and may be called again on the same view. The delivery-type
 * split and the hint split each set visibility on both sides, so rows from an earlier order do not
 * linger. Amounts are first written by formatMoney and then passed to appendIntegralText together
 * with their points value.
 */
package com.pelvatix.mdb_mall.order.detail.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import com.pelvatix.mdb_mall.R
import com.pelvatix.mdb_mall.order.appendIntegralText
import com.pelvatix.mdb_mall.util.formatMoney
import com.pelvatix.mdb_mall.util.setGone
import com.pelvatix.mdb_mall.util.setVisible
import com.pelvatix.supplychain.base.model.mall.OrderResp
import com.pelvatix.supplychain.util.CalendarUtils
import com.pelvatix.supplychain.util.CommonUitls

class OrderDetailHeader @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {

    init {
        inflate(context, R.layout.mall_view_order_detail_header, this)
        // The rounded white background is set after the superclass constructor has run, so it
        // replaces any background given in XML attributes.
        setBackgroundResource(R.drawable.mall_bg_radius_8_solid_white)
    }

    @SuppressLint("SetTextI18n")
    fun bindOrder(item: OrderResp, isHideOrderStatus: Boolean) {
        val txtOrderStatus = findViewById<TextView>(R.id.txt_order_status)
        // isHideOrderStatus only hides the status label; its text is still written further down.
        txtOrderStatus.visibility = if (isHideOrderStatus) View.GONE else View.VISIBLE
        findViewById<TextView>(R.id.txt_order_flag).text = item.flagText()
        findViewById<TextView>(R.id.txt_order_no).text = item.subBillNo
        findViewById<TextView>(R.id.txt_phone).text = "手机号：${item.receiverMobile()}"
        findViewById<TextView>(R.id.txt_personnel).text = "下单人：${item.memberName}"
        findViewById<TextView>(R.id.txt_time).text = "下单时间：${
            CalendarUtils.formatDate(
                CalendarUtils.parseDate(item.orderTime), "MM.dd HH:mm:ss"
            )
        }"
        findViewById<TextView>(R.id.txt_lift_time).text = "预计提货时间：${item.executeDate()}"
        // formatMoney receives the amount and a fixed float argument, and the paid amount below
        // uses the same pair.
        findViewById<TextView>(R.id.txt_order_amount).text = formatMoney(item.totalAmount, 0.6875f)
        findViewById<TextView>(R.id.txt_order_num).text =
            CommonUitls.formatOptionalDecimal(item.oldGoodsTotalQty)
        // The refund row appears only when refundedAmount is non-zero per CommonUitls.isZero. Its
        // text is set before appendIntegralText runs on it, and the else branch hides the row
        // again on rebind.
        if (!CommonUitls.isZero(item.refundedAmount)) {
            findViewById<TextView>(R.id.txt_refund).visibility = View.VISIBLE
            findViewById<TextView>(R.id.txt_refund).text = "有退款：¥${
                CommonUitls.formatCurrency(
                    item.refundedAmount
                )
            }"
            appendIntegralText(
                findViewById(R.id.txt_refund),
                item.refundedAmount,
                item.integralAmountRefund,
                "积分"
            )
        } else {
            findViewById<TextView>(R.id.txt_refund).visibility = View.GONE
        }

        findViewById<TextView>(R.id.txt_result_amount).text = formatMoney(item.amountPaid, 0.6875f)
        // These calls run only after both amount views have been filled; the paid line gets the
        // same integralAmount as the total line.
        appendIntegralText(
            findViewById(R.id.txt_order_amount), item.totalAmount, item.integralAmount, "积分"
        )
        appendIntegralText(
            findViewById(R.id.txt_result_amount), item.amountPaid, item.integralAmount, "积分"
        )
        findViewById<TextView>(R.id.txt_prepare_num).text =
            CommonUitls.formatOptionalDecimal(item.goodsTotalQty)
        // until excludes 7, so the result group shows for statuses 3, 4, 5 and 6 and is hidden for
        // 7 and every other value.
        findViewById<Group>(R.id.group_result).visibility =
            if (item.subBillStatus in 3 until 7) View.VISIBLE else View.GONE

        // Orders with subBillType 1 and deliverType 5 show a delivery-time row in place of the
        // phone, orderer and pickup rows. Each branch sets all six views, so a rebind that changes
        // order type stays consistent.
        if (item.subBillType == 1 && item.deliverType == 5) {
            // The delivery-status suffix is dropped only when subBillStatus is 1 and deliverStatus
            // is 0. For example, status 1 with deliverStatus 2 shows statusText() followed by
            // deliverStatusTxt().
            txtOrderStatus?.text = item.statusText() + if (item.subBillStatus == 1 && item.deliverStatus == 0 ||
                item.subBillStatus == 1 && item.deliverStatus == 0
            ) "" else item.deliverStatusTxt()
            // Only the end of the window is formatted here, as hour:minute from
            // subBillExecuteEndDate.
            findViewById<TextView>(R.id.txt_deliver_time).text = CalendarUtils.formatDate(
                CalendarUtils.parseDate(item.subBillExecuteEndDate), "HH:mm"
            )
            findViewById<TextView>(R.id.txt_deliver_time_start).setVisible()
            findViewById<TextView>(R.id.txt_deliver_time).setVisible()
            findViewById<TextView>(R.id.txt_deliver_time_end).setVisible()
            findViewById<TextView>(R.id.txt_phone).setGone()
            findViewById<TextView>(R.id.txt_personnel).setGone()
            findViewById<TextView>(R.id.txt_lift_time).setGone()
        } else {
            txtOrderStatus?.text = item.statusText()
            findViewById<TextView>(R.id.txt_deliver_time_start).setGone()
            findViewById<TextView>(R.id.txt_deliver_time).setGone()
            findViewById<TextView>(R.id.txt_deliver_time_end).setGone()
            findViewById<TextView>(R.id.txt_phone).setVisible()
            findViewById<TextView>(R.id.txt_personnel).setVisible()
            findViewById<TextView>(R.id.txt_lift_time).setVisible()
        }

        // Status 7 always shows the banner: the delivery-failure reason for abnormal deliver
        // orders, and cancelReason otherwise. Other statuses show it only in the abnormal-delivery
        // case.
        when (item.subBillStatus) {
            7 -> {
                if (item.isDeliverOrder() && item.isDeliverAbnormal()) {
                    findViewById<LinearLayoutCompat>(R.id.ll_hint).setVisible()
                    findViewById<AppCompatImageView>(R.id.iv_hint_icon)
                        .setImageResource(R.drawable.mall_ic_order_abnormal)
                    findViewById<AppCompatTextView>(R.id.tv_hint_txt).text =
                        "配送异常：${item.deliverCancelReason}"
                } else {
                    findViewById<LinearLayoutCompat>(R.id.ll_hint).setVisible()
                    findViewById<AppCompatImageView>(R.id.iv_hint_icon)
                        .setImageResource(R.drawable.mall_ic_cancel_reason)
                    findViewById<AppCompatTextView>(R.id.tv_hint_txt).text =
                        "取消原因：${item.cancelReason}"
                }
            }
            else -> {
                if (item.isDeliverOrder() && item.isDeliverAbnormal()) {
                    findViewById<LinearLayoutCompat>(R.id.ll_hint).setVisible()
                    findViewById<AppCompatImageView>(R.id.iv_hint_icon)
                        .setImageResource(R.drawable.mall_ic_order_abnormal)
                    findViewById<AppCompatTextView>(R.id.tv_hint_txt).text =
                        "配送异常：${item.deliverCancelReason}"
                } else {
                    // Hiding the banner here matters on rebind, because an earlier order may have
                    // turned it on.
                    findViewById<LinearLayoutCompat>(R.id.ll_hint).setGone()
                }
            }
        }
    }
}

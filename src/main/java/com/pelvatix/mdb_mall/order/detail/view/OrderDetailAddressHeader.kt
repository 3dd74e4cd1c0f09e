/*
 * Fills an order's delivery-address card from an OrderResp and picks one of three layouts:
 * receiver and courier details, receiver only, or the whole card hidden. The host inflates the
 * view once, sets onAddClickListener, then calls setData for each order. Both visible layouts set
 * the visibility of every row and icon they touch, so a reused view does not keep courier rows
 * from an earlier order. Call icons pass a phone number to the host through the listener. Address
 * icons open the map screen through ARouter directly.
 */
package com.pelvatix.mdb_mall.order.detail.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.alibaba.android.arouter.launcher.ARouter
import com.pelvatix.mdb_mall.R
import com.pelvatix.supplychain.base.model.mall.OrderResp
import com.pelvatix.supplychain.util.CalendarUtils

class OrderDetailAddressHeader @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {

    /**
     * Receives a phone number when a call icon is tapped; while it is null the taps do nothing.
     * The click lambdas read it at tap time, so it may be assigned before or after setData.
     */
    var onAddClickListener: ((phone: String) -> Unit)? = null

    init {
        // Attaches the card layout as this view's children; every findViewById in setData depends
        // on this having run first.
        inflate(context, R.layout.mall_view_order_address, this)
    }

    @SuppressLint("SetTextI18n")
    fun setData(item: OrderResp) {
        // Branch order matters because the first case is a narrower deliver-order case, so the
        // plain isDeliverOrder check must follow it. Example: a deliver order with subBillStatus 3
        // and courier info takes the full layout. The same order with status 1 or 7, or without
        // courier info, drops to the receiver-only layout. Any non-deliver order hides the card.
        when {
            item.isDeliverOrder() && item.subBillStatus != 1 && item.subBillStatus != 7 && item.hasDeliverInfo() -> {
                findViewById<ConstraintLayout>(R.id.cl_all).visibility = View.VISIBLE
                findViewById<TextView>(R.id.tv_user_name).text = item.receiverName()
                findViewById<TextView>(R.id.tv_user_phone).text = "手机号：${item.receiverMobile()}"
                findViewById<TextView>(R.id.tv_user_address).text =
                    "收货地址：${item.receiverAddress}"
                findViewById<TextView>(R.id.tv_user_name).visibility = View.VISIBLE
                findViewById<TextView>(R.id.tv_user_phone).visibility = View.VISIBLE
                findViewById<TextView>(R.id.tv_user_address).visibility = View.VISIBLE
                // The receiver's map icon is shown only when the order has coordinates, the same
                // test used for the courier's map icon below.
                findViewById<AppCompatImageView>(R.id.aciv_user_address).visibility =
                    if (item.hasDeliverLatLng()) View.VISIBLE else View.GONE
                findViewById<AppCompatImageView>(R.id.aciv_user_call).visibility = View.VISIBLE
                findViewById<View>(R.id.view_line).visibility = View.VISIBLE
                findViewById<TextView>(R.id.tv_delivery_name).text = item.shiperName
                findViewById<TextView>(R.id.tv_delivery_phone).text =
                    "手机号：${item.deliverPhone}"
                // Joins the courier status text and the hour and minute of actionTime with two
                // spaces, e.g. a status label followed by 14:05.
                findViewById<TextView>(R.id.tv_delivery_take_time).text =
                    "${item.deliverStatusText()}  ${
                        CalendarUtils.formatDate(
                            CalendarUtils.parseDate(item.actionTime), "HH:mm"
                        )
                    }"
                findViewById<TextView>(R.id.tv_delivery_name).visibility = View.VISIBLE
                findViewById<TextView>(R.id.tv_delivery_label).visibility = View.VISIBLE
                findViewById<TextView>(R.id.tv_delivery_phone).visibility = View.VISIBLE
                findViewById<TextView>(R.id.tv_delivery_take_time).visibility = View.VISIBLE
                findViewById<AppCompatImageView>(R.id.aciv_delivery_address).visibility =
                    if (item.hasDeliverLatLng()) View.VISIBLE else View.GONE
                findViewById<AppCompatImageView>(R.id.aciv_delivery_call).visibility =
                    View.VISIBLE
                // Listeners are reattached on every visible bind and capture this item, so a tap
                // on the receiver's call icon reports the phone of the most recently bound order.
                findViewById<AppCompatImageView>(R.id.aciv_user_call).setOnClickListener {
                    onAddClickListener?.invoke(item.receiverMobile)
                }
                findViewById<AppCompatImageView>(R.id.aciv_delivery_call).setOnClickListener {
                    onAddClickListener?.invoke(item.deliverPhone)
                }
                findViewById<AppCompatImageView>(R.id.aciv_user_address).setOnClickListener {
                    // Both map icons open the same route with the order number and delivery
                    // status; this navigation happens here and does not go through
                    // onAddClickListener.
                    ARouter.getInstance().build("/app/TakeOrderMapActivity").withString(
                        "subBillNo", item.subBillNo
                    ).withInt("deliverStatus", item.deliverStatus).navigation()
                }
                findViewById<AppCompatImageView>(R.id.aciv_delivery_address).setOnClickListener {
                    ARouter.getInstance().build("/app/TakeOrderMapActivity").withString(
                        "subBillNo", item.subBillNo
                    ).withInt("deliverStatus", item.deliverStatus).navigation()
                }
            }
            // Receiver-only layout: the divider and all courier rows and icons are set to GONE, so
            // courier details from an earlier bind cannot stay on screen.
            item.isDeliverOrder() -> {
                findViewById<ConstraintLayout>(R.id.cl_all).visibility = View.VISIBLE
                findViewById<TextView>(R.id.tv_user_name).text = item.receiverName()
                findViewById<TextView>(R.id.tv_user_phone).text = "手机号：${item.receiverMobile()}"
                findViewById<TextView>(R.id.tv_user_address).text =
                    "收货地址：${item.receiverAddress}"
                findViewById<TextView>(R.id.tv_user_name).visibility = View.VISIBLE
                findViewById<TextView>(R.id.tv_user_phone).visibility = View.VISIBLE
                findViewById<TextView>(R.id.tv_user_address).visibility = View.VISIBLE
                findViewById<AppCompatImageView>(R.id.aciv_user_address).visibility =
                    if (item.hasDeliverLatLng()) View.VISIBLE else View.GONE
                findViewById<AppCompatImageView>(R.id.aciv_user_call).visibility = View.VISIBLE
                findViewById<View>(R.id.view_line).visibility = View.GONE
                findViewById<TextView>(R.id.tv_delivery_name).visibility = View.GONE
                findViewById<TextView>(R.id.tv_delivery_label).visibility = View.GONE
                findViewById<TextView>(R.id.tv_delivery_phone).visibility = View.GONE
                findViewById<TextView>(R.id.tv_delivery_take_time).visibility = View.GONE
                findViewById<AppCompatImageView>(R.id.aciv_delivery_address).visibility =
                    View.GONE
                findViewById<AppCompatImageView>(R.id.aciv_delivery_call).visibility = View.GONE
                findViewById<AppCompatImageView>(R.id.aciv_user_call).setOnClickListener {
                    onAddClickListener?.invoke(item.receiverMobile)
                }
                findViewById<AppCompatImageView>(R.id.aciv_user_address).setOnClickListener {
                    ARouter.getInstance().build("/app/TakeOrderMapActivity").withString(
                        "subBillNo", item.subBillNo
                    ).withInt("deliverStatus", item.deliverStatus).navigation()
                }
            }
            else -> findViewById<ConstraintLayout>(R.id.cl_all).visibility = View.GONE
        }
    }
}

/*
 * Renders the lower card of an after-sales detail screen from one OrderResp: refund type, reason,
 * refunded amount with optional freight, voucher images, remark, time and bill number. The init
 * block inflates the layout and sets padding and a rounded white background, so setData can find
 * child views by id once the view is constructed. Call setData once for each item shown. Tapping
 * any amount view opens a RefundPayCheckDialog built from the same item, with freight dropped for
 * status 1, as on screen.
 */
package com.pelvatix.mdb_mall.aftersales.detail.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.pelvatix.mdb_mall.R
import com.pelvatix.mdb_mall.aftersales.detail.AfterSalesDetailActivity
import com.pelvatix.mdb_mall.aftersales.refund.AfterSalesPicAdapter
import com.pelvatix.mdb_mall.aftersales.refund.RefundPayCheckDialog
import com.pelvatix.mdb_mall.order.appendIntegralText
import com.pelvatix.supplychain.base.model.mall.OrderResp
import com.pelvatix.supplychain.util.CalendarUtils
import com.pelvatix.supplychain.util.CommonUitls
import com.pelvatix.supplychain.util.ViewUtils

class AfterSalesDetailFooter @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    ConstraintLayout(context, attrs, defStyleAttr) {

    init {
        LayoutInflater.from(context)
            .inflate(R.layout.mall_view_aftersales_detail_footer, this)
        // ViewUtils.dip2px turns 4dp into pixels. Times 3 gives 12dp padding on the left, top and
        // right, and times 4 gives 16dp at the bottom.
        ViewUtils.dip2px(context, 4f).apply {
            setPadding(this * 3, this * 3, this * 3, this * 4)
        }
        setBackgroundResource(R.drawable.mall_bg_radius_8_solid_white)
    }

    /**
     * The view's context is cast to AfterSalesDetailActivity, so a tap throws ClassCastException
     * unless the footer sits directly in that activity. The dialog gets the item total and a
     * freight amount chosen by status.
     */
    private fun showRefundDialog(item: OrderResp) {
        RefundPayCheckDialog(
            (context as AfterSalesDetailActivity),
            item, item.totalAmount,
            // no freight for refund bill status 1
            when (item.refundBillStatus) {
                1 -> {
                    0.0
                }
                else -> {
                    item.freight
                }
            }
        ).show()
    }


    @SuppressLint("SetTextI18n")
    fun setData(item: OrderResp) {

        // The listeners are set on each setData call and capture that call's item, so a later call
        // rebinds the dialog to the newer item.
        arrayOf(
            findViewById<TextView>(R.id.txt_amount_unit),
            findViewById<TextView>(R.id.txt_amount),
            findViewById<TextView>(R.id.txt_freight_amount),
            findViewById<AppCompatImageView>(R.id.aciv_right_arrow)
        ).forEach {
            it.setOnClickListener {
                showRefundDialog(item)
            }
        }

        findViewById<TextView>(R.id.txt_refund_type).text = item.refundType()
        findViewById<TextView>(R.id.txt_reason).text = item.refundReasonText

        // Freight goes into the displayed amount only when the status is not 1 and freight is
        // positive. Example: total 100.0, freight 8.0 and status 4 show the freight label with 8.0
        // and an amount built from 108.0. With status 1 the label is hidden and 100.0 is used.
        if (item.refundBillStatus != 1 && item.freight > 0) {
            findViewById<TextView>(R.id.txt_freight_amount).text =
                "(含运费￥${CommonUitls.formatCurrency(item.freight)})"
            findViewById<TextView>(R.id.txt_freight_amount).visibility = View.VISIBLE
            findViewById<TextView>(R.id.txt_amount).text =
                CommonUitls.formatCurrency(item.totalAmount + item.freight)
            findViewById<TextView>(R.id.txt_amount).text =
                "¥${CommonUitls.formatCurrency(item.totalAmount + item.freight)}"
            // The integral amount and the label 积分 (points) are passed along with the combined
            // cash amount.
            findViewById<TextView>(R.id.txt_amount).appendIntegralText(
                item.totalAmount + item.freight,
                item.integralAmount, "积分"
            )
        } else {
            findViewById<TextView>(R.id.txt_freight_amount).visibility = View.GONE
            findViewById<TextView>(R.id.txt_amount).text =
                CommonUitls.formatCurrency(item.totalAmount)
            findViewById<TextView>(R.id.txt_amount).text =
                "¥${CommonUitls.formatCurrency(item.totalAmount)}"
            findViewById<TextView>(R.id.txt_amount).appendIntegralText(
                item.totalAmount, item.integralAmount,
                "积分"
            )

        }

        // refundVoucher holds one or more comma-separated entries for AfterSalesPicAdapter. For
        // example "a.jpg,b.jpg" becomes two list entries and "a.jpg" becomes one. A null or empty
        // value hides the list instead.
        if (item.refundVoucher.isNullOrEmpty().not()) {
            val imageStr: MutableList<String> = mutableListOf()
            if (item.refundVoucher!!.contains(","))
                imageStr.addAll(item.refundVoucher!!.split(","))
            else
                imageStr.add(item.refundVoucher!!)

            // Each call installs a fresh adapter, so images from an earlier item are not kept.
            findViewById<RecyclerView>(R.id.recyclerView).apply {
                adapter = AfterSalesPicAdapter()
                (adapter as AfterSalesPicAdapter).setNewData(imageStr)
                visibility = View.VISIBLE
            }

        } else {
            findViewById<RecyclerView>(R.id.recyclerView).visibility = View.GONE
        }


        // The remark and its label are shown or hidden together, so an empty explanation leaves no
        // label standing alone.
        if (item.refundExplain.isNullOrEmpty().not()) {
            findViewById<TextView>(R.id.txt_refund_remark).text = item.refundExplain!!
            findViewById<TextView>(R.id.txt_refund_remark).visibility = View.VISIBLE
            findViewById<TextView>(R.id.txt_refund_remark_label).visibility = View.VISIBLE
        } else {
            findViewById<TextView>(R.id.txt_refund_remark).visibility = View.GONE
            findViewById<TextView>(R.id.txt_refund_remark_label).visibility = View.GONE
        }


        // orderTime is parsed and then reformatted as yyyy.MM.dd HH:mm:ss.
        findViewById<TextView>(R.id.txt_time)
            .text = (CalendarUtils.parseDate(item.orderTime))
            .run {
                CalendarUtils.format(this, "yyyy.MM.dd HH:mm:ss")
            }

        findViewById<TextView>(R.id.txt_refund_no).text = item.refundBillNo

    }

}

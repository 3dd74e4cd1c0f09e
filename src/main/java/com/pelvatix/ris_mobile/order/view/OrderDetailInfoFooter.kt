/*
 * Fills the footer of an order detail screen from one OrderDetailBaseModel. setData sets the
 * summary fields and works out the goods total and service fee, then switches between a refund
 * layout and a sale layout. For sales, addPayAndRefundViews rebuilds three row lists (received
 * payments, discounts, refund bills) and appends one expand row; collapseOrderInfo then shows the
 * summary plus whichever lists have rows. Tapping the expand row calls expandOrderInfo, which
 * hides the summary and lists and shows the expanded block; the show-all view in that block
 * collapses it again. All state lives in the inflated child views, looked up by id on each access,
 * and only the first tap per second opens another order or promotion screen.
 */
package com.pelvatix.ris_mobile.order.view

import android.annotation.SuppressLint
import android.content.Context
import android.text.Html
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import com.pelvatix.ris_mobile.App
import com.pelvatix.ris_mobile.R
import com.pelvatix.ris_mobile.mobile.activity.PromotionInfoActivity
import com.pelvatix.ris_mobile.order.PosOrderDetailActivity
import com.pelvatix.ris_mobile.order.enums.OrderTypeEnum
import com.pelvatix.ris_mobile.order.enums.SaleTypeEnum
import com.pelvatix.ris_mobile.order.utils.OrderStatusUtil
import com.pelvatix.ris_mobile.ris_base.extension.clicks
import com.pelvatix.ris_mobile.ris_base.extension.hide
import com.pelvatix.ris_mobile.ris_base.extension.show
import com.pelvatix.ris_mobile.ris_core.enums.takeout.CostKey
import com.pelvatix.ris_mobile.ris_core.model.order.OrderDetailBaseModel
import com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.order.PayInfo
import com.pelvatix.ris_mobile.util.WipeZeroUtils
import com.pelvatix.ris_mobile.ris_base.extension.convertDatePattern
import com.pelvatix.ris_mobile.util.formatDecimalString
import com.pelvatix.ris_mobile.util.formatTime
import com.pelvatix.ris_mobile.view.NumberTextView
import java.math.BigDecimal
import java.util.concurrent.TimeUnit

class OrderDetailInfoFooter @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Inflates the layout directly into this ConstraintLayout, so every findViewById below
     * resolves against it.
     */
    init {
        LayoutInflater.from(context).inflate(R.layout.view_order_detail_info, this)
    }

    /**
     * Restores the summary view after expansion. Each list is shown only when it holds rows, so an
     * empty list keeps whatever visibility it already had; this relies on addPayAndRefundViews
     * having filled the lists first.
     */
    private fun collapseOrderInfo() {
        findViewById<ConstraintLayout>(R.id.cl_expand_order_info).hide()
        findViewById<ConstraintLayout>(R.id.cl_order).show()
        findViewById<ConstraintLayout>(R.id.cl_order_amount).show()
        if (findViewById<LinearLayoutCompat>(R.id.llc_order_refund).childCount > 0)
            findViewById<LinearLayoutCompat>(R.id.llc_order_refund).show()
        if (findViewById<LinearLayoutCompat>(R.id.llc_order_discount_amount).childCount > 0)
            findViewById<LinearLayoutCompat>(R.id.llc_order_discount_amount).show()
        if (findViewById<LinearLayoutCompat>(R.id.llc_order_pay_amount).childCount > 0)
            findViewById<LinearLayoutCompat>(R.id.llc_order_pay_amount).show()
    }

    /**
     * Each call first clears all three lists, so a repeated call does not stack rows. Entries with
     * isJoinReceived == 1 count as received money and use the amount symbol; every other value
     * goes to the discount list with the discount symbol.
     */
    @SuppressLint("CheckResult")
    private fun addPayAndRefundViews(payInfo: List<PayInfo>?, refundBillNos: List<String>?) {
        findViewById<LinearLayoutCompat>(R.id.llc_order_pay_amount).removeAllViews()
        findViewById<LinearLayoutCompat>(R.id.llc_order_discount_amount).removeAllViews()
        findViewById<LinearLayoutCompat>(R.id.llc_order_refund).removeAllViews()

        // 实收与优惠展示
        payInfo?.forEach {
            val payView = LayoutInflater.from(context).inflate(R.layout.item_list_order_pay_amount, null, false)
            payView.findViewById<AppCompatTextView>(R.id.actv_order_pay_label).text =
                String.format(context.getString(R.string.mobile_order_detail_pay_name), it.promotionName)
            payView.findViewById<AppCompatTextView>(R.id.actv_order_pay_symbol).text =
                context.getString(if (it.isJoinReceived == 1) R.string.mobile_amount_symbol else R.string.mobile_discount_amount_symbol)
            // The amount is parsed from its text form and printed as an absolute value with two
            // decimals, so a paymentAmount of -5 and one of 5 both read 5.00 and only the symbol
            // carries the sign.
            payView.findViewById<NumberTextView>(R.id.actv_order_pay).text = "${it.paymentAmount.toString().toBigDecimal().abs().formatDecimalString(2)}"
            findViewById<LinearLayoutCompat>(if (it.isJoinReceived == 1) R.id.llc_order_pay_amount else R.id.llc_order_discount_amount).addView(payView)
        }
        // 退款账单展示
        refundBillNos?.forEach { refundBillNo ->
            val itemView = LayoutInflater.from(context).inflate(R.layout.item_list_order_refund_info, null, false)
            itemView.findViewById<AppCompatTextView>(R.id.actv_order_refund_no).text =
                String.format(context.getString(R.string.mobile_order_refund_no), refundBillNo)
            // Opens the refund's own detail screen with this bill number; throttleFirst drops
            // repeat taps within one second.
            itemView.clicks().throttleFirst(1, TimeUnit.SECONDS).subscribe { openRefundOrder(refundBillNo, it) }
            findViewById<LinearLayoutCompat>(R.id.llc_order_refund).addView(itemView)
        }

        // 金额展开信息
        val expandView = LayoutInflater.from(context).inflate(R.layout.view_order_detail_expand, null, false)
        // One expand row is built per call and attached to the last non-empty group, checked in
        // the order refund, discount, pay. For example, one received payment plus one discount
        // entry with no refunds puts it under the discount list. With no payInfo and no refunds it
        // still lands in the pay list, which is then not empty.
        expandView.findViewById<AppCompatTextView>(R.id.actv_order_info_expand).clicks().throttleFirst(1, TimeUnit.SECONDS).subscribe(::onExpandClick)
        (when {
            findViewById<LinearLayoutCompat>(R.id.llc_order_refund).childCount > 0 -> findViewById<LinearLayoutCompat>(R.id.llc_order_refund)
            findViewById<LinearLayoutCompat>(R.id.llc_order_discount_amount).childCount > 0 -> findViewById<LinearLayoutCompat>(R.id.llc_order_discount_amount)
            else -> findViewById<LinearLayoutCompat>(R.id.llc_order_pay_amount)
        }).addView(expandView)
        // Shows only the lists that gained rows here; the pay list is shown whenever it received
        // the expand row.
        if (findViewById<LinearLayoutCompat>(R.id.llc_order_refund).childCount > 0)
            findViewById<LinearLayoutCompat>(R.id.llc_order_refund).show()
        if (findViewById<LinearLayoutCompat>(R.id.llc_order_discount_amount).childCount > 0)
            findViewById<LinearLayoutCompat>(R.id.llc_order_discount_amount).show()
        if (findViewById<LinearLayoutCompat>(R.id.llc_order_pay_amount).childCount > 0)
            findViewById<LinearLayoutCompat>(R.id.llc_order_pay_amount).show()
    }

    /**
     * Hides the summary block and all three lists together so only the expanded block is visible;
     * collapseOrderInfo reverses this.
     */
    private fun expandOrderInfo() {
        findViewById<ConstraintLayout>(R.id.cl_order).hide()
        findViewById<ConstraintLayout>(R.id.cl_order_amount).hide()
        findViewById<LinearLayoutCompat>(R.id.llc_order_pay_amount).hide()
        findViewById<LinearLayoutCompat>(R.id.llc_order_discount_amount).hide()
        findViewById<LinearLayoutCompat>(R.id.llc_order_refund).hide()
        findViewById<ConstraintLayout>(R.id.cl_expand_order_info).show()
    }

    private fun openRefundOrder(refundBillNo: String, view: View) {
        // Opens the detail screen for a refund bill, passing the refund sale-type code.
        PosOrderDetailActivity.start(context, refundBillNo, SaleTypeEnum.REFUND.code)
    }

    private fun onExpandClick(view: View) {
        expandOrderInfo()
    }

    private fun openPromotionInfo(item: OrderDetailBaseModel, view: View) {
        PromotionInfoActivity.start(context, item)
    }

    private fun onCollapseClick(view: View) {
        collapseOrderInfo()
    }

    private fun openRelationOrder(item: OrderDetailBaseModel, view: View) {
        // Opens the linked order with the sale code. It is wired up only from the refund branch of
        // setData, and only when relationOrderNo is non-empty.
        PosOrderDetailActivity.start(context, item.relationOrderNo, SaleTypeEnum.SALE.code)
    }

    /**
     * Every text is set on each call, while visibility depends on orderType, so both branches
     * explicitly show or hide the rows they differ on.
     */
    @SuppressLint("SetTextI18n", "CheckResult")
    fun setData(item: OrderDetailBaseModel) {
        findViewById<NumberTextView>(R.id.actv_order_type).text = OrderTypeEnum.getOrderTypeName(item.subBillType, item.deliverType)
        findViewById<NumberTextView>(R.id.actv_client_type).text = OrderStatusUtil.INSTANCE.getTerminalTypeName(item.clientType)
        findViewById<NumberTextView>(R.id.actv_order_status).text = OrderStatusUtil.INSTANCE.getSaleStatusValue(item.orderStatus)
        // Upload status and the paper-bill field are fixed texts, not read from the model.
        findViewById<NumberTextView>(R.id.actv_upload_status).text = "已上传"
        findViewById<NumberTextView>(R.id.actv_order_time).text = item.uploadTime.formatTime()
        // The POS code comes from the current store's basic data, not from the order.
        findViewById<NumberTextView>(R.id.actv_pos_no).text = App.service.basicData.store().posCode
        findViewById<NumberTextView>(R.id.actv_cashier).text = item.cashier
        findViewById<NumberTextView>(R.id.actv_guider).text = item.assistantName
        findViewById<NumberTextView>(R.id.actv_call_num).text = item.platformOrderSequence
        // Sale method treats orderType 1 as a sale and every other value as a refund, while the
        // branch below compares orderType with SaleTypeEnum.REFUND.code.
        findViewById<NumberTextView>(R.id.actv_sale_method).text =
            (if (item.orderType == 1) SaleTypeEnum.SALE else SaleTypeEnum.REFUND).value
        // bookkeepingDate is reformatted from the digits-only pattern to the dash-separated one.
        findViewById<NumberTextView>(R.id.actv_account_date).text = item.bookkeepingDate.convertDatePattern("yyyyMMdd", "yyyy-MM-dd")
        findViewById<NumberTextView>(R.id.actv_order_member_mobile).text = item.member
        findViewById<AppCompatTextView>(R.id.actv_order_member_name).text = item.memberName
        findViewById<NumberTextView>(R.id.actv_bill_paper).text = "否"

        // The goods total is the sum over detail lines of (goodsSalePrice + productNoteAmount) ×
        // goodsQty. Example: a line at 10.00 with a 2.00 note amount and quantity 3 gives 36.00,
        // and adding a line at 5.00 × 1 gives 41.00. A null or empty list yields zero.
        val allProductPrice = if (item.orderDetailList?.isNotEmpty() == true) item.orderDetailList.let { list ->
            list?.map { it.goodsSalePrice.add(it.productNoteAmount).multiply(it.goodsQty) }?.fold(BigDecimal.ZERO) { acc, price -> acc.add(price) }
        } else BigDecimal.ZERO
        findViewById<NumberTextView>(R.id.actv_order_good_amount).text = allProductPrice?.formatDecimalString(2)

        // The sign of discountAmt picks the symbol and the absolute value is printed: a negative
        // amount gets the plain amount symbol, while zero or positive gets the discount symbol.
        findViewById<AppCompatTextView>(R.id.actv_order_discount_amount_symbol).text =
            context.getString(if (item.discountAmt < BigDecimal.ZERO) R.string.mobile_amount_symbol else R.string.mobile_discount_amount_symbol)
        findViewById<NumberTextView>(R.id.actv_order_discount_amount).text = item.discountAmt.abs().formatDecimalString(2)
        // 有优惠显示判断
        if (item.payInfo?.filter { it.isJoinReceived == 0 }.isNullOrEmpty()) {
            findViewById<AppCompatTextView>(R.id.actv_order_discount_amount_label).text = "优惠金额："
        } else {
            findViewById<AppCompatTextView>(R.id.actv_order_discount_amount_label).text = Html.fromHtml("优惠金额(<font color='#1DB8F2'>明细</font>)：")
            findViewById<AppCompatTextView>(R.id.actv_order_discount_amount_label).clicks().throttleFirst(1, TimeUnit.SECONDS)
                .subscribe { view -> openPromotionInfo(item, view) }
        }

        var serviceAmount = BigDecimal.ZERO
        // Takes the first payout whose costKey matches the processing-fee key and parses its
        // oldCost from text. With no such payout, or a null list, the fee shows as zero.
        item.payoutList?.find { it.costKey == CostKey.PROCESSFEE.value }?.let { serviceAmount = it.oldCost.toString().toBigDecimal() }
        findViewById<NumberTextView>(R.id.actv_order_service_fee).text = serviceAmount.formatDecimalString(2)

        // Refund orders show the refund bill number and hide the wipe-zero and receivable rows. In
        // their place they show bargainUnRefund as the refund change and totalAmount as the refund
        // amount.
        if (item.orderType == SaleTypeEnum.REFUND.code) {
            findViewById<NumberTextView>(R.id.actv_order_no).text = item.refundBillNo
            findViewById<NumberTextView>(R.id.actv_shop_order_no).text = item.platformOrderSequence
            // 退款金额
            findViewById<AppCompatTextView>(R.id.actv_order_wipe_zero_amount_label).hide()
            findViewById<AppCompatTextView>(R.id.actv_order_wipe_zero_amount_symbol).hide()
            findViewById<NumberTextView>(R.id.actv_order_wipe_zero_amount).hide()
            findViewById<AppCompatTextView>(R.id.actv_order_wipe_zero_type).hide()
            findViewById<AppCompatTextView>(R.id.actv_order_should_pay_amount_label).hide()
            findViewById<AppCompatTextView>(R.id.actv_order_should_pay_amount_symbol).hide()
            findViewById<NumberTextView>(R.id.actv_order_should_pay_amount).hide()
            findViewById<AppCompatTextView>(R.id.actv_order_refund_change_label).show()
            findViewById<AppCompatTextView>(R.id.actv_order_refund_change_symbol).show()
            findViewById<NumberTextView>(R.id.actv_order_refund_change).show()
            findViewById<NumberTextView>(R.id.actv_order_refund_change).text = item.bargainUnRefund.formatDecimalString(2)
            findViewById<AppCompatTextView>(R.id.actv_order_refund_amount_label).show()
            findViewById<AppCompatTextView>(R.id.actv_order_refund_amount_symbol).show()
            findViewById<NumberTextView>(R.id.actv_order_refund_amount).show()
            findViewById<NumberTextView>(R.id.actv_order_refund_amount).text = item.totalAmount.formatDecimalString(2)
            // 实付&找零金额
            findViewById<NumberTextView>(R.id.actv_order_actual_pay_amount).text = item.actualPayAmt.formatDecimalString(2)
            findViewById<NumberTextView>(R.id.actv_order_give_change).text = "${item.changeAmt.formatDecimalString(2)}"
            // 关联订单
            if (item.relationOrderNo.isEmpty()) {
                findViewById<ConstraintLayout>(R.id.cl_older_order).hide()
            } else {
                findViewById<NumberTextView>(R.id.actv_older_order).text = item.relationOrderNo
                findViewById<ConstraintLayout>(R.id.cl_older_order).show()
                findViewById<ConstraintLayout>(R.id.cl_older_order).clicks().throttleFirst(1, TimeUnit.SECONDS).subscribe { view -> openRelationOrder(item, view) }
            }
            // The payment, discount and refund lists and the expanded block stay hidden for
            // refunds, since addPayAndRefundViews is not called on this path.
            findViewById<LinearLayoutCompat>(R.id.llc_order_pay_amount).hide()
            findViewById<LinearLayoutCompat>(R.id.llc_order_discount_amount).hide()
            findViewById<LinearLayoutCompat>(R.id.llc_order_refund).hide()
            findViewById<ConstraintLayout>(R.id.cl_expand_order_info).hide()
        } else {
            // 订单编号
            findViewById<NumberTextView>(R.id.actv_order_no).text = item.subBillNo
            findViewById<NumberTextView>(R.id.actv_shop_order_no).text = item.platformOrderSequence
            // The has-refund marker appears when at least one refund bill number is attached to
            // this sale.
            if (item.refundBillNos.isNullOrEmpty()) {
                findViewById<AppCompatTextView>(R.id.actv_order_have_refund).hide()
            } else {
                findViewById<AppCompatTextView>(R.id.actv_order_have_refund).show()
            }
            // 收款&支付金额
            findViewById<NumberTextView>(R.id.actv_expand_order_no).text = item.subBillNo
            // The expanded block repeats the order number and uses actualRecvAmt, the same value
            // as the receivable row below.
            findViewById<NumberTextView>(R.id.actv_expand_order_should_pay_amount).text = item.actualRecvAmt.formatDecimalString(2)
            // 抹零
            findViewById<NumberTextView>(R.id.actv_order_wipe_zero_amount).text = item.wipeZeroAmt.abs().formatDecimalString(2)
            // moneyWipeZeroType is passed in its string form to look up the display name.
            findViewById<AppCompatTextView>(R.id.actv_order_wipe_zero_type).text =
                WipeZeroUtils.getWipeZeroTypeName(item.moneyWipeZeroType.toString())
            // The symbol mapping is the reverse of the discount row: a negative wipeZeroAmt gets
            // the discount symbol and zero or positive gets the amount symbol. The absolute value
            // is printed, so -0.30 shows the discount symbol and 0.30.
            findViewById<AppCompatTextView>(R.id.actv_order_wipe_zero_amount_symbol).text =
                context.getString(if (item.wipeZeroAmt < BigDecimal.ZERO) R.string.mobile_discount_amount_symbol else R.string.mobile_amount_symbol)
            findViewById<AppCompatTextView>(R.id.actv_order_wipe_zero_amount_label).show()
            findViewById<AppCompatTextView>(R.id.actv_order_wipe_zero_amount_symbol).show()
            findViewById<NumberTextView>(R.id.actv_order_wipe_zero_amount).show()
            findViewById<AppCompatTextView>(R.id.actv_order_wipe_zero_type).show()
            // 应收 & 找零金额
            findViewById<AppCompatTextView>(R.id.actv_order_should_pay_amount_label).show()
            findViewById<AppCompatTextView>(R.id.actv_order_should_pay_amount_symbol).show()
            findViewById<NumberTextView>(R.id.actv_order_should_pay_amount).show()
            findViewById<AppCompatTextView>(R.id.actv_order_refund_change_label).hide()
            findViewById<AppCompatTextView>(R.id.actv_order_refund_change_symbol).hide()
            findViewById<NumberTextView>(R.id.actv_order_refund_change).hide()
            findViewById<AppCompatTextView>(R.id.actv_order_refund_amount_label).hide()
            findViewById<AppCompatTextView>(R.id.actv_order_refund_amount_symbol).hide()
            findViewById<NumberTextView>(R.id.actv_order_refund_amount).hide()
            findViewById<NumberTextView>(R.id.actv_order_should_pay_amount).text = item.actualRecvAmt.formatDecimalString(2)
            // 实付 & 找零金额
            findViewById<NumberTextView>(R.id.actv_order_actual_pay_amount).text = item.actualPayAmt.formatDecimalString(2)
            findViewById<NumberTextView>(R.id.actv_order_give_change).text = "${item.changeAmt.formatDecimalString(2)}"
            findViewById<ConstraintLayout>(R.id.cl_older_order).hide()
            // 实收与优惠展示
            addPayAndRefundViews(item.payInfo, item.refundBillNos)
            collapseOrderInfo()
            // The show-all view inside the expanded block returns to the collapsed summary, with
            // repeat taps within one second dropped.
            findViewById<AppCompatTextView>(R.id.actv_show_all_order_info).clicks()
                .throttleFirst(1, TimeUnit.SECONDS).subscribe(::onCollapseClick)
        }
    }

}

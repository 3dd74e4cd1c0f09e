/*
 * Shows the order lines picked for return, works out how much is refunded and how that splits
 * across payments, then submits the refund and prints a receipt. onCreate runs initView, which
 * reads refundType and wires the views, before initData, which loads the order from the intent.
 * initData then takes one of two totals paths: sumRefundTotals for a whole-order refund
 * (refundType 1, or when hasSpecialPayment is true), or buildRefundBills for a line-by-line
 * refund. Both paths fill the shared detailInits, promotionItems, billPays and refundAmount
 * through addOrderDetail, and submitRefund packs those into OrderBackParams. The amount box can
 * only lower the refund.
 */
package com.pelvatix.ris_mobile.search

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.pelvatix.ris_mobile.App
import com.pelvatix.ris_mobile.R
import com.pelvatix.ris_mobile.base.BaseActivity
import com.pelvatix.ris_mobile.member.dialog.LoadingDialog
import com.pelvatix.ris_mobile.order.OrderBackViewModel
import com.pelvatix.ris_mobile.order.PayInfoModel
import com.pelvatix.ris_mobile.order.toBillPay
import com.pelvatix.ris_mobile.order.toBillPayFromPayInfo
import com.pelvatix.ris_mobile.order.toPayInfo
import com.pelvatix.ris_mobile.order.toPayInfoModel
import com.pelvatix.ris_mobile.order.utils.ConfigHelper
import com.pelvatix.ris_mobile.order.utils.PrintRefundHelper
import com.pelvatix.ris_mobile.pos.PosViewModel
import com.pelvatix.ris_mobile.ris_base.exception.Failure
import com.pelvatix.ris_mobile.ris_core.enums.subject.SubjectGroup
import com.pelvatix.ris_mobile.ris_core.model.order.OrderDetailBaseModel
import com.pelvatix.ris_mobile.ris_core.model.order.OrderDetailModel
import com.pelvatix.ris_mobile.ris_core.model.order.transPromotionItem
import com.pelvatix.ris_mobile.ris_core.service.query.params.OrderBackParams
import com.pelvatix.ris_mobile.ris_core.util.AveragePayAmtUtil
import com.pelvatix.ris_mobile.ris_core.util.OrderUtil
import com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.order.BillPay
import com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.order.DetailInit
import com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.order.OrderBackResp
import com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.order.PayInfo
import com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.order.PayoutResp
import com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.order.PromotionItem
import com.pelvatix.ris_mobile.ris_data.remote.scmapi.entity.order.OrderBackReasonReq
import com.pelvatix.ris_mobile.ris_data.remote.scmapi.entity.order.OrderBackReasonResp
import com.pelvatix.ris_mobile.search.adapter.RefundVerifyAdapter
import com.pelvatix.ris_mobile.search.dialog.RefundDetailDialog
import com.pelvatix.ris_mobile.search.dialog.RefundPayInfoDialog
import com.pelvatix.ris_mobile.search.dialog.RefundReasonDialog
import com.pelvatix.ris_mobile.util.Config
import com.pelvatix.ris_mobile.util.ToastUtil
import com.pelvatix.ris_mobile.util.toPriceString
import com.pelvatix.ris_mobile.util.toScaledString
import com.pelvatix.ris_mobile.viewmodel.good.GoodViewModel
import com.pelvatix.ris_mobile.viewmodel.param.OrgParamViewModel
import com.jeremyliao.liveeventbus.LiveEventBus
import java.math.BigDecimal
import java.math.RoundingMode
import java.text.SimpleDateFormat
import java.util.Locale
import kotlinx.android.synthetic.main.activity_refund_verify.*
import qiu.niorgai.StatusBarCompat
import timber.log.Timber

class RefundVerifyActivity : BaseActivity() {

    companion object {

        /**
         * Opens the screen with an explicit refundType: 1 refunds the whole order and submits
         * through newRefund, while 0 uses the line path unless hasSpecialPayment says otherwise.
         */
        @JvmStatic
        fun start(context: Context, refundType: Int, model: OrderDetailBaseModel) {
            context.startActivity(Intent(context, RefundVerifyActivity::class.java)
                .putExtra("refundType", refundType)
                .putExtra("model", model))
        }

        /**
         * Without a refundType extra, initView reads the default 0.
         */
        @JvmStatic
        fun start(context: Context, model: OrderDetailBaseModel) {
            context.startActivity(Intent(context, RefundVerifyActivity::class.java)
                .putExtra("model", model))
        }
    }

    /**
     * Subject names kept from the getReceivedSubject result in initData; only matching subjects
     * become payInfos, the payment rows offered when refundType is 1.
     */
    private val supplementTypes = listOf(
            "人民币",
            "微信补录",
            "支付宝补录",
            "云闪付补录",
            "银行卡补录"
    )

    /**
     * Read from the intent in initView; 0 submits through orderBack, 1 through newRefund after the
     * whole order is taken.
     */
    private var refundType = 0

    /**
     * Refund total built by sumRefundTotals or buildRefundBills; the watcher on edt_product_amount
     * rejects any typed value above it.
     */
    private var refundAmount: BigDecimal = BigDecimal.ZERO

    /**
     * Equals refundAmount minus the typed amount; submitRefund sends refundAmount minus this as
     * the amount paid back and also sends it on its own.
     */
    private var adjustAmount: BigDecimal = BigDecimal.ZERO

    // 本单是否全部退货
    private var allChecked = false

    // 是否要求填写退款原因
    private var requireReason = 0

    /**
     * Per-payment refund rows: replaced wholesale by sumRefundTotals and, for refundType 1, by
     * submitRefund, but appended to by buildRefundBills.
     */
    private var billPays: MutableList<BillPay> = ArrayList()

    /**
     * One entry per refunded line, filled by addOrderDetail; the sums of refundNum, subtotalAmount
     * and orderDiscountAmount become productNum, orderPayAmount and orderDisCount.
     */
    private var detailInits: MutableList<DetailInit> = ArrayList()

    /**
     * Coupons of refunded lines and assembly components; buildRefundBills groups them by payID,
     * and submitRefund clears their productType before sending.
     */
    private var promotionItems: MutableList<PromotionItem> = ArrayList()

    /**
     * Payment models listed by RefundPayInfoDialog, filled by whichever totals path ran.
     */
    private var payInfoModels: MutableList<PayInfoModel> = ArrayList()

    /**
     * Supplement payment rows edited through RefundDetailDialog when refundType is 1; their
     * paymentAmount sum must match refundAmount before submission.
     */
    private var payInfos: List<PayInfo> = ArrayList()

    /**
     * Extra charges sent with the refund; set only on the whole-order paths and null otherwise.
     */
    private var payoutList: List<PayoutResp>? = null

    private var selectedReason: OrderBackReasonResp? = null

    private var orderDetail: OrderDetailBaseModel? = null

    lateinit var refundReasonDialog: RefundReasonDialog

    private lateinit var orderBackViewModel: OrderBackViewModel
    private lateinit var posViewModel: PosViewModel
    private lateinit var goodViewModel: GoodViewModel

    private lateinit var refundVerifyAdapter: RefundVerifyAdapter
    private lateinit var loadingDialog: LoadingDialog

    /**
     * Needs initView to have run first, because refundType picks the totals path here and
     * refundVerifyAdapter must already exist. The edt_product_amount text set near the end fires
     * the watcher, so adjustAmount is derived from the refundAmount just computed.
     */
    private fun initData() {
        orderBackViewModel = ViewModelProvider(this, ViewModelProvider.NewInstanceFactory()).get(OrderBackViewModel::class.java)
        posViewModel = ViewModelProvider(this, ViewModelProvider.NewInstanceFactory()).get(PosViewModel::class.java)
        goodViewModel = ViewModelProvider(this, ViewModelProvider.NewInstanceFactory()).get(GoodViewModel::class.java)

        orderDetail = intent.getParcelableExtra("model")
        // The list shows only selected lines with a positive refund quantity.
        refundVerifyAdapter.setNewData(orderDetail?.orderDetailList?.filter { it.isSelected && it.refundNumEdit > 0 })

        goodViewModel.getReceivedSubject {
            payInfos = it.filter { supplementTypes.contains(it.subjectName) }.map { it.toPayInfo() }.toMutableList()
        }

        // hasSpecialPayment is true when partial refunds are off or when the order used a
        // membership card, voucher or group meal, so those orders are always refunded whole.
        if (hasSpecialPayment() || refundType == 1) {
            sumRefundTotals()
        } else {
            buildRefundBills()
        }

        edt_product_amount.setText(BigDecimal(refundAmount.toString()).toPriceString())

        val orgParamViewModel: OrgParamViewModel = ViewModelProvider(this, ViewModelProvider.NewInstanceFactory()).get(OrgParamViewModel::class.java)

        // A value of 1 makes submitRefund refuse to run until a reason is picked.
        requireReason = Config.isRefundReasonRequired

        loadReasons()
    }

    private fun initView() {
        // Read before anything else because initData branches on it.
        refundType = intent.getIntExtra("refundType", 0)
        loadingDialog = LoadingDialog(this)

        // The amount can be edited only when Config.changeReturnAmount is "1".
        edt_product_amount.isEnabled = "1" == Config.changeReturnAmount

        iv_back.setOnClickListener { onBackClick(it) }

        recyclerview.apply {
            refundVerifyAdapter = RefundVerifyAdapter()
            adapter = refundVerifyAdapter
            layoutManager = LinearLayoutManager(context)
        }

        // Picking a reason stores it for submitRefund and shows its name in tv_refund_reason.
        refundReasonDialog = RefundReasonDialog(this) {
            selectedReason = it
            tv_refund_reason.text = it.paramName
            tv_refund_reason.setTextColor(ContextCompat.getColor(this, R.color.color_3D4049))
        }

        tv_refund_reason.setOnClickListener { onReasonClick(it) }

        tv_refund_amt_detail.setOnClickListener { onPayDetailClick(it) }

        txt_confirm_refund.setOnClickListener { onConfirmClick(it) }

        edt_product_amount.addTextChangedListener(object : TextWatcher {

            override fun afterTextChanged(s: Editable?) {

            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            // Example with refundAmount 50.00: typing 500 exceeds it, so the last digit is cut to
            // leave 50. The setText call re-enters this method, where 50 is not larger, so
            // adjustAmount becomes 0. Typing 45 gives an adjustAmount of 5. Empty text returns
            // early and keeps the previous adjustAmount, and text that is not a number, such as a
            // lone point, is only logged.
            override fun onTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                if (s == null || s.isEmpty()) return

                try {
                    val fValue = BigDecimal.valueOf(s.toString().toDouble())

                    if (fValue > refundAmount) {
                        ToastUtil.show("退货总额大于销售金额", applicationContext)

                        val oldStr = s.toString()
                        val newStr = oldStr.substring(0, oldStr.length - 1)

                        edt_product_amount.setText(newStr)
                        edt_product_amount.setSelection(newStr.length)

                    } else {
                        adjustAmount = refundAmount.subtract(BigDecimal.valueOf(s.toString().toDouble()))
                    }
                } catch (e: NumberFormatException) {
                    Timber.e("refund input number exception：${e.printStackTrace()}")
                }
            }
        })
    }

    /**
     * Builds one OrderBackParams from the state the totals path left behind plus store and user
     * data, then sends it; the loading dialog shown here is closed by onSuccess or onFail.
     */
    private fun submitRefund() {
        if (requireReason == 1 && selectedReason == null) {
            ToastUtil.show("请选择退货原因", this)
            return
        }

        loadingDialog.showLoading()
        orderDetail?.let { model ->

            if (refundType == 1) {
                // 补录退全单

                allChecked = true

                // Rows with a zero amount are dropped, so only payments the user allocated are
                // refunded.
                model.payInfo = payInfos.filter { it.paymentAmount > 0 }

                billPays = model.payInfo?.map { it.toBillPayFromPayInfo() } as MutableList<BillPay>

                AveragePayAmtUtil.averagePayAmt(model, App.service)

                // Coupons for every order line, and for assembly components, are collected again
                // here in place of those already collected by sumRefundTotals through addOrderDetail.
                promotionItems.clear()
                model.orderDetailList.forEach {
                    if (it.productType == 9) it.goodsAssemblyList.forEach { addGoodCoupons(it) }
                    addGoodCoupons(it)
                }
            }

            val createBy = App.service.basicData.user().loginName
            val createOn = SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault()).format(System.currentTimeMillis())

            val groupID = ConfigHelper.INSTANCE.groupId
            val orgID = ConfigHelper.INSTANCE.orgId
            val groupName = App.service.basicData.store().groupName
            val orgName = App.service.basicData.store().shopName

            val orderDate = SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault()).format(System.currentTimeMillis())
            val operator = App.service.basicData.user().loginName

            val posCode = App.service.basicData.store().posCode
            val shopEmpID = App.service.basicData.user().accountID
            val shopEmpName = App.service.basicData.user().empName
            // The rounding write-off is sent only when the whole order is returned.
            val badDebtsAmount = if (allChecked) model.wipeZeroAmt else BigDecimal.ZERO
            val orderName = model.orderRemark ?: App.service.basicData.store().shopName
            val orderRemark = model.orderRemark ?: ""

            val orderBillStatus = model.refundBillStatus
            // A refundBillType of 0 is sent as 1.
            val refundBillType = if (model.refundBillType == 0) 1 else model.refundBillType
            val refundReson = selectedReason?.paramName ?: ""
            val reasonID = selectedReason?.id ?: 0
            val callerID = ""
            val orderBackSubBillNo = model.subBillNo
            val orderBackOperatorName = App.service.basicData.user().empName
            val orderBackDate = SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault()).format(System.currentTimeMillis())

            val workData = App.service.basicData.store().realWorkDate()
            val workShopID = App.service.basicData.user().accountID.toInt()
            // These are sums over detailInits; for example, two lines with refundNum 1 and 2 give
            // a productNum of 3.0.
            val productNum = detailInits.map { it.refundNum }.fold(BigDecimal.ZERO) { acc, i -> acc.add(i) }.toDouble()
            val allBack = if (allChecked) 1 else 0
            // The totals are rounded half-up to two decimals after summing, not per line.
            val orderPayAmount = detailInits.map { it.subtotalAmount }.fold(BigDecimal.ZERO) { acc, i -> acc.add(i) }.setScale(2, RoundingMode.HALF_UP)
            val orderDisCount = detailInits.map { it.orderDiscountAmount }.fold(BigDecimal.ZERO) { acc, i -> acc.add(i) }.setScale(2, RoundingMode.HALF_UP)
            val platformOrderSequence = model.platformOrderSequence

            // 提交前清空优惠项的商品类型
            promotionItems.forEach { it.productType = null }
            // refundAmount goes in as the gross figure and refundAmount minus adjustAmount as the
            // amount paid back, so 50.00 with an adjustAmount of 5.00 sends 45.00. The last two
            // values total discountMoney and reconciliatMoney across billPays. The bill number
            // comes from OrderUtil.createRefundBillNo with the store's orgCode and posCode.
            val orderBack = OrderBackParams(
                    "0",
                    createBy,
                    createOn,
                    refundAmount,
                    groupID,
                    groupName,
                    orgID,
                    orgName,
                    0,
                    orderDate,
                    operator,
                    posCode,
                    shopEmpID,
                    shopEmpName,
                    2,
                    refundAmount.subtract(adjustAmount),
                    badDebtsAmount,
                    orderName,
                    orderRemark,
                    orderBillStatus,
                    refundBillType,
                    refundReson,
                    reasonID, callerID,
                    orderBackSubBillNo,
                    orderBackOperatorName,
                    orderBackDate,
                    workData,
                    workShopID,
                    productNum,
                    allBack, orderPayAmount, orderDisCount, platformOrderSequence, billPays, detailInits, promotionItems, payoutList, adjustAmount, OrderUtil.createRefundBillNo(App.service.basicData.store().orgCode, App.service.basicData.store().posCode)
                    , billPays.map { it.discountMoney }.fold(BigDecimal.ZERO) { acc, i -> acc.add(i) }.setScale(2, RoundingMode.HALF_UP)
                    , billPays.map { it.reconciliatMoney }.fold(BigDecimal.ZERO) { acc, i -> acc.add(i) }.setScale(2, RoundingMode.HALF_UP)
            )

            // On success the receipt is printed and the screen finishes; the refund_success event
            // is posted 600 ms later through a Handler bound to this thread's looper.
            val onSuccess: (OrderBackResp) -> Unit = {
                loadingDialog.dismiss()

                ToastUtil.showSuccess("退款成功", this)

                PrintRefundHelper.printBackOrder(
                        it,
                        model,
                        refundAmount,
                        detailInits.map { it.orderDiscountAmount }.fold(BigDecimal.ZERO) { acc, i -> acc.add(i) },
                        payoutList)
                finish()

                Handler().postDelayed({
                    LiveEventBus.get<Int>("refund_success").post(1)
                }, 600)
            }

            // Shows the failure message when there is one and closes the loading dialog; the
            // screen's state stays as it was, so the user can try again.
            val onFail: (Failure) -> Unit = {
                it.message?.let { msg ->
                    ToastUtil.show(msg, this)
                }

                loadingDialog.dismiss()
            }

            // refundType 0 goes through orderBack and 1 through newRefund; both use the same
            // callbacks.
            if (refundType == 0) {
                orderBackViewModel.orderBack(orderBack, { onSuccess(it) }, { onFail(it) })
            } else if (refundType == 1) {
                orderBackViewModel.newRefund(orderBack, { onSuccess(it) }, { onFail(it) })
            }
        }
    }

    /**
     * Whole-order path: refundAmount grows from zero by every line's paid amount, rounded per
     * line, plus the old cost of each 服务费 payout. Payments are then scaled by the share of
     * quantity refunded. It adds to refundAmount and the shared lists, so it relies on running
     * once.
     */
    private fun sumRefundTotals() {
        // 退全单
        allChecked = true

        orderDetail?.let { order ->
            payInfoModels = order.payInfo?.map { it.toPayInfoModel(it.paymentAmount) }?.toMutableList()
                    ?: ArrayList()

            // Each line adds its goodsPayAmt rounded to two decimals; for example, 19.994 and
            // 5.005 add 19.99 and 5.01.
            order.orderDetailList.forEach {
                val amount = it.goodsPayAmt.setScale(2, RoundingMode.HALF_UP)
                refundAmount = refundAmount.add(amount)
                addOrderDetail(it)
            }

            // Null payouts become an empty list, so the loop then adds nothing.
            payoutList = order.payoutList ?: emptyList()

            if (payoutList != null) {
                for (payout in payoutList!!) {
                    // Only payouts named 服务费 add to the refund.
                    if (payout.costName.equals("服务费")) {
                        val amount = BigDecimal(payout.oldCost.toString()).setScale(2, RoundingMode.HALF_UP)
                        refundAmount = refundAmount.add(amount)
                    }
                }
            }

            val totalNum = detailInits.map { it.refundNum }.fold(BigDecimal.ZERO) { acc, i -> acc.add(i) }
            // The share of quantity refunded is passed to toBillPay for every payment; for
            // example, 3 of 4 items gives 0.75.
            val rate = totalNum.toDouble() / order.goodsTotalQty.toDouble()
            billPays = payInfoModels.map { it.toBillPay(rate) } as MutableList<BillPay>

            // Weighed goods show three decimals, and other goods show whole numbers.
            val scale = if (order.isContainWeigh()) 3 else 0
            tv_refund_num.text = order.refundNum().toScaledString(scale)
        }
    }

    /**
     * Line path: decides whether the selection covers the whole remainder of the order, collects
     * the refunded lines, then makes one BillPay for each payment that has coupons from those
     * lines.
     */
    private fun buildRefundBills() {
        orderDetail?.let { order ->

            val details = order.orderDetailList.filter { (it.goodsQty - it.refundedNum).compareTo(BigDecimal.ZERO) != 0 }
            // Only lines with quantity left take part. allChecked is true when each such line is
            // selected with a refundNumEdit equal to its remaining quantity. compareTo ignores
            // scale, so 2 and 2.00 match. When no lines are left, all() returns true.
            allChecked = details.all { it.isSelected && (it.goodsQty - it.refundedNum).compareTo(BigDecimal(it.refundNumEdit.toString())) == 0 }

            if (allChecked) {
                details.map { addOrderDetail(it) }
            } else {
                details.filter { it.isSelected }.map { addOrderDetail(it) }
            }

            // Coupons tagged productType 10 are left out, and the rest are keyed by the payment
            // they came from.
            val couponMap = promotionItems.filter { it.productType != 10 }.groupBy { it.payID }
            val payOutList = ArrayList<PayInfoModel>()
            val totalNum = detailInits.map { it.refundNum }.fold(BigDecimal.ZERO) { acc, i -> acc.add(i) }
            val rate = totalNum.toDouble() / order.goodsTotalQty.toDouble()

            order.payInfo?.forEach {
                // 没有对应优惠项的支付方式不生成BillPay
                couponMap.get(it.id)?: return@forEach

                // When the whole remainder is returned, what is left of the payment is refunded;
                // for example, 30.0 paid with 10.0 already refunded gives 20.0. Otherwise the
                // payment's coupon discountAmount values are summed.
                val collected = if (allChecked) {
                    it.paymentAmount - it.refundAmount
                } else{
                    couponMap[it.id]?.sumByDouble { it.discountAmount } ?: 0.0
                }

                // The partial amount is rounded to two decimals, while the whole-remainder amount
                // keeps its scale.
                val refundedAmt = if (allChecked) {
                    BigDecimal(collected.toString())
                } else {
                    BigDecimal(collected.toString()).setScale(2, RoundingMode.HALF_UP)
                }
                val subjectCode = SubjectGroup.sign(it.paySubjectGroupCode, it.paySubjectCode)
                val payModel = it.toPayInfoModel(collected)
                // discountMoney and reconciliatMoney are scaled by rate, the refunded share of
                // order quantity, and rounded half-up.
                billPays.add(
                        BillPay(
                                refundedAmt, it.id, 1, subjectCode, null,
                                null, null, null,
                                BigDecimal((rate * it.discountMoney).toString()).setScale(2, RoundingMode.HALF_UP),
                                BigDecimal((rate * it.reconciliatMoney).toString()).setScale(2, RoundingMode.HALF_UP)
                                , it.id
                        )
                )
                payOutList.add(payModel)
            }
            // Only payments with isJoinReceived 1 count toward refundAmount; for example, a
            // refundAmt of 20.0 joined and 5.0 not joined gives 20.00.
            val refundAmt = payOutList.filter { it.isJoinReceived == 1 }.sumByDouble { it.refundAmt }
            refundAmount = BigDecimal(refundAmt.toString()).setScale(2, RoundingMode.HALF_UP)
            payInfoModels.addAll(payOutList)

            if (allChecked) {
                // Payouts go with the refund only when the whole remainder is returned.
                payoutList = order.payoutList ?: emptyList()
            }
            val scale = if (order.isContainWeigh()) 3 else 0
            tv_refund_num.text = order.refundNum().toScaledString(scale)
        }
    }

    /**
     * Adds one DetailInit for the line and gathers its coupons. An assembly line (productType 9)
     * also gets a DetailInit and coupons for each component, and those DetailInits are nested
     * under the parent rather than added to detailInits.
     */
    private fun addOrderDetail(detail: OrderDetailModel) {
        val newDetail = buildDetailInit(detail)

        if (detail.productType == 9) {
            val list = ArrayList<DetailInit>()
            detail.goodsAssemblyList.forEach {
                list.add(buildDetailInit(it))
                addGoodCoupons(it)
            }
            newDetail.goodsAssemblyList = list
        }

        detailInits.add(newDetail)
        addGoodCoupons(detail)
    }

    /**
     * Maps a line to a refund row, using refundNumEdit as the return quantity. For productType 10
     * the line's own paid, discount and sale amounts are taken as they stand.
     */
    private fun buildDetailInit(model: OrderDetailModel): DetailInit {
        val productNode = model.detailRemark
        val productType = model.productType
        val isLock = model.refundNumEdit
        val saleReturnNum = BigDecimal(isLock.toString())
        // For other lines, returning exactly the remaining quantity refunds what is left of the
        // paid amount, which absorbs earlier rounding, while a smaller quantity is priced at
        // goodsPayPrice. For example, with qty 3, 1 already refunded and 10.00 of a 29.99 payment
        // refunded, returning 2 gives 19.99, and returning 1 at a price of 9.997 gives 10.00.
        val goodsPayAmt = if (productType == 10) {
            model.goodsPayAmt
        } else {
            (if (saleReturnNum.compareTo(model.goodsQty - model.refundedNum) == 0) model.goodsPayAmt.subtract(model.refundedAmount) else saleReturnNum.multiply(model.goodsPayPrice)).setScale(2, RoundingMode.HALF_UP)
        }
        val goodsPayPrice = model.goodsPayPrice
        val payPrice = model.goodsPayPrice
        val productCode = model.productCode
        val productID = model.productID
        val productKBN = model.productType ?: 0
        val assemblyProductCode = model.relationProductCode
        val assemblyProductName = model.relationProductName
        val assemblySpecID = model.relationProductSpecID
        val parentProductCode = model.relationPluCode
        // A missing conversion rate is sent as zero.
        val ratio: BigDecimal = model.stockConvertRate ?: BigDecimal.ZERO
        val unit = model.saleUnit
        val orderDetailID = model.id
        val realWorkDate = App.service.basicData.store().realWorkDate()
        val accountID = App.service.basicData.user().accountID.toInt()
        // The discount is the sale value (goodsSalePrice plus productNoteAmount, times the
        // quantity) minus the refunded amount worked out as in goodsPayAmt; for example, 12.00 × 2
        // = 24.00 minus 19.99 gives 4.01.
        val orderDiscountAmount = if (productType == 10) {
            model.discountAmt
        } else {
            val payAmt = model.goodsSalePrice.add(model.productNoteAmount).multiply(saleReturnNum)
            val amt = if (saleReturnNum.compareTo(model.goodsQty - model.refundedNum) == 0) model.goodsPayAmt.subtract(model.refundedAmount) else saleReturnNum.multiply(model.goodsPayPrice)

            payAmt.subtract(amt).setScale(2, RoundingMode.HALF_UP)
        }
        // This is the sale value before discount, or the line's goodsSaleAmt for productType 10.
        val subtotalAmount = if (productType == 10) model.goodsSaleAmt else (model.goodsSalePrice.add(model.productNoteAmount)).multiply(saleReturnNum).setScale(2, RoundingMode.HALF_UP)

        val productNickName = model.barcode
        val isScaleGood = model.isWeigh
        val shopOrderProductNewName = model.productName
        val isGive = model.isGift
        val productNodeArray = model.orderDetailProductNotes
        val productNoteAmount = model.productNoteAmount.setScale(2, RoundingMode.HALF_UP).toDouble()

        return DetailInit(
                productNode,
                goodsPayAmt,
                1,
                saleReturnNum,
                goodsPayPrice,
                payPrice,
                productID,
                productKBN,
                productCode,
                assemblySpecID,
                assemblyProductCode,
                assemblyProductName,
                parentProductCode,
                ratio,
                unit,
                orderDetailID,
                realWorkDate,
                accountID,
                orderDiscountAmount,
                subtotalAmount,
                productNickName,
                isScaleGood,
                shopOrderProductNewName,
                isGive,
                mutableListOf(),
                productNodeArray.toMutableList(),
                productNoteAmount
        )
    }

    /**
     * Coupons take the line's productType, or 6 when it is null; buildRefundBills later drops
     * those tagged 10.
     */
    private fun addGoodCoupons(orderDetail: OrderDetailModel) {
        val items = orderDetail.goodsCouponList.map { it.transPromotionItem(orderDetail.productType ?: 6) }
        promotionItems.addAll(items)
    }

    /**
     * The result fills refundReasonDialog, which initView has already created.
     */
    private fun loadReasons() {
        orderBackViewModel.getOrderBackReason(
                OrderBackReasonReq(App.service.basicData.store().groupID, 1, null, App.service.basicData.store().brandID.toLong())
        ) {
            refundReasonDialog.setReasons(it)
        }
    }

    /**
     * Returns true whenever Config.partialRefund is not 1, which forces the whole-order path. With
     * partial refunds on, it returns false for a missing order or empty payments, and true when
     * any payment belongs to the membership card, voucher or group meal subject groups.
     */
    private fun hasSpecialPayment(): Boolean {
        if (Config.partialRefund != 1) return true

        val order = orderDetail ?: return false

        val payInfo = order.payInfo
        if (payInfo == null || payInfo.isEmpty()) return false

        return payInfo.any {
            it.paySubjectGroupCode == SubjectGroup.membershipCard.value
                    || it.paySubjectGroupCode == SubjectGroup.voucher.value
                    || it.paySubjectGroupCode == SubjectGroup.groupmeal.value
        }
    }

    private fun onBackClick(view: View) {
        finish()
    }

    private fun onReasonClick(view: View) {
        refundReasonDialog.show()
    }

    /**
     * For refundType 1 the dialog edits a copy of payInfos and its result replaces them. Otherwise
     * payment models are listed with a higher isJoinReceived first.
     */
    private fun onPayDetailClick(view: View) {
        if (refundType == 1) {
            val list = ArrayList<PayInfo>(payInfos)
            RefundDetailDialog(this, list, refundAmount) { payInfos = it }.show()
        } else {
            RefundPayInfoDialog(this, payInfoModels.sortedByDescending { it.isJoinReceived }, refundAmount).show()
        }
    }

    /**
     * For refundType 1 the allocated payments must add up to refundAmount: for example, 30.00 +
     * 19.99 against 49.99 submits, while a mismatch reopens RefundDetailDialog to adjust them.
     * Other types submit directly.
     */
    private fun onConfirmClick(view: View) {
        if (orderDetail == null) return

        if (refundType == 1) {
            // The Double sum is rounded to 2 decimals before it is compared with the refund amount.
            if (BigDecimal.valueOf(payInfos.map { it.paymentAmount }.sum()).setScale(2, RoundingMode.HALF_UP).compareTo(refundAmount.setScale(2, RoundingMode.HALF_UP)) == 0) {
                submitRefund()
            } else {
                RefundDetailDialog(this, ArrayList(payInfos), refundAmount) { payInfos = it }.show()
            }
        } else {
            submitRefund()
        }
    }

    /**
     * initView must come before initData, which uses the refundType, adapter and amount watcher
     * set up there.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_refund_verify)
        StatusBarCompat.setStatusBarColor(this, ContextCompat.getColor(this, R.color.color_EAEDF2))

        initView()
        initData()
    }
}

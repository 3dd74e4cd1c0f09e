/*
 * Builds a refund confirmation screen from an OrderResp passed in the launch intent, then submits
 * the refund through the presenter. onCreate registers the presenter. It then has initView wire
 * the list, dialogs and listeners before initData fills the adapter, computes refundAmount and
 * freight, and builds the billPays and detailList that submitRefund later sends. refundAmount and
 * freight are shared state: the freight radio group resets freight and, for orders without
 * member-card or voucher payments, rebuilds billPays. On success the page finishes and a
 * RefreshOrder event is posted 200 ms later.
 */
package com.pelvatix.mdb_mall.aftersales.refund

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.view.MotionEvent
import android.view.View
import android.widget.RadioGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.SimpleItemAnimator
import com.githang.statusbar.StatusBarCompat
import com.pelvatix.mdb_mall.R
import com.pelvatix.mdb_mall.event.RefreshOrder
import com.pelvatix.mdb_mall.order.appendIntegralText
import com.pelvatix.mdb_mall.util.SubjectGroup
import com.pelvatix.mdb_mall.util.setGone
import com.pelvatix.mdb_mall.util.setVisible
import com.pelvatix.supplychain.base.BaseLoadActivity
import com.pelvatix.supplychain.base.config.UserConfig
import com.pelvatix.supplychain.base.model.mall.BillPay
import com.pelvatix.supplychain.base.model.mall.DetailInit
import com.pelvatix.supplychain.base.model.mall.OrderBackParams
import com.pelvatix.supplychain.base.model.mall.OrderBackResp
import com.pelvatix.supplychain.base.model.mall.OrderResp
import com.pelvatix.supplychain.base.model.mall.ProductResp
import com.pelvatix.supplychain.base.widget.SimpleDecoration
import com.pelvatix.supplychain.util.CommonUitls
import com.pelvatix.supplychain.util.ToastUtils
import com.pelvatix.supplychain.util.ViewUtils
import kotlinx.android.synthetic.main.mall_activity_aftersales_verify.*
import org.greenrobot.eventbus.EventBus
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * 售后申请确认提交页面
 */
class AfterSalesVerifyActivity : BaseLoadActivity(), IAfterSalesVerifyContract.IAfterSalesVerifyView {

    /**
     * Read from the "orderResp" extra in onCreate; every other method depends on it, so nothing
     * may touch it before that assignment.
     */
    private lateinit var orderResp: OrderResp

    private lateinit var adapter: AfterSalesVerifyAdapter
    private lateinit var reasonItem: ReasonItem
    private lateinit var verifyPresenter: IAfterSalesVerifyContract.IAfterSalesVerifyPresenter

    /**
     * refundAmount is the product refund rounded to two places, and freight is the freight portion
     * added on top (0.0 when not refunded); their sum is the total shown and validated.
     */
    private var refundAmount = 0.0
    private var freight = 0.0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.mall_activity_aftersales_verify)

        StatusBarCompat.setStatusBarColor(this, ContextCompat.getColor(this, R.color.base_bg_new))
        // The extra key must match the one written by start in the companion object.
        orderResp = intent.getParcelableExtra("orderResp")
        verifyPresenter = AfterSalesVerifyPresenter()
        verifyPresenter.register(this)
        verifyPresenter.start()

        // initView must run before initData, because initData calls adapter.setNewData and adapter
        // is only created in initView.
        initView()
        initData()

    }

    private fun initData() {
        adapter.setNewData(orderResp.refundProduct())
        // Example: with refundAmount 12.35 and freight 5.0, the label shows 17.35 and the freight
        // label shows 5.00.
        refundAmount = CommonUitls.roundToDouble(orderResp.refundAmount(), 2)
        //有运费且refundfreight为0时
        if (orderResp.freight > 0 && orderResp.refundfreight == 0) {
            freight = orderResp.freight
            //显示运费退款
            rl_refund_freight.setVisible()
        } else {
            freight = 0.0
            rl_refund_freight.setGone()
        }
        tv_refund_amount.text = CommonUitls.formatCurrency(refundAmount + freight)
        tv_freight_amount.text = CommonUitls.formatScaledPlain(freight, 2)

        // Appends the integral amount to the same refundAmount + freight total, using the "积分"
        // label.
        tv_refund_amount.appendIntegralText(refundAmount + freight, orderResp.integralAmount, "积分")

        //填充详细列表
        fillDetailList()
        //根据优惠信息填充支付信息
        fillBillPays()

    }

    /**
     * Filled by fillBillPays and fillDetailList, then passed as-is into OrderBackParams in
     * submitRefund.
     */
    private var billPays = mutableListOf<BillPay>()
    private var detailList = mutableListOf<DetailInit>()

    /**
     * 根据优惠信息填充支付信息,会员券不支持部分退款,全要退
     */
    private fun fillBillPays() {

        // For member-card or voucher orders, each payInfo entry becomes a BillPay for its own full
        // paymentAmount, which matches the whole-order-only rule.
        if (hasMemberOrVoucherPay()) {
            orderResp.payInfo.map {
                billPays.add(BillPay(it.paymentAmount, it.id, 1, toBillPayType(it.paySubjectGroupCode)))
            }
            return
        } else {
            // Otherwise the list is cleared and only the first payInfo entry with isJoinReceived
            // == 1 gets a single BillPay for refundAmount + freight; if no entry matches, billPays
            // stays empty.
            billPays.clear()
            orderResp.payInfo.find {
                it.isJoinReceived == 1
            }?.let {
                //退款金额包含运费
                val price = refundAmount + freight
                val payType = toBillPayType(it.paySubjectGroupCode)
                billPays.add(BillPay(price, it.id, 1, payType))
            }
            return
        }
    }

    /**
     * Maps a pay subject group code to the numeric type stored in BillPay: membership card 1,
     * voucher 2, scan card 3, cash, bank card or manual supplement 4, and any other code 0.
     */
    private fun toBillPayType(code: String): Int {
        return when (code) {
            SubjectGroup.membershipCard.value -> 1
            SubjectGroup.voucher.value -> 2
            SubjectGroup.cash.value, SubjectGroup.bankCard.value, SubjectGroup.manualsupplement.value -> 4
            SubjectGroup.scanCardPay.value -> 3
            else -> 0
        }
    }


    /**
     * 根据商品填充商品详细信息列表，有子商品时一并添加
     */
    private fun fillDetailList() {

        // Each refundable product becomes one DetailInit. A non-empty childProducts list is
        // converted the same way and attached as goodsAssemblyList, so children nest under their
        // parent instead of becoming top-level entries.
        orderResp.refundProduct().map {
            val detailInit = toDetailInit(it)
            it.childProducts?.let { child ->
                if (child.isNotEmpty()) {
                    mutableListOf<DetailInit>().apply {
                        it.childProducts.forEach { product ->
                            this.add(toDetailInit(product))
                        }
                        detailInit.goodsAssemblyList = this
                    }

                }

            }
            detailList.add(detailInit)
        }

    }


    /**
     * For productType 10, the amounts come straight from the product (goodsPayAmt, discountAmt,
     * subtotalAmount), and the quantity is refundNumEdit divided by stockConvertRate, which is
     * asserted non-null. Other types derive everything from refundNumEdit: for example, 2 units
     * with unitPrice 10 and returnablePrice 8 give refundAmount 16, subtotalAmount 20 and
     * orderDiscountAmount 20 - 16 = 4.
     */
    private fun toDetailInit(it: ProductResp): DetailInit {
        return DetailInit(
                refundAmount = if (it.productType == 10) it.goodsPayAmt else it.refundNumEdit * it.returnablePrice,
                refundBillStatus = 1,
                refundNum = if (it.productType == 10) it.refundNumEdit / it.stockConvertRate!! else it.refundNumEdit,
                refundPrice = it.returnablePrice,
                refundUnit = it.saleUnitName,
                relationDetailID = it.id,
                subBillDate = SimpleDateFormat("yyMMdd", Locale.getDefault()).format(System.currentTimeMillis()),
                userID = UserConfig.getId().toLong(),
                orderDiscountAmount = if (it.productType == 10) it.discountAmt else {
                    it.refundNumEdit * it.unitPrice - it.refundNumEdit * it.returnablePrice
                },
                subtotalAmount = if (it.productType == 10) it.subtotalAmount else {
                    it.refundNumEdit * it.unitPrice
                },
                barCode = it.barcode,
                isWeigh = it.isWeigh,
                productName = it.productName



        )
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun initView() {
        adapter = AfterSalesVerifyAdapter()
        (recyclerView.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        //设置分隔线
        val decoration = SimpleDecoration(Color.parseColor("#EFEFEF"), ViewUtils.dpToPx(this, 1f))
        decoration.setLineMargin(ViewUtils.dpToPx(this, 58f), 0, ViewUtils.dpToPx(this, 12f), 0)
        recyclerView.addItemDecoration(decoration)
        recyclerView.adapter = adapter

        // Shows the whole-order notice when needed; the membership-card message takes precedence
        // over the voucher one when both payments exist.
        updateRefundLabel()
        //事件绑定
        img_back.setOnClickListener { onBackClick(it) }

        // The dialog is created once and reused. Its callback shows the chosen reason text,
        // switches the text colour and stores the choice in reasonItem, which submitRefund
        // requires.
        val reasonDialog = AfterSalesReasonDialog(this) {
            tv_refund_reason.text = it.reasonTxt
            tv_refund_reason.setTextColor(ContextCompat.getColor(this, R.color.mall_color_3D4049))
            setReasonItem(it)
        }
        rl_refund_reason.setOnClickListener {
            showReasonDialog(reasonDialog, it)
        }
        tv_refund_pay_edit.setOnClickListener { onPayEditClick(it) }

        tv_refund_pay_check.setOnClickListener { onPayCheckClick(it) }
        rg_freight.setOnCheckedChangeListener { group, checkedId -> onFreightChecked(group, checkedId) }
        // Member-card or voucher orders hide both freight choices, so refundFreightFlag keeps its
        // initial "1" for them.
        if (hasMemberOrVoucherPay()) {
            rb_refund_freight.setGone()
            rb_no_refund_freight.setGone()
        } else {
            rb_refund_freight.setVisible()
            rb_no_refund_freight.setVisible()

        }
        txt_refund_confirm.setOnClickListener { onConfirmClick(it) }


    }

    private fun setReasonItem(it: ReasonItem) {
        this.reasonItem = it
    }

    /**
     * 显示售后理由弹框
     */
    private fun showReasonDialog(dialog: AfterSalesReasonDialog, view: View) {
        dialog.show()
    }

    /**
     * "1" means freight is refunded and "0" means it is not; onFreightChecked sets it before
     * calling updateFreight.
     */
    private var refundFreightFlag = "1"

    private fun onFreightChecked(group: RadioGroup?, checkedId: Int) {
        when (checkedId) {
            R.id.rb_refund_freight -> {
                refundFreightFlag = "1"
                updateFreight()
            }
            R.id.rb_no_refund_freight -> {
                refundFreightFlag = "0"
                updateFreight()
            }
        }
    }

    /**
     * 返回操作
     */
    private fun onBackClick(view: View) {
        finish()
    }

    /**
     * 退款支付编辑弹框
     */
    private fun onPayEditClick(view: View) {
        // The dialog receives refundAmount and freight as they are at click time.
        RefundPayEditDialog(this, orderResp, hasMemberOrVoucherPay(), refundAmount, freight).show()

    }

    private fun onPayCheckClick(view: View) {
        RefundPayCheckDialog(this, orderResp, refundAmount, freight).show()

    }

    private fun onConfirmClick(view: View) {
        submitRefund()

    }

    /**
     * True when any payInfo entry uses a membership card or voucher; this single test decides
     * whole-order mode across the screen.
     */
    private fun hasMemberOrVoucherPay(): Boolean {
        return orderResp.payInfo.any {
            it.paySubjectGroupCode == SubjectGroup.membershipCard.value || it.paySubjectGroupCode == SubjectGroup.voucher.value
        }
    }


    /**
     * Example: with refundAmount 12.35 and orderResp.freight 5.0, choosing refund shows 17.35 and
     * choosing no refund shows 12.35.
     */
    private fun updateFreight() {
        freight = if (refundFreightFlag == "0") 0.0 else orderResp.freight
        tv_refund_amount.text = CommonUitls.formatCurrency(refundAmount + freight)
        // Only the partial-refund path rebuilds billPays, so that its single entry follows the new
        // total.
        if (!hasMemberOrVoucherPay()) {
            fillBillPays()
        }
    }

    private fun updateRefundLabel() {

        orderResp.payInfo.find {
            it.paySubjectGroupCode == SubjectGroup.membershipCard.value
        }?.let {
            tv_all_refund_label.setVisible()
            tv_all_refund_label.text = "该笔订单使用会员支付，只支持整单退哦~"
        } ?: run {

            orderResp.payInfo.find {
                it.paySubjectGroupCode == SubjectGroup.voucher.value
            }?.let {
                tv_all_refund_label.setVisible()

                tv_all_refund_label.text = "该笔订单参与了营销活动，只支持整单退哦~"
            }

        }


    }

    private fun submitRefund() {

        // For orders without member-card or voucher payments, the billPays prices must sum to
        // exactly refundAmount + freight; a larger or smaller sum stops with a toast. For example,
        // 17.35 against a 17.35 total passes. Whole-order refunds skip both checks.
        if (!hasMemberOrVoucherPay() && billPays.map {
                    it.price
                }.fold(0.0) { acc, i ->
                    acc + i
                } > refundAmount + freight) {
            ToastUtils.showMessage(this, "本次退款金额总和大于退款金额，请重新输入")
            return
        }
        if (!hasMemberOrVoucherPay() && billPays.map {
                    it.price
                }.fold(0.0) { acc, i ->
                    acc + i
                } < refundAmount + freight) {
            ToastUtils.showMessage(this, "本次退款金额总和小于退款金额，请重新输入")
            return
        }
        // reasonItem is lateinit, so isInitialized blocks submission until a reason has been
        // picked in the dialog.
        if (!::reasonItem.isInitialized) {
            ToastUtils.showHint(this, "请选择退货原因")
            return
        }

        // refundAmount and totalAmount use orderResp.refundAmount() without the two-place
        // rounding, while freight and billPayList carry the screen's current values. Timestamps
        // are formatted in the default locale at submission time.
        val orderBackParams = OrderBackParams(
                action = "0",
                actionBy = UserConfig.getUserName(),
                actionTime = SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault()).format(System.currentTimeMillis()),
                cGroupID = UserConfig.getGroupID(),
                cGroupName = UserConfig.getGroupName(),
                cShopID = UserConfig.getOrgID(),
                cShopName = orderResp.shopName,
                deviceName = orderResp.shopName,
                operatorID = UserConfig.getId(),
                operatorName = UserConfig.getUserName(),
                clientType = 0,
                createTime = SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault()).format(System.currentTimeMillis()),
                createby = UserConfig.getUserName(),
                orderType = 2,
                refundAmount = orderResp.refundAmount(),
                refundBillRemark = UserConfig.getGroupName(),
                refundBillStatus = orderResp.refundBillStatus,
                refundBillType = orderResp.refundBillType,
                refundExplain = reasonItem.reasonTxt,
                refundReason = reasonItem.reasonId,
                relationOrderNo = orderResp.subBillNo,
                subBillCreateBy = UserConfig.getUserName(),
                subBillCreateTime = SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault()).format(System.currentTimeMillis()),
                subBillDate = SimpleDateFormat("yyyyMMdd", Locale.getDefault()).format(System.currentTimeMillis()),
                userID = UserConfig.getId().toLong(),
                goodsTotalQty = orderResp.refundQty(),
                totalAmount = orderResp.refundAmount(),
                orderDiscountAmount = orderResp.refundOrderDiscount(),
                freight = freight,
                billPayList = billPays,
                detailInits = detailList

        )
        // The presenter reports success back through showOrderBackResult.
        verifyPresenter.orderBack(orderBackParams)

    }

    /**
     * 退款成功后延时发送刷新订单事件并关闭页面
     */
    override fun showOrderBackResult(resp: OrderBackResp) {
        ToastUtils.showMessage(this, "退款成功")

        // The Handler is bound to the current thread's looper, and the runnable is queued before
        // finish(), so RefreshOrder is posted about 200 ms after the page starts closing.
        Handler().postDelayed({
            postRefreshEvent()
        }, 200)
        finish()

    }

    private fun postRefreshEvent() {
        EventBus.getDefault().post(RefreshOrder())
    }

    /**
     * 处理触摸事件的分发
     * @params  ev  触摸事件
     */
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        // ViewUtils.handleTouchEvent sees every touch before normal dispatch, and the result of
        // super is returned unchanged.
        ViewUtils.handleTouchEvent(this, ev)
        return super.dispatchTouchEvent(ev)
    }

    companion object {
        /**
         * Puts orderResp into the intent as a Parcelable under "orderResp", the key that onCreate
         * reads.
         */
        @JvmStatic
        fun start(context: Context, orderResp: OrderResp) {
            context.startActivity(Intent(context, AfterSalesVerifyActivity::class.java).putExtra("orderResp", orderResp))
        }
    }

}

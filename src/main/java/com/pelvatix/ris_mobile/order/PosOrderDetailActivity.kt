/*
 * Shows the detail of one sale or refund order. The order number and sale/refund type come from
 * the launching Intent, and the detail is queried through QueryViewModel. The result fills a
 * RecyclerView whose adapter has spacer headers and footers plus an info footer, and it decides
 * whether the refund button and remark row are visible. onCreate must call observeRefundEvent,
 * then initView, then initData, because initData uses the loading dialog, adapter and footer that
 * initView creates. A refund tap checks the remaining quantity and the user's authority before
 * opening RefundGoodActivity, and a "refund_success" event carrying 1 closes the screen.
 */
package com.pelvatix.ris_mobile.order

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pelvatix.ris_mobile.R
import com.pelvatix.ris_mobile.base.BaseActivity
import com.pelvatix.ris_mobile.member.dialog.LoadingDialog
import com.pelvatix.ris_mobile.mobile.dialog.OrderRemarkDialog
import com.pelvatix.ris_mobile.order.adapter.OrderDetailAdapter
import com.pelvatix.ris_mobile.order.dialog.RefundAuthorityDialog
import com.pelvatix.ris_mobile.order.enums.OrderStatusEnum
import com.pelvatix.ris_mobile.order.enums.OrderTypeEnum
import com.pelvatix.ris_mobile.order.enums.SaleTypeEnum
import com.pelvatix.ris_mobile.order.utils.ConfigHelper
import com.pelvatix.ris_mobile.order.utils.PrintRefundHelper
import com.pelvatix.ris_mobile.order.view.OrderDetailInfoFooter
import com.pelvatix.ris_mobile.pos.PosViewModel
import com.pelvatix.ris_mobile.ris_base.extension.clicks
import com.pelvatix.ris_mobile.ris_base.extension.gone
import com.pelvatix.ris_mobile.ris_base.extension.visible
import com.pelvatix.ris_mobile.ris_core.enums.user.UserAuthorityCode
import com.pelvatix.ris_mobile.ris_core.model.order.OrderDetailBaseModel
import com.pelvatix.ris_mobile.ris_core.model.order.OrderModel
import com.pelvatix.ris_mobile.ris_core.service.query.params.OrderQueryDetailParams
import com.pelvatix.ris_mobile.ris_core.util.AssembleDataUtil
import com.pelvatix.ris_mobile.search.RefundGoodActivity
import com.pelvatix.ris_mobile.util.DensityUtils
import com.pelvatix.ris_mobile.util.ToastUtil
import com.jeremyliao.liveeventbus.LiveEventBus
import java.lang.ref.WeakReference
import java.math.BigDecimal
import java.util.concurrent.TimeUnit
import kotlin.jvm.JvmStatic
import qiu.niorgai.StatusBarCompat

/**
 *
 * 功能描述:
 * 订单详情界面
 *
 */

class PosOrderDetailActivity : BaseActivity() {

    companion object {
        @JvmStatic
        fun start(context: Context, subBillNo: String, orderType: Int) {
            context.startActivity(
                Intent(context, PosOrderDetailActivity::class.java).putExtra(
                    "orderNo",
                    subBillNo
                ).putExtra("orderType", orderType)
            )
        }
    }

    /**
     * Returns a blank full-width View whose height is heightDp converted to pixels, used as header
     * and footer padding around the item list.
     */
    private fun createSpacerView(heightDp: Float): View {
        return View(this).apply {
            layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                DensityUtils.dp2px(this@PosOrderDetailActivity, heightDp)
            )
        }
    }

    /**
     * Stays empty if the Intent carries no extras; it is then sent as the query's order or refund
     * number.
     */
    private var orderNo = ""
    private var saleType = SaleTypeEnum.SALE.code
    private lateinit var queryViewModel: QueryViewModel
    private lateinit var posViewModel: PosViewModel
    private lateinit var orderDetailAdapter: OrderDetailAdapter
    private lateinit var loadingDialog: LoadingDialog
    private lateinit var orderDetailBaseModel: OrderDetailBaseModel
    /**
     * Lazy, so the Handler is created only when the first remark has to be shown.
     */
    private val handlerLazy = lazy { TimerHandler(this) }
    private val refundAuthorityDialogLazy = lazy {
        // The lambda handed to the dialog opens the refund goods screen for the current orderNo.
        RefundAuthorityDialog(this) {
            // 进入退款商品页面
            RefundGoodActivity.start(this, orderNo)
        }
    }

    private fun onRefundSuccess(result: Int?) {
        // Only a result of exactly 1 closes the screen; null or any other value leaves it open.
        if (result != null && result == 1) {
            finish()
        }
    }

    /**
     * 返回
     */
    private fun onBackClick(view: View) {
        finish()
    }

    /**
     * 退款
     */
    private fun onRefundClick(view: View) {
        refundOrder()
    }

    /**
     * 重新打印
     */
    private fun onReprintClick(view: View) {
        // Relies on orderDetailBaseModel having been set by a successful load; before that the
        // tap does nothing.
        if (!::orderDetailBaseModel.isInitialized) {
            return
        }
        PrintRefundHelper.printRefund(orderDetailBaseModel)
    }

    private val handler: TimerHandler
        get() = handlerLazy.value

    private val refundAuthorityDialog: RefundAuthorityDialog
        get() = refundAuthorityDialogLazy.value

    private lateinit var orderDetailInfoFooter: OrderDetailInfoFooter

    /**
     * 订单备注
     */
    private fun onRemarkClick(view: View) {
        OrderRemarkDialog(this, 2) {
            // Reloads the whole detail 700 ms after the remark dialog's callback fires. The
            // no-argument Handler posts to the calling thread's looper.
            Handler().postDelayed({ initData() }, 700)
        }.show()
    }

    /**
     * 显示数据
     */
    private fun initData() {
        // Runs again on each reload; ViewModelProvider returns the same instances for this
        // activity, so no state is lost.
        initViewModels()
        // Dismissed in both the success and the failure branch, so the dialog never stays up after
        // a response.
        loadingDialog.showLoading()
        val orderQueryDetailParams = OrderQueryDetailParams().apply {
            groupId = ConfigHelper.INSTANCE.groupId
            shopId = ConfigHelper.INSTANCE.orgId
            // Refund mode queries with orderType 2 and the number as refundBillNo; every other
            // saleType queries with orderType 1 and the number as orderNo.
            if (saleType == SaleTypeEnum.REFUND.code) {
                orderType = 2
                refundBillNo = this@PosOrderDetailActivity.orderNo
            } else {
                orderType = 1
                this.orderNo = this@PosOrderDetailActivity.orderNo
            }
        }
        // The assembled list replaces orderDetailList before it reaches the adapter, and
        // refundOrder later sums the adapter's data, so both use the same rows.
        queryViewModel.getOrderQueryDetail(orderQueryDetailParams, onSuccess = {
            queryViewModel.setOrderModel(
                OrderModel(
                    orderNO = if (it.orderType == SaleTypeEnum.REFUND.code) it.refundBillNo else it.subBillNo,
                    orderType = it.orderType,
                )
            )
            // 打印使用
            this.orderDetailBaseModel = it
            it.orderDetailList = AssembleDataUtil.assemblyData(it.orderDetailList)
            orderDetailAdapter.setNewData(it.orderDetailList)
            orderDetailInfoFooter.setData(it)
            loadingDialog.dismiss()
            val totalQty = it.orderDetailList.map {
                // Remaining quantity per line. For example, lines (qty 3, refunded 1) and (qty 2,
                // refunded 2) give 2 + 0 = 2, so a refund is still possible.
                it.goodsQty - it.refundedNum
            }.fold(BigDecimal.ZERO) { acc, num -> acc + num }
            if (saleType == SaleTypeEnum.SALE.code) {
                // The refund button appears only when all of these hold: the screen is in sale
                // mode, the bill type is MANUAL, the status is SALE_FINISHED, and the remaining
                // quantity is non-zero.
                if (it.subBillType == OrderTypeEnum.MANUAL.billType && it.subBillStatus == OrderStatusEnum.SALE_FINISHED.code && totalQty.compareTo(BigDecimal.ZERO) != 0) {
                    findViewById<AppCompatTextView>(R.id.actv_refund).visible()
                } else {
                    findViewById<AppCompatTextView>(R.id.actv_refund).gone()
                }
            } else {
                findViewById<AppCompatTextView>(R.id.actv_refund).gone()
            }
            if (it.orderRemark.isNullOrEmpty()) {
                // 没有备注就隐藏
                findViewById<RelativeLayout>(R.id.rl_order_remark).gone()
            } else {
                // 延迟发送消息设置备注内容
                findViewById<RelativeLayout>(R.id.rl_order_remark).visible()
                // Drops a remark message that is still pending from an earlier load, so a reload
                // shows only the newest remark.
                if (handler.hasMessages(1)) {
                    handler.removeMessages(1)
                }

                val msg = Message.obtain().apply {
                    what = 1
                    obj = it.orderRemark ?: ""
                }

                // The remark text is set 50 ms later through TimerHandler, not directly in this
                // callback.
                handler.sendMessageDelayed(msg, 50L)
            }
        }, onFailure = {
            loadingDialog.dismiss()
            it.message?.let { msg -> ToastUtil.show(msg, this) }
        })
    }

    private fun initListener() {

    }

    /**
     * 初始化UI
     */
    @SuppressLint("CheckResult")
    private fun initView() {
        // Without extras, orderNo stays empty and saleType keeps its SALE default. When extras
        // exist but "orderType" is missing, saleType becomes 0.
        if (intent.extras != null) {
            orderNo = intent?.getStringExtra("orderNo") ?: ""
            saleType = intent?.getIntExtra("orderType", 0) ?: 0
        }

        findViewById<AppCompatTextView>(R.id.tv_title).text = getString(if (saleType == SaleTypeEnum.SALE.code) R.string.mobile_order_detail else R.string.mobile_order_refund_detail)
        // throttleFirst passes the first tap and ignores any further taps within one second, which
        // prevents a double finish, double dialogs or duplicate prints.
        findViewById<AppCompatImageView>(R.id.iv_back).clicks().throttleFirst(1L, TimeUnit.SECONDS)
            .subscribe{ onBackClick(it) }
        findViewById<AppCompatTextView>(R.id.actv_refund).clicks().throttleFirst(1L, TimeUnit.SECONDS)
            .subscribe { onRefundClick(it) }
        findViewById<AppCompatTextView>(R.id.actv_reprint_bill).clicks().throttleFirst(1L, TimeUnit.SECONDS)
            .subscribe { onReprintClick(it) }
        findViewById<AppCompatImageView>(R.id.iv_remark_update).clicks().throttleFirst(1L, TimeUnit.SECONDS)
            .subscribe { onRemarkClick(it) }

        findViewById<RecyclerView>(R.id.rv_list).run {
            orderDetailAdapter = OrderDetailAdapter()
            orderDetailInfoFooter = OrderDetailInfoFooter(context)
            // Header order is a 6dp plain gap, then an 8dp white top-rounded strip. Footers are an
            // 8dp bottom-rounded strip, then the info footer. Together they frame the items as one
            // rounded card.
            orderDetailAdapter.addHeaderView(createSpacerView(6f))

            val headerSpacer = createSpacerView(8f).apply {
                setBackgroundResource(R.drawable.bg_shape_white_top_corner_8) }
            orderDetailAdapter.addHeaderView(headerSpacer)
            val footerSpacer = createSpacerView(8f).apply {
                setBackgroundResource(R.drawable.bg_shape_white_bottom_corner_8) }

            orderDetailAdapter.addFooterView(footerSpacer)
            orderDetailAdapter.addFooterView(orderDetailInfoFooter)
            this.adapter = orderDetailAdapter
            this.layoutManager = LinearLayoutManager(context)
        }
        loadingDialog = LoadingDialog(this)
    }

    private fun initViewModels() {
        // NewInstanceFactory needs no-argument constructors; both ViewModels are scoped to this
        // activity.
        queryViewModel = ViewModelProvider(this, ViewModelProvider.NewInstanceFactory()).get(QueryViewModel::class.java)
        posViewModel = ViewModelProvider(this, ViewModelProvider.NewInstanceFactory()).get(PosViewModel::class.java)
    }

    /**
     * 退款操作
     */
    private fun refundOrder() {
        // Sums goodsQty minus refundedNum over the adapter's rows; an empty list sums to zero and
        // hits the "fully refunded" toast below.
        val totalGoodsQty = orderDetailAdapter.data.map {
            it.goodsQty - it.refundedNum
        }.fold(BigDecimal.ZERO) { acc, num -> acc + num }
        if (totalGoodsQty.compareTo(BigDecimal.ZERO) == 0) {
            // Tells the user the order has already been fully refunded and stops before any
            // authority check.
            ToastUtil.show("该订单已经全部退完", this)
            return
        }
        // PosViewModel decides which callback runs: one shows the refund authority dialog, the
        // other opens the refund goods screen directly.
        posViewModel.checkAuthority(UserAuthorityCode.ORDER_QUERY_RETURN.value, {
            refundAuthorityDialog.show()
        }) {
            RefundGoodActivity.start(this, orderNo)
        }
    }

    private fun observeRefundEvent() {
        // Observed with this activity as lifecycle owner, so the observer is tied to the screen's
        // lifecycle.
        LiveEventBus.get("refund_success", Int::class.java).observe(this) { refundResult ->
            onRefundSuccess(refundResult)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_order_detail)
        StatusBarCompat.setStatusBarColor(this, ContextCompat.getColor(this, R.color.color_EAEDF2))
        observeRefundEvent()
        initView()
        initData()
        initListener()
    }

   /**
    * Runs on the main looper, so setting the text view here happens on the UI thread.
    */
   class TimerHandler(context: PosOrderDetailActivity) : Handler(Looper.getMainLooper()) {

       /**
        * A weak reference keeps a delayed message from holding a finished activity in memory.
        */
       private val activityRef: WeakReference<PosOrderDetailActivity> = WeakReference(context)

        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            val activity = activityRef.get()
            // Ignores messages once the activity has been collected, and ignores any what other
            // than 1.
            if (activity != null && msg.what == 1) {
                // obj is the remark string, or an empty string when the remark was null, so
                // toString never sees null here.
                activity.findViewById<AppCompatTextView>(R.id.tv_order_remark).text = msg.obj.toString()
            }
        }
    }
}

/*
 * Lets the user pick goods from one order to refund, then hands the order on to
 * RefundVerifyActivity. onCreate reads the bill number, listens for a refund-success event, builds
 * the list, and then queries the order detail. On success the query stores orderDetailBaseModel,
 * regroups its items and shows them. Taps toggle selection, plus and minus change refundNumEdit,
 * and losing edit focus clamps the value to returnableNum. Both refund buttons need a selected
 * item with a positive quantity, average promotions over the selected items, and pass the same
 * shared model on. A header spacer sits at adapter position 0, so data index plus one is the row's
 * adapter position.
 */
package com.pelvatix.ris_mobile.search

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.chad.library.adapter.base.BaseQuickAdapter
import com.pelvatix.ris_mobile.R
import com.pelvatix.ris_mobile.base.BaseActivity
import com.pelvatix.ris_mobile.order.QueryViewModel
import com.pelvatix.ris_mobile.order.utils.ConfigHelper
import com.pelvatix.ris_mobile.ris_base.extension.clicks
import com.pelvatix.ris_mobile.ris_base.extension.hide
import com.pelvatix.ris_mobile.ris_base.extension.show
import com.pelvatix.ris_mobile.ris_core.enums.subject.SubjectGroup
import com.pelvatix.ris_mobile.ris_core.model.order.OrderDetailBaseModel
import com.pelvatix.ris_mobile.ris_core.model.order.OrderDetailModel
import com.pelvatix.ris_mobile.ris_core.service.query.params.OrderQueryDetailParams
import com.pelvatix.ris_mobile.ris_core.util.AssembleDataUtil
import com.pelvatix.ris_mobile.ris_core.util.AverageAssemblyUtil
import com.pelvatix.ris_mobile.ris_core.util.AveragePromotionUtil
import com.pelvatix.ris_mobile.search.adapter.RefundGoodAdapter
import com.pelvatix.ris_mobile.search.view.RefundFoodFooter
import com.pelvatix.ris_mobile.util.Config
import com.pelvatix.ris_mobile.util.DensityUtils
import com.pelvatix.ris_mobile.util.SoftInputUtil
import com.pelvatix.ris_mobile.util.ToastUtil
import com.pelvatix.ris_mobile.view.KeyboardWatcher
import com.pelvatix.ris_mobile.view.roundview.RoundTextView
import com.jeremyliao.liveeventbus.LiveEventBus
import java.math.BigDecimal
import java.util.concurrent.TimeUnit
import qiu.niorgai.StatusBarCompat

/**
 * 选择待退商品
 */
class RefundGoodActivity : BaseActivity(), KeyboardWatcher.SoftKeyboardStateListener {
    /**
     * Null when the intent has no "billNo" extra; initData then queries with an empty string.
     */
    private var billNo: String? = ""

    //订单详情信息
    private lateinit var orderDetailBaseModel: OrderDetailBaseModel
    /**
     * The list handlers mutate this adapter's items in place, and those items are the same objects
     * as orderDetailBaseModel.orderDetailList after a successful load.
     */
    lateinit var refundGoodAdapter: RefundGoodAdapter
    lateinit var queryViewModel: QueryViewModel
    private lateinit var refundFoodFooter: RefundFoodFooter
    private lateinit var keyboardWatcher: KeyboardWatcher

    override fun dispatchTouchEvent(me: MotionEvent): Boolean {
        // 实现点其他地方将editText的焦点清除
        SoftInputUtil.handleTouch(this, me)
        return super.dispatchTouchEvent(me)
    }

    /**
     * initView must run before initData, because the query's success callback uses
     * refundGoodAdapter, which initView creates.
     */
    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_refund_good)
        StatusBarCompat.setStatusBarColor(this, ContextCompat.getColor(this, R.color.color_EAEDF2))
        billNo = intent.getStringExtra("billNo")
        observeRefundResult()
        initView()
        initData()
    }

    private fun observeRefundResult() {
        // The observer is bound to this activity's lifecycle, so it stops when the screen is
        // destroyed.
        LiveEventBus.get("refund_success", Int::class.java).observe(this) {
            onRefundSuccess(it)
        }
    }

    /**
     * Only the value 1 closes the screen; null and every other value are ignored.
     */
    private fun onRefundSuccess(integer: Int?) {
        if (integer == 1) {
            finish()
        }
    }


    private fun initData() {
        queryViewModel = ViewModelProvider(this, ViewModelProvider.NewInstanceFactory())[QueryViewModel::class.java]
        val queryDetailParams = OrderQueryDetailParams(
            ConfigHelper.INSTANCE.groupId,
            ConfigHelper.INSTANCE.orgId,
            billNo ?: ""
        )
        // orderDetailBaseModel is assigned before hasRefundablePayInfo runs, because that method
        // reads it. The regrouped list is stored back on the model, so later selection and
        // averaging work on the same objects the adapter shows.
        queryViewModel.getOrderQueryDetail(
            params = queryDetailParams,
            onSuccess = {
                orderDetailBaseModel = it
                //重组商品
                it.orderDetailList = AssembleDataUtil.assemblyData(it.orderDetailList)
                refundGoodAdapter.setRefundMode(hasRefundablePayInfo())
                refundGoodAdapter.setNewData(it.orderDetailList.toMutableList())
            },
            onFailure = {
                ToastUtil.show("数据拉取失败", this)
            }
        )
    }

    /**
     * With partialRefund set to 1, returns true only when payInfo holds a membership card, voucher
     * or group meal entry; a null payInfo gives false. With any other partialRefund value, returns
     * true.
     */
    private fun hasRefundablePayInfo(): Boolean {
        if (Config.partialRefund == 1) {
            orderDetailBaseModel.payInfo?.let { payInfo ->
                payInfo.any { payInfoModel ->
                    payInfoModel.paySubjectGroupCode == SubjectGroup.membershipCard.value || payInfoModel.paySubjectGroupCode == SubjectGroup.voucher.value || payInfoModel.paySubjectGroupCode == SubjectGroup.groupmeal.value
                }
            }?.let {
                if (it) {
                    return true
                } else {
                    return false
                }
            }
            return false
        } else {
            return true
        }
    }

    @SuppressLint("CheckResult")
    private fun initView() {

        // The refund-all button is shown only in partial-refund mode.
        if (Config.partialRefund == 1) {
            findViewById<RoundTextView>(R.id.txt_refund_all).show()
        } else {
            findViewById<RoundTextView>(R.id.txt_refund_all).hide()
        }
        // Watches the activity's content view so that onSoftKeyboardClosed can move focus off the
        // edit field.
        keyboardWatcher = KeyboardWatcher(findViewById(android.R.id.content))
        keyboardWatcher.addSoftKeyboardStateListener(this)

        // throttleFirst passes the first tap and drops any further taps in the next second, which
        // stops double taps from opening two screens.
        findViewById<AppCompatImageView>(R.id.iv_back).clicks().throttleFirst(1, TimeUnit.SECONDS)
            .subscribe {
                onBackClick(it)
            }
        findViewById<RoundTextView>(R.id.txt_refund_all).clicks().throttleFirst(1, TimeUnit.SECONDS)
            .subscribe {
                onRefundAllClick(it)
            }

        findViewById<RoundTextView>(R.id.txt_confirm_refund).clicks()
            .throttleFirst(1, TimeUnit.SECONDS)
            .subscribe {
                onConfirmRefundClick(it)
            }
        val orderDetailRecyclerView = findViewById<RecyclerView>(R.id.recyclerview)
        refundFoodFooter = RefundFoodFooter(this)
        // The focus callback receives the RecyclerView so that its toast and row refresh can use
        // it.
        refundGoodAdapter = RefundGoodAdapter { view, hasFocus ->
            onEditFocusChange(orderDetailRecyclerView, view, hasFocus)
        }
        (orderDetailRecyclerView.itemAnimator as SimpleItemAnimator).supportsChangeAnimations =
            false
        // An 8dp spacer with rounded white top corners, added as the header; it shifts every row's
        // adapter position up by one.
        val headView = createSpacerView()
        headView.setBackgroundResource(R.drawable.bg_shape_white_top_corner_8)
        refundGoodAdapter.addHeaderView(headView)
        refundGoodAdapter.addFooterView(refundFoodFooter)
        orderDetailRecyclerView.layoutManager =
            LinearLayoutManager(orderDetailRecyclerView.context)
        orderDetailRecyclerView.adapter = refundGoodAdapter
        refundGoodAdapter.setOnItemChildClickListener { adapter, view, position ->
            onQuantityClick(adapter, view, position)
        }
        refundGoodAdapter.setOnItemClickListener { adapter, view, position ->
            onItemToggleSelected(adapter, view, position)
        }

    }

    /**
     * The view is full width and 8dp tall; LinearLayout params are used for the header view.
     */
    private fun createSpacerView(): View {
        val headView: View = View(this)
        val layoutParams: LinearLayout.LayoutParams =
            LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils.dp2px(this, 8f))
        headView.layoutParams = layoutParams
        return headView
    }

    /**
     * position indexes the data list, so the matching adapter row is position plus one because of
     * the header.
     */
    private fun onItemToggleSelected(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val orderDetailModel =
            refundGoodAdapter.data[position] as OrderDetailModel
        orderDetailModel.isSelected = !orderDetailModel.isSelected
        refundGoodAdapter.notifyItemChanged(position + 1)
    }


    /**
     * The view's tag is read as an adapter position that counts the header. That is why the data
     * item is fetched at tag minus one, and why the row refresh uses the tag itself.
     */
    private fun onEditFocusChange(
        orderDetailRecyclerView: RecyclerView,
        view: View,
        hasFocus: Boolean
    ) {
        val position: Int = view.tag as Int
        val orderDetailModel: OrderDetailModel =
            refundGoodAdapter.getItem(position - 1) ?: return
        // Clamping happens only when focus is lost. For example, returnableNum 2 with 5 typed
        // becomes 2, with a toast and a row refresh.
        if (!hasFocus) {
            if (orderDetailModel.refundNumEdit > orderDetailModel.returnableNum) {
                orderDetailModel.refundNumEdit = orderDetailModel.returnableNum
                // Items with productType 9 have their back amounts recomputed by
                // AverageAssemblyUtil whenever the quantity changes.
                if (orderDetailModel.productType == 9) {
                    AverageAssemblyUtil.averageBackAmtAssembly(orderDetailModel)
                }
                ToastUtil.show("超过可退数量", orderDetailRecyclerView.context)
                refundGoodAdapter.notifyItemChanged(position)
            }
        }
    }

    /**
     * Plus adds 1 and minus subtracts 1 from refundNumEdit; any other child view leaves the count
     * unchanged but still recomputes and refreshes the row.
     */
    private fun onQuantityClick(adapter: BaseQuickAdapter<*, *>?, view: View, position: Int) {
        val orderDetailModel: OrderDetailModel =
            refundGoodAdapter.data[position] as OrderDetailModel
        if (view.id == R.id.img_plus) {
            orderDetailModel.refundNumEdit = orderDetailModel.refundNumEdit + 1;
        } else if (view.id == R.id.img_minus) {
            orderDetailModel.refundNumEdit = orderDetailModel.refundNumEdit - 1;
        }
        if (orderDetailModel.productType == 9) {
            AverageAssemblyUtil.averageBackAmtAssembly(orderDetailModel)
        }
        // position indexes the data list, so the header adds one to get the adapter row.
        refundGoodAdapter.notifyItemChanged(position + 1)
    }

    private fun onBackClick(view: View) {
        finish()
    }

    private fun onRefundAllClick(view: View) {
        selectAllReturnable()
        // A tap before the detail query succeeds finds nothing to refund.
        if (hasSelectedRefundableItem()) {
            averageSelectedPromotions()
            RefundVerifyActivity.start(this, orderDetailBaseModel)
        } else {
            ToastUtil.show("没有可退商品", this)
        }
    }

    /**
     * Unlike refund-all, this uses only the user's own selections and quantities.
     */
    private fun onConfirmRefundClick(view: View) {
        if (hasSelectedRefundableItem()) {
            averageSelectedPromotions()
            RefundVerifyActivity.start(this, orderDetailBaseModel)
        } else {
            ToastUtil.show("请选择可以退的商品", this)
        }
    }

    /**
     * Returns false until the detail query has succeeded. An item counts only if it is selected
     * and its quantity is above zero, so a selected row at 0 does not count.
     */
    private fun hasSelectedRefundableItem(): Boolean {
        if (!::orderDetailBaseModel.isInitialized) return false
        return orderDetailBaseModel.orderDetailList.any { it.isSelected && it.refundNumEdit > 0.0 }
    }

    /**
     * Averaging runs only on selected items and just before verification, so it reflects the final
     * quantities.
     */
    private fun averageSelectedPromotions() {
        orderDetailBaseModel.orderDetailList.filter { item -> item.isSelected }
            .forEach { orderDetailModel ->

                AveragePromotionUtil.averageGoodsPromotion(orderDetailModel)
                //是套餐，也计算套餐内商品
                if (orderDetailModel.productType == 9) {
                    // For productType 9, each entry in goodsAssemblyList is averaged as well as
                    // the parent item.
                    orderDetailModel.goodsAssemblyList.forEach { asseModel ->
                        kotlin.run {
                            AveragePromotionUtil.averageGoodsPromotion(asseModel)
                        }
                    }
                }
            }

    }

    /**
     * Does nothing before the detail has loaded.
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun selectAllReturnable() {
        if (!::orderDetailBaseModel.isInitialized) return
        // An item qualifies when goodsQty minus refundedNum is positive. For example, goodsQty 3
        // and refundedNum 1 leave 2, so the item is selected and refundNumEdit is set to
        // returnableNum.
        orderDetailBaseModel.orderDetailList.filter { it.goodsQty.subtract(it.refundedNum) > BigDecimal.ZERO }
            .forEach {
                it.isSelected = true
                it.refundNumEdit = it.returnableNum
            }
        // Many rows may change at once, so the whole list is refreshed.
        refundGoodAdapter.notifyDataSetChanged()
    }

    override fun onDestroy() {
        // The listener is removed before super.onDestroy so the watcher no longer calls back into
        // this finished activity.
        keyboardWatcher.removeSoftKeyboardStateListener(this)
        super.onDestroy()
    }


    companion object {
        /**
         * The bill number is stored under "billNo", the same key that onCreate reads.
         */
        @JvmStatic
        fun start(context: Context, subBillNo: String) {
            context.startActivity(
                Intent(context, RefundGoodActivity::class.java).putExtra(
                    "billNo",
                    subBillNo
                )

            )
        }
    }

    override fun onSoftKeyboardOpened(keyboardHeightInPx: Int) {
    }

    /**
     * Moving focus to the title takes focus away from the quantity field, which triggers the
     * clamping in onEditFocusChange.
     */
    override fun onSoftKeyboardClosed() {
        //键盘关闭时，释放EditText焦点
        findViewById<AppCompatTextView>(R.id.tv_title).requestFocus()
    }
}

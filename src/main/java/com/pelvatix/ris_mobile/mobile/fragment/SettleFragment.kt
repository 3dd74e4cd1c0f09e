/*
 * Runs the checkout screen for the current order, where the cashier picks a payment type, applies
 * or revokes promotions and watches the order amounts. Order, promotion and payment-type state
 * live in activity-scoped PosViewModel and MemberViewModel instances, which this fragment observes
 * and calls with callbacks. initView must run before initData, because initData fills the adapters
 * that initView creates. Each payment-type tap goes through dealPayType, which checks rules
 * against the payments already on the order and then runs its chosen action after a goods stock
 * check. Card payments end in GiftCardPayDialog, and dismissing a payment dialog moves on to the
 * success screen once the order is fully paid.
 */
package com.pelvatix.ris_mobile.mobile.fragment

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.pelvatix.ris_mobile.App
import com.pelvatix.ris_mobile.R
import com.pelvatix.ris_mobile.member.MemberViewModel
import com.pelvatix.ris_mobile.member.dialog.GiftCardPayDialog
import com.pelvatix.ris_mobile.member.dialog.LoadingDialog
import com.pelvatix.ris_mobile.mobile.adapter.PayTypeAdapter
import com.pelvatix.ris_mobile.mobile.adapter.SelectPromotionAdapter
import com.pelvatix.ris_mobile.mobile.dialog.GoodsStoreHintDialog
import com.pelvatix.ris_mobile.mobile.dialog.OpenFunctionHintDialog
import com.pelvatix.ris_mobile.mobile.dialog.OtherPaymentDialog
import com.pelvatix.ris_mobile.pos.PosViewModel
import com.pelvatix.ris_mobile.ris_base.extension.clicks
import com.pelvatix.ris_mobile.ris_base.extension.gone
import com.pelvatix.ris_mobile.ris_base.extension.observeLiveData
import com.pelvatix.ris_mobile.ris_base.extension.visible
import com.pelvatix.ris_mobile.ris_base.platform.BasePressBackFragment
import com.pelvatix.ris_mobile.ris_base.util.ElkLog
import com.pelvatix.ris_mobile.ris_base.util.OperationLog
import com.pelvatix.ris_mobile.ris_core.enums.member.PreferentialType
import com.pelvatix.ris_mobile.ris_core.enums.subject.SubjectGroup
import com.pelvatix.ris_mobile.ris_core.enums.subject.SubjectType
import com.pelvatix.ris_mobile.ris_core.enums.user.UserAuthorityCode
import com.pelvatix.ris_mobile.ris_core.model.order.OrderModel
import com.pelvatix.ris_mobile.ris_core.model.subject.SubjectModel
import com.pelvatix.ris_mobile.ris_core.util.Cost
import com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.market.ExecuteHistoryPromotion
import com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.market.OptionalExecutePromotion
import com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.market.PromotionCoupon
import com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.market.PromotionResp
import com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.market.isCouponPromotion
import com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.member.QueryMemberCardInfoReq
import com.pelvatix.ris_mobile.util.ClickUtils
import com.pelvatix.ris_mobile.util.Config
import com.pelvatix.ris_mobile.util.PaymentUtil
import com.pelvatix.ris_mobile.util.ToastUtil
import com.pelvatix.ris_mobile.util.toAppCompatActivity
import com.pelvatix.ris_mobile.util.toPriceString
import com.pelvatix.ris_mobile.view.NumberTextView
import java.math.BigDecimal
import java.util.concurrent.TimeUnit
import qiu.niorgai.StatusBarCompat

/**
 * @description 结账页面
 *
 */
class SettleFragment : BasePressBackFragment() {
    //优惠活动选择适配器
    internal lateinit var selectPromotionAdapter: SelectPromotionAdapter

    //支付方式适配器
    internal lateinit var payTypeAdapter: PayTypeAdapter

    //优惠活动集合
    private lateinit var promotionList: MutableList<PromotionResp>

    /**
     * Assigned near the end of initData, so code that runs before then (initView's listeners are
     * only registered, not run) must not read it.
     */
    internal lateinit var posViewModel: PosViewModel
    private lateinit var memberViewModel: MemberViewModel

    /**
     * Built once when the fragment is constructed, from the store's group and shop IDs;
     * giftCardQuery reuses and overwrites this same request for each lookup.
     */
    private val memberCardQuery: QueryMemberCardInfoReq = QueryMemberCardInfoReq(
        groupID = App.service.basicData.store().groupID,
        shopID = App.service.basicData.store().shopID
    )

    /**
     * These dialogs are created lazily on first use, so they need the fragment to be attached to
     * an activity at that moment.
     */
    internal val loadingDialog: LoadingDialog by lazy { LoadingDialog(requireActivity()) }
    internal val giftCardPayDialog by lazy { GiftCardPayDialog(requireActivity()) }
    internal val goodsStoreHintDialog by lazy { GoodsStoreHintDialog(requireActivity()) }
    /**
     * The hint dialog is only shown from onBackPressed when the order is partly paid; its OK
     * action is a closure object holding this fragment.
     */
    private val openFunctionHintDialog by lazy {
        OpenFunctionHintDialog(
            requireActivity(),
            6,
            onOk = SettleFragmentOpenFunctionHintDialogClosure2x1(this)
        )
    }

    /**
     * Enabled from the start so the system back gesture is routed to onBackPressed instead of
     * popping the fragment directly.
     */
    private var backPressedCallBack = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            onBackPressed()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_settle, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Runs after onViewCreated and again on every return to this screen, reapplying the status-bar
     * color and clearing the light status-bar flag each time.
     */
    override fun onResume() {
        super.onResume()
        StatusBarCompat.setStatusBarColor(requireActivity(), ContextCompat.getColor(requireActivity(), R.color.color_EAEDF2))
        StatusBarCompat.cancelLightStatusBar(requireActivity())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initData()
        StatusBarCompat.setStatusBarColor(requireActivity(), ContextCompat.getColor(requireContext(), R.color.color_EAEDF2))
        StatusBarCompat.changeToLightStatusBar(requireActivity())
    }

    //后退按钮的点击回调函数
    override fun onBackPressed() {
        // A partly paid order cannot just be abandoned: the hint dialog is shown instead of
        // removing promotions and leaving.
        if (posViewModel.currentOrder().isPartPayment) {
            openFunctionHintDialog.show()
        } else {
            // Promotions are deleted first and the screen is left only from the completion
            // callback, so the back navigation waits for the view model to finish.
            posViewModel.deletePromotionActivity(true) { popBack() }
        }
    }

    @SuppressLint("CheckResult")
    private fun initView() {
        // Tied to the view lifecycle, so the callback is removed automatically when the view is
        // destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, backPressedCallBack)
        // throttleFirst passes only the first tap in each one-second window, so a double tap
        // triggers one back action; the subscription result is not kept, hence the CheckResult
        // suppression.
        requireView().findViewById<AppCompatImageView>(R.id.aciv_back).clicks()
            .throttleFirst(1, TimeUnit.SECONDS).subscribe {
                onBackPressed()
            }
        requireView().findViewById<View>(R.id.view_select_promotion).clicks()
            .throttleFirst(1, TimeUnit.SECONDS).subscribe {
                // Opens the promotion picker only when the view model holds at least one optional
                // promotion; a null or empty list shows a toast instead.
                if (posViewModel.getOptionalExecutePromotions().value.isNullOrEmpty()) {
                    ToastUtil.show("没有可用的优惠", requireContext())
                } else {
                    findNavController().navigate(R.id.action_settleFragment_to_promotionFragment)
                }
            }
        requireView().findViewById<AppCompatTextView>(R.id.actv_order_discount_amount_label).clicks()
            .throttleFirst(1, TimeUnit.SECONDS).subscribe {
                openPromotionInfo()
            }
        requireView().findViewById<NumberTextView>(R.id.actv_order_discount_amount)
            .clicks().throttleFirst(1, TimeUnit.SECONDS)
            .subscribe {
                openPromotionInfo()
            }
        requireView().findViewById<AppCompatTextView>(R.id.actv_edit_sequence).clicks()
            .throttleFirst(1, TimeUnit.SECONDS).subscribe {
                // The adapter's current order is handed to the view model before navigating, so
                // the edit screen starts from what is shown here.
                posViewModel.setPayTypeList(payTypeAdapter.data)
                findNavController().navigate(R.id.action_settleFragment_to_editPayTypeFragment)
            }
        requireView().findViewById<RecyclerView>(R.id.rv_pay_type).apply {
            payTypeAdapter = PayTypeAdapter()
            // Payment types are laid out in a grid of five per row.
            layoutManager = GridLayoutManager(context, 5)
            adapter = payTypeAdapter
            // Fast repeat taps are dropped by ClickUtils, and a position with no item returns
            // without doing anything.
            payTypeAdapter.setOnItemClickListener { adapter, view, position ->
                if (ClickUtils.isFastClick()) return@setOnItemClickListener
                val item = payTypeAdapter.getItem(position) as SubjectModel? ?: return@setOnItemClickListener
                dealPayType(item)
            }
        }
        requireView().findViewById<RecyclerView>(R.id.rv_select_promotion).apply {
            selectPromotionAdapter = SelectPromotionAdapter()
            layoutManager = LinearLayoutManager(context)
            adapter = selectPromotionAdapter
            // Child clicks are used so handlePromotionClick can tell the revoke button from the
            // row itself by view id.
            selectPromotionAdapter.setOnItemChildClickListener { adapter, view, position ->
                if (ClickUtils.isFastClick()) return@setOnItemChildClickListener
                val item = selectPromotionAdapter.getItem(position) as ExecuteHistoryPromotion? ?: return@setOnItemChildClickListener
                handlePromotionClick(view, item)
            }
        }
        // Closing the gift card dialog always attempts the success navigation;
        // navigateToPaySuccess moves on only when the order is fully paid.
        giftCardPayDialog.setOnDismissListener {
            navigateToPaySuccess()
        }
    }

    /**
     * The type argument tells the promotion info screen which list to show: openPromotionInfo
     * passes 1 and a row tap passes 2.
     */
    private fun navigateToPromotionInfo(type: Int) {
        val bundle = Bundle().apply {
            putInt("type", type)
        }
        findNavController().navigate(R.id.action_settleFragment_to_promotionInfoFragment, bundle)
    }

    private fun initData() {
        promotionList = mutableListOf()
        // Both view models are scoped to the activity, so other fragments of the same activity
        // that request them get the same instances and the same order state.
        memberViewModel = ViewModelProvider(requireActivity().toAppCompatActivity(), ViewModelProvider.NewInstanceFactory())
            .get(MemberViewModel::class.java)
        val viewModel = ViewModelProvider(requireActivity().toAppCompatActivity(), ViewModelProvider.NewInstanceFactory())
            .get(PosViewModel::class.java)
        // Every order change refreshes the five amount labels from the current order.
        observeLiveData(viewModel.getOrderChanged()) {
            updateAmounts(viewModel.currentOrder())
        }
        // Hides the executed-promotion list when it is empty and clears the part-payment flag when
        // no payment-type entry remains; with the flag false, back navigation no longer stops at
        // the hint dialog.
        observeLiveData(viewModel.getExecuteHistoryPromotions()) {
            selectPromotionAdapter.setNewData(it)
            val rvSelectPromotion = requireView().findViewById<RecyclerView>(R.id.rv_select_promotion)
            if (it.isNullOrEmpty()) rvSelectPromotion.gone() else rvSelectPromotion.visible()
            // A null list makes the expression null, which is not true, so a null list also clears
            // the flag.
            if (it?.any { item -> item.preferentialType == PreferentialType.TYPE_PROMOTION_PAY.value.toInt() } != true) {
                viewModel.getOrderModel().isPartPayment = false
            }
        }
        // The optional-promotion observer is a closure object given both the view model and this
        // fragment.
        observeLiveData(viewModel.getOptionalExecutePromotions(), SettleFragmentInitDataClosure1x3(viewModel, this))
        observeLiveData(viewModel.subjects) {
            payTypeAdapter.setNewData(it)
        }
        // Stored only after the observers are registered; updateAmounts and initPayTypeData below
        // rely on this field being set.
        posViewModel = viewModel
        // Fills the payment-type grid once at startup; later updates come through the subjects
        // observer above.
        initPayTypeData()
        updateAmounts(posViewModel.getOrderModel())
        // The loading dialog cannot be cancelled and stays up until automatic promotion execution
        // reports either success or failure, each of which dismisses it.
        loadingDialog.showLoading(cancelable = false)
        posViewModel.autoExecutePromotionActivity(Config.isAutomatePromotion, { loadingDialog.dismiss() }) { loadingDialog.dismiss() }
    }

    private fun initPayTypeData() {
        val allPayTypeList = mutableListOf<SubjectModel>()
        // Only subjects marked to show in the POS are kept, and the GIVE, TASTETEST and INTEGRAL
        // subject codes are always left out.
        val subjects = App.service.basicData.subjects
            .filter {
                it.showInPos == 1 &&
                        it.subjectCode != SubjectType.GIVE.value &&
                        it.subjectCode != SubjectType.TASTETEST.value &&
                        it.subjectCode != SubjectType.INTEGRAL.value
            }
        // Default order: one subject per payment group in PaymentUtil's order, then every otherway
        // subject.
        val subjectsOwn = buildPayTypeList(subjects).toMutableList()

        if (Config.posPayTypeList.isEmpty()) {
            allPayTypeList.addAll(subjectsOwn)
        } else {
            // A saved order that fails to parse is treated like an empty one, so the default order
            // is used.
            val payTypeList: List<SubjectModel> = try {
                Gson().fromJson<List<SubjectModel>>(
                    Config.posPayTypeList,
                    SettleFragmentInitPayTypeDataClosure().type
                )
            } catch (e: Exception) {
                e.printStackTrace()
                mutableListOf()
            }
            if (payTypeList.isEmpty()) {
                allPayTypeList.addAll(subjectsOwn)
            } else {
                // Each saved entry claims at most one current subject: otherway subjects match by
                // subject code, all others by category code, since the default list holds one
                // subject per category. Saved entries with no current match are dropped.
                payTypeList.forEach {
                    subjectsOwn.find { item ->
                        if (item.subjectCategoryCode == SubjectGroup.otherway.value) {
                            item.subjectCode == it.subjectCode
                        } else {
                            item.subjectCategoryCode == it.subjectCategoryCode
                        }
                    }?.let { item ->
                        allPayTypeList.add(item)
                        // Removing the match stops a duplicate saved entry from adding the same
                        // subject twice.
                        subjectsOwn.remove(item)
                    }
                }

                // Subjects not in the saved order go at the end. Example: saved [category C1,
                // otherway X] and current [C1, C2, X, Y] gives [C1, X, C2, Y].
                if (subjectsOwn.isNotEmpty()) {
                    allPayTypeList.addAll(subjectsOwn)
                }
            }
        }
        // The merged order is saved back, so dropped entries vanish from the setting and new
        // subjects keep their appended place next time.
        Config.posPayTypeList = Gson().toJson(allPayTypeList)

        payTypeAdapter.setNewData(allPayTypeList)
    }

    /**
     * These five fields keep the last values shown by updateAmounts; they are overwritten on each
     * call.
     */
    private var orderTotalAmt: BigDecimal = BigDecimal.ZERO // 菜品金额
    private var orderShouldPayAmt: BigDecimal = BigDecimal.ZERO // 应付金额
    private var promotionDiscountAmt: BigDecimal = BigDecimal.ZERO  // 优惠金额
    private var promotionPaidAmt: BigDecimal = BigDecimal.ZERO  // 已付金额
    private var unpaidTotalAmt: BigDecimal = BigDecimal.ZERO  // 未支付金额

    /**
     * 更新金额
     *
     */
    internal fun updateAmounts(
        orderModel: OrderModel
    ) {
        orderTotalAmt = orderModel.orderTotalAmt  //菜品金额
        promotionDiscountAmt = orderModel.promotionDiscountAmt  //优惠金额
        orderShouldPayAmt = orderModel.orderShouldTotalAmt  //应付金额
        promotionPaidAmt = orderModel.orderPromotionPaidAmtExceptDisCount  //已付金额
        unpaidTotalAmt = orderModel.orderUnpaidTotalAmt // 未付金额
        // toPriceString formats each BigDecimal for display; the labels are looked up again on
        // every call.
        requireView().findViewById<NumberTextView>(R.id.actv_order_good_amount).setText(orderTotalAmt.toPriceString())
        requireView().findViewById<NumberTextView>(R.id.actv_order_discount_amount).setText(promotionDiscountAmt.toPriceString())
        requireView().findViewById<NumberTextView>(R.id.actv_order_should_pay_amount).setText(orderShouldPayAmt.toPriceString())
        requireView().findViewById<NumberTextView>(R.id.actv_order_paid_amount).setText(promotionPaidAmt.toPriceString())
        requireView().findViewById<NumberTextView>(R.id.actv_order_no_pay_amount).setText(unpaidTotalAmt.toPriceString())
    }

    /**
     * 处理支付种类
     *
     */
    private fun dealPayType(
        subjectModel: SubjectModel
    ) {
        // Every branch below either assigns block or returns, so block is always set when
        // checkOrderGoodsStore runs at the end.
        val block: () -> Unit
        when (subjectModel.subjectCategoryCode) {
            SubjectGroup.cash.value -> {
                block = { posViewModel.checkSubjectCode(SubjectType.CASH.value, SettleFragmentDealPayTypeClosure1x1(this)) }
            }

            SubjectGroup.scanCardPay.value -> {
                block = {
                    ElkLog.log(OperationLog("scanPayment", "开始扫码支付", posViewModel.currentOrder().orderNO, Cost.tmpCost.take()))
                    if (isAdded) findNavController().navigate(R.id.action_settleFragment_to_scanPayFragment)
                }
            }

            SubjectGroup.membershipCard.value -> {
                block = {
                    posViewModel.checkAuthority(UserAuthorityCode.MEMBER_PAYMENT.value, onSuccess = SettleFragmentDealPayTypeClosure3x1(this))
                }
            }

            // Bank card and group meal categories, and any category not listed, do nothing when
            // tapped.
            SubjectGroup.bankCard.value -> return

            SubjectGroup.voucher.value -> {
                // A voucher cannot be added once the order holds a PINGNUOCARD payment.
                if (posViewModel.currentOrder().subjectList.any { it.paySubjectCode == SubjectType.PINGNUOCARD.value }) {
                    ToastUtil.show("订单已使用品诺卡支付，不能使用优惠券", requireContext()); return
                }
                block = {
                    posViewModel.checkAuthority(UserAuthorityCode.COUPON_PAYMENT.value, onSuccess = SettleFragmentDealPayTypeClosure5x1(this))
                }
            }

            SubjectGroup.groupmeal.value -> return

            SubjectGroup.manualsupplement.value -> {
                block = {
                    posViewModel.checkAuthority(UserAuthorityCode.MANUAL_RECORD.value, onSuccess = SettleFragmentDealPayTypeClosure6x1(this))
                }
            }

            SubjectGroup.otherway.value -> {
                when (subjectModel.subjectCode) {
                    // PINGNUOCARD needs goods on the order and is refused if the order already
                    // holds GIFTCARD, VIRTUALGIFTCARD, MIYAQUAN, SAPQUAN or PINGNUOCARD payments,
                    // or any voucher-group, ORDERMARKET or ORDERDISCOUNT entry.
                    SubjectType.PINGNUOCARD.value -> {
                        if (!posViewModel.hasGoods()) {
                            ToastUtil.show("订单列表为空", requireContext()); return
                        }
                        if (posViewModel.currentOrder().subjectList.any { it.paySubjectCode == SubjectType.GIFTCARD.value }) {
                            ToastUtil.show("订单已使用团购/免品卡支付，不能使用品诺卡支付", requireActivity()); return
                        }
                        if (posViewModel.currentOrder().subjectList.any { it.paySubjectCode == SubjectType.VIRTUALGIFTCARD.value }) {
                            ToastUtil.show("订单已使用礼品卡支付，不能使用品诺卡支付", requireActivity()); return
                        }
                        if (posViewModel.currentOrder().subjectList.any { it.paySubjectCode == SubjectType.MIYAQUAN.value || it.paySubjectCode == SubjectType.SAPQUAN.value }) {
                            ToastUtil.show("订单已使用米雅券/CRM券，不能使用品诺卡支付", requireActivity()); return
                        }
                        if (posViewModel.currentOrder().subjectList.any { it.paySubjectCode == SubjectType.PINGNUOCARD.value }) {
                            ToastUtil.show("订单已使用品诺卡支付，订单不能多次支付品诺卡", requireActivity()); return
                        }
                        if (posViewModel.currentOrder().subjectList.any { it.paySubjectGroupCode == SubjectGroup.voucher.value
                                    || it.paySubjectCode == SubjectType.ORDERMARKET.value
                                    || it.paySubjectCode == SubjectType.ORDERDISCOUNT.value }) {
                            ToastUtil.show("订单已执行营销活动，不能使用品诺卡支付", requireContext()); return
                        }
                        // Unlike the other branches, the subject check runs first and the stock
                        // check runs inside its callback.
                        posViewModel.checkSubjectCode(SubjectType.PINGNUOCARD.value) {
                            checkOrderGoodsStore(SettleFragmentDealPayTypeClosure12x1(this))
                        }
                        // Returns so the stock check at the end of dealPayType does not run a
                        // second time for this branch.
                        return
                    }
                    SubjectType.GIFTCARD.value -> {
                        if (posViewModel.currentOrder().subjectList.any { it.paySubjectCode == SubjectType.PINGNUOCARD.value }) {
                            ToastUtil.show("订单已使用品诺卡支付，不能使用团购/免品卡支付", requireActivity()); return
                        }
                        if (posViewModel.currentOrder().subjectList.any { it.paySubjectCode == SubjectType.MIYAQUAN.value || it.paySubjectCode == SubjectType.SAPQUAN.value }) {
                            ToastUtil.show("订单已使用米雅券/CRM券，不能使用团购/免品卡支付", requireActivity()); return
                        }
                        if (posViewModel.currentOrder().subjectList.any { it.paySubjectGroupCode == SubjectGroup.voucher.value
                                    || it.paySubjectCode == SubjectType.ORDERMARKET.value
                                    || it.paySubjectCode == SubjectType.ORDERDISCOUNT.value
                                    || it.paySubjectCode == SubjectType.ORDERGOOD.value }) {
                            ToastUtil.show("订单已执行营销活动，不能使用团购/免品卡支付", requireActivity()); return
                        }
                        block = {
                            posViewModel.checkSubjectCode(SubjectType.GIFTCARD.value, SettleFragmentDealPayTypeClosure16x1(this))
                        }
                    }
                    SubjectType.VIRTUALGIFTCARD.value -> {
                        if (posViewModel.currentOrder().subjectList.any { it.paySubjectCode == SubjectType.PINGNUOCARD.value }) {
                            ToastUtil.show("订单已使用品诺卡支付，不能使用礼品卡支付", requireActivity())
                            return
                        }
                        if (posViewModel.currentOrder().subjectList.any { it.paySubjectCode == SubjectType.MIYAQUAN.value || it.paySubjectCode == SubjectType.SAPQUAN.value }) {
                            ToastUtil.show("订单已使用米雅券/CRM券，不能使用礼品卡支付", requireActivity())
                            return
                        }
                        if (posViewModel.currentOrder().subjectList.any { it.paySubjectGroupCode == SubjectGroup.voucher.value
                                    || it.paySubjectCode == SubjectType.ORDERMARKET.value
                                    || it.paySubjectCode == SubjectType.ORDERDISCOUNT.value }) {
                            ToastUtil.show("订单已执行营销活动，不能使用礼品卡支付", requireContext()); return
                        }
                        // Without card info on the view model, the tap opens the member card
                        // screen instead of starting payment.
                        if (!posViewModel.hasCardInfo()) {
                            val args = Bundle()
                            findNavController().navigate(R.id.action_settleFragment_to_memberCardFragment, args)
                            return
                        }
                        block = {
                            posViewModel.checkSubjectCode(SubjectType.VIRTUALGIFTCARD.value, SettleFragmentDealPayTypeClosure20x1(this))
                        }
                    }
                    else -> {
                        // This literal subject code or name gets the same marketing-activity check
                        // as the cards above, adding ORDERGOOD to the list; any other otherway
                        // subject skips it.
                        if (subjectModel.subjectCode == "10134" || subjectModel.subjectName == "可伴支付") {
                            if (posViewModel.currentOrder().subjectList.any { it.paySubjectGroupCode == SubjectGroup.voucher.value
                                        || it.paySubjectCode == SubjectType.ORDERMARKET.value
                                        || it.paySubjectCode == SubjectType.ORDERDISCOUNT.value
                                        || it.paySubjectCode == SubjectType.ORDERGOOD.value }) {
                                ToastUtil.show("订单已执行营销活动，不能使用可伴支付", requireActivity()); return
                            }
                        }
                        // Other payment methods open a dialog for that subject, and closing it
                        // attempts the success navigation.
                        block = {
                            val d = OtherPaymentDialog(requireContext(), subjectModel)
                            d.show()
                            d.setOnDismissListener { navigateToPaySuccess() }
                        }
                    }
                }
            }

            else -> return
        }
        // Every chosen action runs only after the goods stock check.
        checkOrderGoodsStore(block)
    }

    /**
     * 检测商品是否可以结账
     *
     */
    internal fun checkOrderGoodsStore(
        block: () -> Unit
    ) {
        // The closure wrapping block is the first callback; the second shows the stock hint dialog
        // with the returned data; the third does nothing.
        posViewModel.queryOrderGoodsStore(
            SettleFragmentCheckOrderGoodsStoreClosure(block),
            { goodsStoreHintDialog.showStoreInfo(it) },
            { })
    }

    /**
     * 处理优惠活动项的点击事件
     *
     */
    private fun handlePromotionClick(
        v: View,
        p: ExecuteHistoryPromotion
    ) {
        when (v.id) {
            R.id.actv_promotion_revoke -> {
                dealRevokePromotion(p)
            }
            R.id.ll_all -> {
                // Payment-type entries cannot be opened for details; they can only be revoked.
                if (p.preferentialType == PreferentialType.TYPE_PROMOTION_PAY.value.toInt()) return
                posViewModel.selectExecuteHistoryPromotion(p)
                navigateToPromotionInfo(2)
            }
        }
    }

    /**
     * 处理撤销执行优惠
     *
     */
    private fun dealRevokePromotion(
        dataBean: ExecuteHistoryPromotion
    ) {
        // Assembly and wipe-zero entries are never revoked here; a toast explains why.
        if (dataBean.code == SubjectType.ORDERASSEMBLY.value) {
            ToastUtil.show(getString(R.string.dialog_tip_assembly_revoke_promotion), requireContext()); return
        }
        if (dataBean.code == SubjectType.WIPEZERO.value) {
            ToastUtil.show(getString(R.string.dialog_tip_wipe_zero_revoke_promotion), requireActivity()); return
        }
        if (dataBean.preferentialType == PreferentialType.TYPE_PROMOTION_PAY.value.toInt()) {
            // A payment entry is undone only when a payment subject on the order matches both its
            // code and payID; without a match the tap is ignored.
            val subjectModel = posViewModel.currentOrder().subjectList.firstOrNull { it.paySubjectCode == dataBean.code && it.payID == dataBean.payID } ?: return
            // For payment entries ruleEngineId holds a subject group code, which picks the cancel
            // call; each call dismisses the non-cancellable loading dialog in its callback.
            when(dataBean.ruleEngineId) {
                SubjectGroup.cash.value, SubjectGroup.manualsupplement.value -> {
                    loadingDialog.showLoading(cancelable = false)
                    posViewModel.cancelPaymentSubject(subjectModel){ loadingDialog.dismiss() }
                }
                SubjectGroup.voucher.value -> {
                    loadingDialog.showLoading(cancelable = false)
                    posViewModel.cancelCoupon(dataBean) { loadingDialog.dismiss() }
                }
                SubjectGroup.membershipCard.value -> {
                    loadingDialog.showLoading(cancelable = false)
                    posViewModel.cancelMemberPaymentByTransaction(subjectModel) { loadingDialog.dismiss() }
                }
                SubjectGroup.bankCard.value -> {

                }
                SubjectGroup.otherway.value -> {
                    when (dataBean.code) {
                        SubjectType.PINGNUOCARD.value -> {
                            loadingDialog.showLoading(cancelable = false)
                            posViewModel.cancelPinNuoCardPayment(subjectModel) { loadingDialog.dismiss() }
                        }
                        SubjectType.GIFTCARD.value, SubjectType.VIRTUALGIFTCARD.value -> {
                            loadingDialog.showLoading(cancelable = false)
                            posViewModel.cancelMemberPaymentByTransaction(subjectModel) { loadingDialog.dismiss() }
                        }
                        else -> {
                            loadingDialog.showLoading(cancelable = false)
                            posViewModel.cancelPaymentSubject(subjectModel){ loadingDialog.dismiss() }
                        }
                    }
                }
            }
            return
        }
        // Once part of the order is paid, ordinary promotions can no longer be revoked.
        if (posViewModel.currentOrder().isPartPayment) {
            ToastUtil.show(getString(R.string.dialog_tip_paid_no_revoke_promotion), requireContext()); return
        }
        // Bill discounts also have a payment subject on the order, which is cancelled before the
        // promotion is deleted; if none matches, the method returns without deleting.
        if (dataBean.ruleEngineId == SubjectGroup.billDiscount.value) {
            val subject = posViewModel.currentOrder().subjectList.firstOrNull { it.paySubjectCode == dataBean.code } ?: return
            if (dataBean.code == SubjectType.ORDERGOOD.value) {
                // A locked order stops an ORDERGOOD revoke before anything is cancelled or
                // deleted.
                if (posViewModel.currentOrder().orderLock) {
                    ToastUtil.show("订单已执行整单优惠或部分支付，不可撤销", requireContext()); return
                }
                posViewModel.cancelPaymentSubject(subject)
            } else {
                posViewModel.cancelPaymentSubject(subject)
            }
        }
        // After deletion the remaining promotions are executed again, so the order amounts are
        // recalculated without the revoked one.
        posViewModel.deletePromotionActivity(false, dataBean) {
            loadingDialog.showLoading(cancelable = false)
            // Coupon promotions are left out of the re-run list, and an empty result is passed as
            // null.
            val promotionPre = posViewModel.getExecuteHistoryPromotions().value?.filter {
                it.preferentialType != PreferentialType.TYPE_PROMOTION_COUPON.value.toInt()
            }
            posViewModel.executePromotionAndSubject(
                2,
                if (promotionPre.isNullOrEmpty().not()) promotionPre else null,
                onFailure = SettleFragmentDealRevokePromotionClosure7x1(this),
                onSuccess = SettleFragmentDealRevokePromotionClosure7x2(this)
            )
        }

    }

    /**
     * 优惠券过滤
     *
     */
    internal fun mergeCoupons(
        promotions: List<ExecuteHistoryPromotion>?,
        optionalPromotions: List<OptionalExecutePromotion>?
    ) {
        // Each coupon of an executed coupon promotion is changed in place to carry the promotion's
        // type, amount and payID and is marked selected.
        val selectCoupon = promotions?.filter { it.preferentialType.isCouponPromotion() }?.map { executeHistoryPromotion ->
            executeHistoryPromotion.coupon?.forEach {
                it.couponType = executeHistoryPromotion.preferentialType
                it.couponValue = executeHistoryPromotion.preferentialAmount
                it.isSelect = true
                it.payID = executeHistoryPromotion.payID
            }
            // A promotion with no coupons adds nothing, and flatten joins all the per-promotion
            // lists into one.
            executeHistoryPromotion.coupon ?: emptyList()
        }?.flatten()

        // Coupons still on offer get the same type and amount fields but are marked not selected
        // and get no payID.
        val canSelectCoupon = optionalPromotions?.filter { it.preferentialType.isCouponPromotion() }?.map { optionalExecutePromotion ->
            optionalExecutePromotion.couponList?.forEach {
                it.couponType = optionalExecutePromotion.preferentialType
                it.couponValue = optionalExecutePromotion.preferentialAmount
                it.isSelect = false
            }
            optionalExecutePromotion.couponList ?: emptyList()
        }?.flatten()

        // Selected coupons come first. Example: one executed promotion with two coupons and one
        // optional one with a single coupon gives three entries, the first two selected.
        val mergeCoupon = mutableListOf<PromotionCoupon>().also {
            if (selectCoupon.isNullOrEmpty().not()) {
                it.addAll(selectCoupon!!)
            }
            if (canSelectCoupon.isNullOrEmpty().not()) {
                it.addAll(canSelectCoupon!!)
            }
        }
        // Null inputs on both sides publish an empty list.
        memberViewModel.promotionCouponLiveData.value = mergeCoupon
    }

    /**
     * 查询品诺虚拟卡
     *
     */
    internal fun virtualCardQuery(
        code: String
    ) {
        ElkLog.log(OperationLog("giftPayment", "扫码内容", code))
        // A new request is built for each scan, so this path leaves the shared memberCardQuery
        // untouched.
        val query = QueryMemberCardInfoReq(
            groupID = App.service.basicData.store().groupID,
            shopID = App.service.basicData.store().shopID,
            cardNO = code
        )
        loadingDialog.showLoading()
        memberViewModel.queryVirtualCardInfo(query, true, {
            loadingDialog.dismiss()
            // Exactly one card must come back; an empty list or several matches shows the
            // empty-result toast instead of the pay dialog.
            if (it.cardInfoResultList.isNullOrEmpty().not() && it.cardInfoResultList!!.size == 1) {
                giftCardPayDialog.showDialog()
                giftCardPayDialog.bindCardInfo(SubjectType.VIRTUALGIFTCARD, it.cardInfoResultList!![0])
            } else {
                ToastUtil.show("查询结果为空", requireActivity())
            }
        }, {
            loadingDialog.dismiss()
            it.message?.let { msg -> ToastUtil.show(msg, requireActivity()) }
        })
    }

    //查询礼品卡
    private fun giftCardQuery(cardNo: String) {
        // The mobile field is cleared so this shared request searches by card number alone,
        // whatever an earlier use left in it.
        memberCardQuery.customerMobile = null
        memberCardQuery.cardNO = cardNo
        loadingDialog.showLoading()
        memberViewModel.queryMemberCardInfo(memberCardQuery, {
            loadingDialog.dismiss()
            // Same single-match rule as virtualCardQuery, but the dialog is bound as GIFTCARD.
            if (it.cardInfoResultList.isNullOrEmpty().not() && it.cardInfoResultList!!.size == 1) {
                giftCardPayDialog.showDialog()
                giftCardPayDialog.bindCardInfo(SubjectType.GIFTCARD, it.cardInfoResultList!![0])
            } else {
                ToastUtil.show("查询结果为空", requireActivity())
            }
        }, {
            loadingDialog.dismiss()
            it.message?.let { msg -> ToastUtil.show(msg, requireActivity()) }
        })
    }

    private fun buildPayTypeList(
        subjects: List<SubjectModel>
    ): List<SubjectModel> {
        val list = mutableListOf<SubjectModel>()
        // Only the first subject of each payment group is taken, in PaymentUtil's group order.
        PaymentUtil.paymentGroups.forEach { group ->
            subjects.find { it.subjectCategoryCode == group.value }?.let {
                list.add(it)
            }
        }
        // All otherway subjects are appended after the group picks, so each can appear as its own
        // tile.
        list.addAll(subjects.filter { it.subjectCategoryCode == SubjectGroup.otherway.value })
        return list
    }

    internal fun popBack() {
        posViewModel.clearPromotions()
        // Clears promotions, then pops back to the order pay screen and keeps it on the stack.
        findNavController().popBackStack(R.id.orderPayFragment, false)
    }

    internal fun cancelSettle() {
        // Same path as a back press on an order that is not partly paid: delete all promotions,
        // then leave.
        posViewModel.deletePromotionActivity(true) { popBack() }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request code 112 with RESULT_OK is handled; a missing card_number extra does
        // nothing.
        if (requestCode == 112 && resultCode == Activity.RESULT_OK) {
            data?.getStringExtra("card_number")?.let {
                giftCardQuery(it)
            }
        }
    }

    fun navigateToPaySuccess() {
        // Called after each payment dialog closes; while any amount is still unpaid the user stays
        // on this screen.
        if (posViewModel.isFullyPaid()) findNavController().navigate(R.id.action_settleFragment_to_paySuccessFragment)
    }

    private fun openPromotionInfo() {
        // Payment-type entries are filtered out, so an order with only payments still shows the
        // no-promotion toast.
        val list = posViewModel.getExecuteHistoryPromotions().value
            ?.filter { it.preferentialType != PreferentialType.TYPE_PROMOTION_PAY.value.toInt() }
        if (list.isNullOrEmpty()) {
            ToastUtil.show("暂无优惠", requireActivity())
            return
        }
        navigateToPromotionInfo(1)
    }

    companion object

}

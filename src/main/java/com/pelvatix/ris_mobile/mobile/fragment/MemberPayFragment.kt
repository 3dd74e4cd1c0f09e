/*
 * Runs the screen where an order is paid with a member card. `initData` copies the order's amounts
 * from the shared `PosViewModel` into the fields, shows them through `updateAmountViews`, and
 * fills the amount field with what the card can pay. Choosing a coupon in the dialog clears
 * promotions and executes them again, and the result comes back as a coupon list in
 * `MemberViewModel`. The pay button checks the entered amount, sends a `MemberConsumeReq` through
 * `submitMemberPayment`, then finishes the payment and moves on through `navigateToPaySuccess`.
 * `initView` runs before `initData`, so its click lambdas only read `posViewModel` on user action,
 * after `initData` has assigned it.
 */
package com.pelvatix.ris_mobile.mobile.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.pelvatix.ris_mobile.App
import com.pelvatix.ris_mobile.R
import com.pelvatix.ris_mobile.member.MemberViewModel
import com.pelvatix.ris_mobile.member.dialog.LoadingDialog
import com.pelvatix.ris_mobile.mobile.adapter.ExecuteCouponAdapter
import com.pelvatix.ris_mobile.mobile.dialog.MemberVerifyDialog
import com.pelvatix.ris_mobile.mobile.dialog.SelectMemberCouponDialog
import com.pelvatix.ris_mobile.pos.PosViewModel
import com.pelvatix.ris_mobile.ris_base.extension.addTextChangedDsl
import com.pelvatix.ris_mobile.ris_base.extension.clicks
import com.pelvatix.ris_mobile.ris_base.extension.hide
import com.pelvatix.ris_mobile.ris_base.extension.observeLiveData
import com.pelvatix.ris_mobile.ris_base.extension.show
import com.pelvatix.ris_mobile.ris_base.extension.textOf
import com.pelvatix.ris_mobile.ris_base.platform.BasePressBackFragment
import com.pelvatix.ris_mobile.ris_core.enums.member.PreferentialType
import com.pelvatix.ris_mobile.ris_core.enums.subject.SubjectGroup
import com.pelvatix.ris_mobile.ris_core.enums.subject.SubjectType
import com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.market.ExecuteHistoryPromotion
import com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.market.PromotionCoupon
import com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.market.PromotionResp
import com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.market.isCouponPromotion
import com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.member.CardInfoResult
import com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.member.MemberConsumeReq
import com.pelvatix.ris_mobile.util.Config
import com.pelvatix.ris_mobile.util.ToastUtil
import com.pelvatix.ris_mobile.util.toAppCompatActivity
import com.pelvatix.ris_mobile.util.toPriceString
import com.pelvatix.ris_mobile.util.toScaledString
import com.pelvatix.ris_mobile.viewmodel.good.GoodViewModel
import java.math.BigDecimal
import java.util.concurrent.TimeUnit
import kotlinx.android.synthetic.main.fragment_member_pay.*
import qiu.niorgai.StatusBarCompat

/**
 * Listens for focus changes on the amount field so that entering the field can select the amount
 * already typed there.
 */
class MemberPayFragment : BasePressBackFragment(), View.OnFocusChangeListener {
    companion object

    internal lateinit var posViewModel: PosViewModel
    private lateinit var memberViewModel: MemberViewModel
    private lateinit var goodViewModel: GoodViewModel
    /**
     * The card being paid with; it is replaced when `posViewModel.cardInfo` reports a different
     * card number.
     */
    internal var memberCard: CardInfoResult? = null
    /**
     * The card that promotions were last worked out for; `refreshMarketActivity` compares its
     * number with `memberCard` to decide whether promotions must be run again.
     */
    internal var previousMemberCard: CardInfoResult? = null
    internal lateinit var executeCouponAdapter: ExecuteCouponAdapter
    private lateinit var selectMemberCouponDialog: SelectMemberCouponDialog

    /**
     * Added to `costAmount` in every amount check and sent as the point deduction of the payment
     * request.
     */
    internal var prepaidAmount: BigDecimal = BigDecimal.ZERO
    internal var reducePointAmount: BigDecimal = BigDecimal.ZERO

    // 订单商品总价
    internal var orderTotalAmount: BigDecimal = BigDecimal.ZERO

    // 订单全部优惠总价
    internal var promotionDiscountAmount: BigDecimal = BigDecimal.ZERO

    // 订单应付总价
    internal var shouldPayAmount: BigDecimal = BigDecimal.ZERO

    // 订单已收总价（不含优惠）
    internal var paidExceptDiscountAmount: BigDecimal = BigDecimal.ZERO

    // 订单待付总价
    internal var unpaidTotalAmount: BigDecimal = BigDecimal.ZERO

    // 支付金额
    internal var costAmount: BigDecimal = BigDecimal.ZERO

    /**
     * Built on first use, so the activity must be attached the first time `submitMemberPayment`
     * needs verification.
     */
    private val memberVerifyDialog: MemberVerifyDialog by lazy {
        MemberVerifyDialog(
            requireActivity(),
            MemberPayFragmentMemberVerifyDialogClosure2x1(this)
        )
    }

    /**
     * Assigned at the start of `initView`; the coupon, promotion and payment paths below all show
     * or dismiss it.
     */
    internal lateinit var loadingDialog: LoadingDialog

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_member_pay, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // `initView` must run first, because it creates `loadingDialog` and
        // `executeCouponAdapter`, which the `initData` observers and `refreshMarketActivity` use.
        initView()
        initData()
        StatusBarCompat.setStatusBarColor(requireActivity(), ContextCompat.getColor(requireContext(), R.color.color_EAEDF2))
        StatusBarCompat.changeToLightStatusBar(requireActivity())
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Only the amount field is registered for this callback; any other view id falls through with
     * no effect.
     */
    override fun onFocusChange(view: View, hasFocus: Boolean) {
        when (view.id) {
            R.id.et_cost_amount -> {
                if (hasFocus) {
                    et_cost_amount.setSelectAllOnFocus(true)
                }
            }
        }
    }

    override fun onBackPressed() {
        if (isAdded) {
            // Removes a wipe-zero subject added for this card payment before leaving, so the
            // settle screen sees the order without it.
            cancelWipeZero()
            // Pops back to `settleFragment` and keeps it on the stack (inclusive is false).
            findNavController().popBackStack(R.id.settleFragment, false)
        }
    }

    @SuppressLint("CheckResult")
    private fun initView() {
        loadingDialog = LoadingDialog(requireContext())

        // Each button here drops repeat taps within one second, so a double tap cannot trigger the
        // action twice.
        aciv_back.clicks()
            .throttleFirst(1, TimeUnit.SECONDS)
            .subscribe {
                onBackPressed()
            }


        // The dialog calls back with the coupon the user tapped; `isSelect` tells whether it is
        // already applied (remove it) or only offered (apply it).
        selectMemberCouponDialog =
            SelectMemberCouponDialog(requireActivity()) { couponModel: PromotionCoupon ->
                if (couponModel.isSelect) {
                    // Promotions cannot be changed once part of the order is paid, so both
                    // branches refuse with a toast in that case.
                    if (!posViewModel.currentOrder.isPartPayment) {
                        // Applied coupons carry the `payID` of their promotion (set in
                        // `updatePromotionCoupons`), which is how the executed promotion to remove
                        // is found here.
                        val execution = posViewModel.executeHistoryPromotions.value

                        val selectPromotion =
                            execution?.find { it.payID == couponModel.payID }
                        if (selectPromotion != null) {
                            posViewModel.deletePromotionActivity(
                                false,
                                selectPromotion,
                                MemberPayFragmentInitViewClosure2x1(this)
                            )
                        } else {
                            ToastUtil.show(
                                getString(R.string.dialog_tip_coupon_promotion_error),
                                requireContext()
                            )
                        }
                    } else {
                        ToastUtil.show(
                            getString(R.string.dialog_tip_paid_no_revoke_promotion),
                            requireContext()
                        )
                    }
                } else {
                    if (!posViewModel.currentOrder.isPartPayment) {
                        // An offered coupon is matched to its promotion by the promotion `code`
                        // equal to the coupon's `couponTemplateId`; if none matches, an error
                        // toast is shown.
                        val promotion = posViewModel.optionalExecutePromotions.value
                            ?.find { it.code == couponModel.couponTemplateId }
                        if (promotion != null) {
                            loadingDialog.showLoading(canceledOnTouchOutside = false)

                            // Rebuilds the list of promotions to execute: every executed promotion
                            // is kept except the coupon-type ones, so the new coupon replaces any
                            // coupon promotion applied before.
                            val promotions = arrayListOf<ExecuteHistoryPromotion>()
                            posViewModel.executeHistoryPromotions.value?.let {
                                promotions.addAll(it.filterNot { history ->
                                    history.preferentialType == PreferentialType.TYPE_PROMOTION_COUPON.value.toInt()
                                })
                            }

                            // A promotion with no goods list gets an empty one; the new entry
                            // carries just the one chosen coupon.
                            val promotionGoods =
                                promotion.goodsList?.toMutableList() ?: ArrayList()
                            val promotionCoupon = listOf(couponModel)

                            promotions.add(
                                ExecuteHistoryPromotion(
                                    id = promotion.id,
                                    ruleEngineId = promotion.ruleEngineId,
                                    name = promotion.name,
                                    preferentialType = promotion.preferentialType,
                                    goods = promotionGoods,
                                    coupon = promotionCoupon,
                                    useCount = promotion.useCount
                                )
                            )

                            // Clears the executed promotions first; the rebuilt list is handed to
                            // the closure for the next step.
                            posViewModel.deletePromotionActivity(
                                false, null,
                                MemberPayFragmentInitViewClosure2x3(this, promotions)
                            )
                        } else {
                            ToastUtil.show(
                                getString(R.string.dialog_tip_coupon_promotion_error),
                                requireContext()
                            )
                        }
                    } else {
                        ToastUtil.show(
                            getString(R.string.dialog_tip_paid_no_select_promotion),
                            requireContext()
                        )
                    }
                }
            }


        // Opens the card list; when another card is picked, the `cardInfo` observer in `initData`
        // sees the new card.
        actv_order_member_card_switch.clicks()
            .throttleFirst(1, TimeUnit.SECONDS)
            .subscribe {
                findNavController().navigate(R.id.action_memberPayFragment_to_memberCardFragment)
            }

        rv_coupon.apply {
            executeCouponAdapter = ExecuteCouponAdapter()

            layoutManager = LinearLayoutManager(context)
            adapter = executeCouponAdapter
        }


        // Tapping a shown coupon or the empty coupon area both open the same selection dialog.
        executeCouponAdapter.setOnItemClickListener { _, _, _ ->
            showCouponDialog()
        }

        view_coupon.clicks()
            .throttleFirst(1, TimeUnit.SECONDS)
            .subscribe {
                showCouponDialog()
            }

        actv_order_pay.clicks()
            .throttleFirst(1, TimeUnit.SECONDS)
            .subscribe {
                // Without a card there is nothing to charge, so the tap is ignored.
                if (memberCard == null) {
                    return@subscribe
                }

                // An order with no goods is left at once through the normal back path.
                if (posViewModel.currentOrder.goodList.isEmpty()) {
                    onBackPressed()
                    return@subscribe
                }

                // An empty field resets costAmount to zero.
                costAmount = BigDecimal.ZERO
                if (et_cost_amount.textOf().isNotEmpty())
                    // Text that does not parse as a number ends the tap silently, with no toast.
                    costAmount = et_cost_amount.textOf().toBigDecimalOrNull() ?: return@subscribe


                // A payment of zero is allowed only when a coupon is selected. For example, with
                // no coupon, an amount of 0 and `prepaidAmount` 0, the sum is not above zero and
                // the tap is refused.
                val selectedCoupons =
                    memberViewModel.promotionCouponLiveData.value?.filter { it.isSelect }
                if (selectedCoupons.isNullOrEmpty()) {
                    // 低于最低支付金额
                    if ((costAmount + prepaidAmount) <= BigDecimal.ZERO) {
                        ToastUtil.show("支付金额不能为0", requireContext())
                        return@subscribe
                    }
                }

                // Compares against the shown unpaid amount. For example, with 120 entered and the
                // label showing 100.00, the payment is refused as larger than the order.
                if ((costAmount + prepaidAmount) > BigDecimal(actv_order_no_pay_amount.textOf())) {
                    ToastUtil.show(
                        getString(R.string.amount_paid_bigger_than_order_amount),
                        requireContext()
                    )
                    return@subscribe
                }

                submitMemberPayment()
            }

        et_cost_amount.setOnFocusChangeListener(this)


        // Each text change is handled by the closure built with this fragment.
        et_cost_amount.addTextChangedDsl {
            this.onTextChanged(MemberPayFragmentInitViewClosure7x1(this@MemberPayFragment))
        }
    }

    private fun initData() {
        // All three view models are taken from the activity, so they are shared with the other
        // fragments of that activity.
        goodViewModel =
            ViewModelProvider(
                requireActivity().toAppCompatActivity(),
                ViewModelProvider.NewInstanceFactory()
            )
                .get(GoodViewModel::class.java)

        memberViewModel =
            ViewModelProvider(
                requireActivity().toAppCompatActivity(),
                ViewModelProvider.NewInstanceFactory()
            )
                .get(MemberViewModel::class.java)

        // With no selected coupon, the placeholder group is shown; otherwise the list shows only
        // the selected coupons.
        this.observeLiveData(memberViewModel.promotionCouponLiveData) { resp ->
            val selectedCoupons = resp?.filter { it.isSelect }
            if (selectedCoupons.isNullOrEmpty()) {
                group_coupon.show()
                rv_coupon.hide()
            } else {
                executeCouponAdapter.setNewData(selectedCoupons)

                group_coupon.hide()
                rv_coupon.show()
            }
        }

        posViewModel =
            ViewModelProvider(
                requireActivity().toAppCompatActivity(),
                ViewModelProvider.NewInstanceFactory()
            )
                .get(PosViewModel::class.java)

        // Clears the amount field before copying the new order totals; `updateAmountViews` may
        // then fill it again from the card balance.
        this.observeLiveData(posViewModel.orderChanged) { resp ->
            et_cost_amount.setText(null)
            orderTotalAmount = posViewModel.currentOrder.orderTotalAmt
            promotionDiscountAmount = posViewModel.currentOrder.promotionDiscountAmt
            shouldPayAmount = posViewModel.currentOrder.orderShouldTotalAmt
            paidExceptDiscountAmount = posViewModel.currentOrder.orderPromotionPaidAmtExceptDisCount
            unpaidTotalAmount = posViewModel.currentOrder.orderUnpaidTotalAmt

            updateAmountViews()
        }

        // Acts only when a card is already set and the new card number differs; the old card
        // becomes `previousMemberCard`, so the refresh below sees a change.
        this.observeLiveData(posViewModel.cardInfo) { resp ->
            memberCard?.let {
                if (it.cardNO != resp?.cardNO) {
                    // 发起刷新促销活动
                    previousMemberCard = memberCard
                    memberCard = resp
                    updateAmountViews()
                    refreshMarketActivity()
                }
            }
        }

        // Both fields start as the same card, so the first `refreshMarketActivity` call finds
        // equal numbers and runs no promotion again.
        memberCard = posViewModel.cardInfo.value
        previousMemberCard = posViewModel.cardInfo.value

        posViewModel.currentOrder().let {
            orderTotalAmount = it.orderTotalAmt
            promotionDiscountAmount = it.promotionDiscountAmt
            shouldPayAmount = it.orderShouldTotalAmt
            paidExceptDiscountAmount = it.orderPromotionPaidAmtExceptDisCount
            unpaidTotalAmount = it.orderUnpaidTotalAmt
        }

        refreshMarketActivity()

        updateAmountViews()
    }

    /**
     * Runs promotions again only when the order has goods, nothing is paid yet, and the card
     * number changed.
     */
    internal fun refreshMarketActivity() {
        if (!posViewModel.hasGoods()) return

        // 如果已经支付，不执行刷新
        if (posViewModel.currentOrder().isPartPayment) return

        // A missing card counts as an empty number, so two missing cards compare equal and nothing
        // is run.
        val previousId = previousMemberCard?.cardNO ?: ""
        val currentId = memberCard?.cardNO ?: ""

        if (previousId == currentId) return

        // Clears the executed promotions (first argument true), then executes them again for the
        // new card.
        posViewModel.deletePromotionActivity(true) {
            executePromotionActivity()
        }
    }

    /**
     * Writes every amount label from the fields; the unpaid amount fills two labels.
     */
    internal fun updateAmountViews() {
        actv_order_good_amount.text = orderTotalAmount.toPriceString()
        actv_order_discount_amount.text = promotionDiscountAmount.toPriceString()
        actv_order_should_pay_amount.text = shouldPayAmount.toPriceString()
        actv_order_paid_amount.text = paidExceptDiscountAmount.toPriceString()
        actv_order_no_pay_amount.text = unpaidTotalAmount.toPriceString()
        actv_order_total_no_pay_amount.text = unpaidTotalAmount.toPriceString()

        // The balance shown is `moneyBalance` plus `giveBalance`, while the amount filled in is
        // limited by `cardBalance`.
        memberCard?.let {
            actv_order_member_card_name.text = it.cardLevelName
            actv_order_member_card_amount.text =
                    (it.moneyBalance + it.giveBalance).toBigDecimal().toPriceString()

            try {
                // Fills in the smaller of the unpaid amount and the card balance. For example,
                // unpaid 58.5 and balance 30 give 30, shown with scale 2. A negative result
                // becomes 0, and 0 leaves the field as it is.
                val max =
                    minOf(unpaidTotalAmount.toDouble(), it.cardBalance)
                val changeIT = if (max < 0) {
                    0.0
                } else {
                    max
                }
                if (changeIT != 0.0) {
                    val value = changeIT.toString().toBigDecimal().toScaledString(2)
                    et_cost_amount.setText(value)
                    // Places the cursor after the filled-in text.
                    et_cost_amount.setSelection(value!!.length)
                }
            } catch (e: NumberFormatException) {
            }
        }

        // The card switch is shown only when more than one card is available.
        val memberCardsList = memberViewModel.cardInfoLiveData.value
        if ((!memberCardsList.isNullOrEmpty()) && memberCardsList.size > 1) {
            actv_order_member_card_switch.show()
        } else {
            actv_order_member_card_switch.hide()
        }
    }

    /**
     * Shows a blocking loading dialog; the first callback below only dismisses it.
     */
    internal fun executePromotionActivity() {
        loadingDialog.showLoading(canceledOnTouchOutside = false)
        posViewModel.autoExecutePromotionActivity(
            Config.isAutomatePromotion,
            {
                loadingDialog.dismiss()
            },
            {
                // The second callback applies wipe-zero for the membership-card subject group; the
                // closure takes over from there.
                posViewModel.moneyWipeZero(
                    SubjectGroup.membershipCard.value,
                    MemberPayFragmentExecutePromotionActivityClosure2x1(this)
                )
            }
        )
    }

    // 根据促销结果整理已执行与可选的券列表
    internal fun updatePromotionCoupons(resp: PromotionResp) {
        val historyCoupons = resp.activeHistoryList
            ?.filter { it.preferentialType.isCouponPromotion() }
            ?.map { promotion ->
                val coupons = promotion.coupon
                coupons?.forEach { coupon ->
                    coupon.couponType = promotion.preferentialType
                    coupon.couponValue = promotion.preferentialAmount
                    coupon.isSelect = true
                    // The `payID` links an applied coupon back to its executed promotion, which
                    // the coupon dialog needs to remove it.
                    coupon.payID = promotion.payID
                }
                coupons ?: emptyList()
            }
            ?.flatten()

        val optionalCoupons = resp.optionalActivityExecList
            ?.filter { it.preferentialType.isCouponPromotion() }
            ?.map { promotion ->
                val coupons = promotion.couponList
                coupons?.forEach { coupon ->
                    coupon.couponType = promotion.preferentialType
                    coupon.couponValue = promotion.preferentialAmount
                    // Offered coupons are marked unselected and get no `payID`.
                    coupon.isSelect = false
                }
                coupons ?: emptyList()
            }
            ?.flatten()

        // Applied coupons come first, then offered ones; if both lists are null or empty, an empty
        // list is posted.
        val coupons = ArrayList<PromotionCoupon>()
        if (!historyCoupons.isNullOrEmpty()) {
            coupons.addAll(historyCoupons)
        }
        if (!optionalCoupons.isNullOrEmpty()) {
            coupons.addAll(optionalCoupons)
        }
        // Posting here drives the coupon list observer in `initData` and the contents of the next
        // coupon dialog.
        memberViewModel.promotionCouponLiveData.value = coupons
    }

    private fun showCouponDialog() {
        val coupons = memberViewModel.promotionCouponLiveData.value ?: emptyList()

        // The dialog is shown before its coupons are set; with no list yet, it gets an empty one.
        selectMemberCouponDialog.show()
        selectMemberCouponDialog.setCoupons(coupons)
    }

    internal fun submitMemberPayment() {
        // 验证会员卡
        if (Config.isVerifyMemberShip == 1) {
            val cardInfo = posViewModel.cardInfo.value!!
            when (cardInfo.queryType) {
                0 -> {
                    memberVerifyDialog.showDialog()
                    return
                }
            }
        }

        // Gives up without a card, before the loading dialog is shown.
        val card = memberCard ?: return

        // 支付
        loadingDialog.showLoading("支付中，请稍后", false, false)

        // The total charged is `costAmount` plus `prepaidAmount`, split into a money deduction and
        // a point deduction. For example, 30 and 0 give a total of 30, all taken from money.
        val memberPaymentReq = MemberConsumeReq(
            groupID = App.service.basicData.store().groupID,
            shopID = App.service.basicData.store().shopID,
            cardID = card.cardID,
            cardTypeID = card.cardTypeID,
            posOrderNo = posViewModel.currentOrder.orderNO,
            customerID = card.customerID,
            transWay = card.sourceWay,
            consumptionAmount = (costAmount + prepaidAmount),
            deductMoneyAmount = costAmount,
            deductPointAmount = prepaidAmount,
            transSafeLevel = card.cardTypeCrmParam?.transSafeLevel,
            operator = App.service.basicData.user().empName,
            cardNO = card.cardNO
        )

        posViewModel.memberPayment(
            memberPaymentReq,
            {
                loadingDialog.dismiss()

                // Adds the card type name, the total charged and the point reduction to the result
                // before finishing the payment.
                it.cardTypeName = posViewModel.cardInfo.value?.cardTypeName
                it.consumptionAmount = (costAmount + prepaidAmount).toDouble()
                it.reducePoint = reducePointAmount.toDouble()

                posViewModel.memberPaymentFinish(
                    it,
                    MemberPayFragmentOncePaymentClosure1x1x1(this)
                )
            }, {
                // This error code gets a fixed message that one card cannot pay the same order
                // twice; other errors show the server message if there is one.
                when (it.code) {
                    "1211100005" -> {
                        ToastUtil.show(
                            "同一张会员卡不可多次支付同一个订单",
                            requireContext()
                        )
                    }
                    else -> {
                        it.message?.let {
                            ToastUtil.show(
                                it,
                                requireContext()
                            )
                        }
                    }
                }
                // The loading dialog is dismissed on both the success and the error path.
                loadingDialog.dismiss()
            })
    }

    // 取消会员卡抹零
    private fun cancelWipeZero() {
        // Once part of the order is paid, the wipe-zero is kept.
        if (posViewModel.currentOrder.isPartPayment) return

        // 如果有抹零科目，就删除这个科目
        val wipeZero =
            posViewModel.currentOrder.subjectList.find { it.paySubjectCode == SubjectType.WIPEZERO.value }
        wipeZero?.let {
            posViewModel.cancelPaymentSubject(it) {
                posViewModel.currentOrder().wipeZeroAmt = BigDecimal.ZERO
                posViewModel.currentOrder().moneyWipeZeroType = 0
            }
        }
    }

    /**
     * A fully paid order goes to the success screen if the fragment is still attached; otherwise
     * it goes back to settle, which also cancels any wipe-zero.
     */
    internal fun navigateToPaySuccess() {
        if (posViewModel.isFullyPaid()) {
            if (isAdded)
                findNavController().navigate(R.id.action_memberPayFragment_to_paySuccessFragment)
        } else {
            onBackPressed()
        }
    }
}

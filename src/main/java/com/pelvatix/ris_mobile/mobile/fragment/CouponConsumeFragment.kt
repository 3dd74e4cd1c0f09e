/*
 * Lets a cashier redeem a coupon code, typed or read by the continuous barcode scanner, against
 * the current order held in the activity-scoped PosViewModel. handleInput sends the selected tab's
 * codes either to consumeCoupon (face-value and platform coupons, checked against the order's
 * existing pay subjects) or to consumePlatformCoupon, whose lookup starts a timer that polls
 * checkStatus until the order can be settled. The scanning flag blocks further scan results while
 * one code is in flight, and every failure path calls unlockScan to release it after a second.
 * When member card info is missing, the code is kept in pendingCode and the member-card screen is
 * opened; a login-success event then retries consumeCoupon with that code. On success,
 * navigateAfterConsume goes to the pay-success screen if the order is fully paid, and otherwise
 * returns to the previous screen.
 */
package com.pelvatix.ris_mobile.mobile.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.google.android.material.tabs.TabLayout
import com.google.zxing.ResultPoint
import com.pelvatix.ris_mobile.R
import com.pelvatix.ris_mobile.member.dialog.LoadingDialog
import com.pelvatix.ris_mobile.mobile.dialog.OpenFunctionHintDialog
import com.pelvatix.ris_mobile.pos.PosViewModel
import com.pelvatix.ris_mobile.ris_base.extension.clicks
import com.pelvatix.ris_mobile.ris_base.extension.hide
import com.pelvatix.ris_mobile.ris_base.extension.show
import com.pelvatix.ris_mobile.ris_base.platform.BasePressBackFragment
import com.pelvatix.ris_mobile.ris_base.util.ElkLog
import com.pelvatix.ris_mobile.ris_base.util.OperationLog
import com.pelvatix.ris_mobile.ris_core.enums.member.PlatformCouponType
import com.pelvatix.ris_mobile.ris_core.enums.member.PreferentialType
import com.pelvatix.ris_mobile.ris_core.enums.subject.SubjectGroup
import com.pelvatix.ris_mobile.ris_core.enums.subject.SubjectType
import com.pelvatix.ris_mobile.ris_core.service.market.params.ConsumePlatformCouponParams
import com.pelvatix.ris_mobile.ris_core.service.market.params.ConsumePlatformCouponSubjectParams
import com.pelvatix.ris_mobile.ris_core.util.Cost
import com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.market.ExecuteHistoryPromotion
import com.pelvatix.ris_mobile.util.BeepManager
import com.pelvatix.ris_mobile.util.ToastUtil
import com.pelvatix.ris_mobile.util.toAppCompatActivity
import com.jeremyliao.liveeventbus.LiveEventBus
import com.journeyapps.barcodescanner.BarcodeCallback
import com.journeyapps.barcodescanner.BarcodeResult
import java.util.concurrent.TimeUnit
import kotlinx.android.synthetic.main.fragment_consume_coupon.*
import qiu.niorgai.StatusBarCompat

class CouponConsumeFragment : BasePressBackFragment() {

    /**
     * Created on first use, because requireActivity() only works once the fragment is attached.
     */
    internal val loadingDialog: LoadingDialog by lazy {
        LoadingDialog(requireActivity(), true)
    }

    internal val openFunctionHintDialog: OpenFunctionHintDialog by lazy {
        OpenFunctionHintDialog(
            requireActivity(),
            7,
            CouponConsumeFragmentOpenFunctionHintDialogClosure2x1(this),
            CouponConsumeFragmentOpenFunctionHintDialogClosure2x2(this)
        )
    }

    /**
     * Assigned in initData from the activity's ViewModelProvider, so other fragments in the same
     * activity share this order state; reading it before onViewCreated throws.
     */
    internal lateinit var posViewModel: PosViewModel
    internal var beepManager: BeepManager? = null

    private val tabTitles = listOf("优惠券", "美团", "抖音")

    /**
     * Position of the selected tab; handleInput picks the coupon route from it and initData's tab
     * listener keeps it in step.
     */
    internal var tabIndex = 0

    /**
     * 平台券核销
     */
    internal lateinit var consumePlatformCouponSubjectParams: ConsumePlatformCouponSubjectParams
    /**
     * Set by the fourth callback of executeQueryConsumePlatformCoupon just before the hint dialog
     * is shown.
     */
    internal lateinit var consumePlatformCouponParams: ConsumePlatformCouponParams
    /**
     * Set as soon as a scan result is accepted and cleared only by unlockScan, so decodeContinuous
     * results that arrive while a code is in progress are dropped.
     */
    internal var scanning = false
    /**
     * Holds a code that needs a member login first; the login-success observer in onCreate replays
     * it and onDestroy clears it.
     */
    private var pendingCode = ""
    private val barcodeCallback = object : BarcodeCallback {
        override fun barcodeResult(result: BarcodeResult) {
            // Repeat reads of the same barcode arrive continuously, and this check keeps them from
            // starting a second redemption.
            if (scanning) return
            ElkLog.log(OperationLog("operate", "三方券扫码：${result.text}"))
            scanning = true
            handleInput(result.text)
            beepManager?.playBeep()
        }

        override fun possibleResultPoints(resultPoints: List<ResultPoint>) {

        }
    }

    /**
     * Must run after the layout is inflated because barcodeView comes from the synthetic view
     * binding.
     */
    private fun initBarcodeView() {
        barcodeView.initializeFromIntent(requireActivity().intent)//设置默认解码配置和解码器
        barcodeView.decodeContinuous(barcodeCallback)//设置回调
        beepManager = BeepManager(requireActivity())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 会员登录成功回调
        LiveEventBus.get("key_coupon_member_login_success", Boolean::class.java).observe(this) {
            ElkLog.log(
                OperationLog(
                    "settle",
                    "会员登录成功，执行券核销",
                    posViewModel.currentOrder.orderNO,
                    Cost.tmpCost.take()
                )
            )
            consumeCoupon(pendingCode)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_consume_coupon, container, false)
    }

    /**
     * initView adds the tabs before initData attaches the selection listener, so selecting the
     * first tab automatically does not fire onTabSelected, and tabIndex keeps its default of 0.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initBarcodeView()
        initData()
        StatusBarCompat.setStatusBarColor(requireActivity(), ContextCompat.getColor(requireActivity(), R.color.base_blue))
        StatusBarCompat.cancelLightStatusBar(requireActivity())
    }

    private fun initData() {
        posViewModel = requireActivity().toAppCompatActivity().run {
            ViewModelProvider(this, ViewModelProvider.NewInstanceFactory())[PosViewModel::class.java]
        }
        tab_layout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab) {}
            override fun onTabSelected(tab: TabLayout.Tab) {
                // Clears any code typed for the previous tab so it cannot be submitted under a
                // different coupon type.
                et_input_barcode.setText("")
                tabIndex = tab.position
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {}
        })
    }

    /**
     * The Disposables returned by subscribe are discarded, which this lint suppression allows.
     */
    @SuppressLint("CheckResult")
    private fun initView() {
        tabTitles.forEach { title ->
            tab_layout.newTab().apply {
                text = title
                tab_layout.addTab(this)
            }
        }
        // throttleFirst lets through the first tap and ignores any taps in the following second,
        // so a double tap cannot pop the back stack twice.
        iv_back.clicks().throttleFirst(1, TimeUnit.SECONDS)
            .subscribe {
                findNavController().popBackStack()
            }
        iv_barcode_clear.clicks().throttleFirst(1, TimeUnit.SECONDS)
            .subscribe {
                et_input_barcode.setText("")
            }
        et_input_barcode.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(sequence: CharSequence?, start: Int, count: Int, after: Int) {

            }

            // The clear button is visible only when the field has text; clearing it empties the
            // field, which hides the button again.
            override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {
                if (sequence.toString().isEmpty()) {
                    iv_barcode_clear.hide()
                } else {
                    iv_barcode_clear.show()
                }
            }

            override fun afterTextChanged(editable: Editable?) {

            }
        })
        et_input_barcode.setOnEditorActionListener { textView, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                handleInput(textView.text.toString())
                return@setOnEditorActionListener true
            }
            return@setOnEditorActionListener false
        }
    }

    /**
     * 核销平台券：轮询检查状态
     */
    internal val circleCheckTimer: CouponConsumeFragmentCircleCheckTimerClosure2x1 by lazy {
        CouponConsumeFragmentCircleCheckTimerClosure2x1(this)
    }

    /**
     * Reads consumePlatformCouponSubjectParams, so it only works after consumePlatformCoupon's
     * first callback has assigned it. When the first query result reports orderStatus 2, the timer
     * is cancelled before executePlatformCouponSubject runs, so later ticks cannot execute the
     * subject again. Other statuses leave the timer running. The error callback only unlocks
     * scanning.
     */
    internal fun checkStatus() {
        posViewModel.queryConsumePlatformCouponResult(
            consumePlatformCouponSubjectParams.couponCode,
            consumePlatformCouponSubjectParams.voucherWayType,
            consumePlatformCouponSubjectParams.consumePlatformCouponResp.orderKey,
            consumePlatformCouponSubjectParams.orderModel.orderNO,
            {
                val consumeQuerLst = it.consumeQuerLst
                // An empty or null list counts as not ready yet, so polling continues.
                if (!consumeQuerLst.isNullOrEmpty() && consumeQuerLst[0].orderStatus == 2) {
                    circleCheckTimer.cancel()
                    posViewModel.executePlatformCouponSubject(
                        consumePlatformCouponSubjectParams,
                        CouponConsumeFragmentCheckStatusClosure1x1(this)
                    )
                }
            },
            { unlockScan() }
        )
    }

    /**
     * 核销平台券：核销回调
     */
    private fun consumePlatformCoupon(code: String, type: String) {
        // Non-cancelable, so the user cannot interact with the screen while the lookup runs; each
        // of the callbacks below that finish the flow dismisses it.
        loadingDialog.showLoading(cancelable = false)
        posViewModel.executeQueryConsumePlatformCoupon(type, code,
            {
                // Stored before the timer starts, because checkStatus depends on it.
                consumePlatformCouponSubjectParams = it
                circleCheckTimer.start()
            },
            {
                loadingDialog.dismiss()
                navigateAfterConsume()
            },
            {
                unlockScan()
                loadingDialog.dismiss()
            },
            {
                consumePlatformCouponParams = it
                openFunctionHintDialog.show()
            }
        )
    }

    /**
     * Empty input shows an error and unlocks scanning. tabIndex 0 (or 4) goes to consumeCoupon.
     * Every other index is a platform coupon: it is rejected if the order already has an
     * ORDERMARKET subject or any subject in the voucher group, and otherwise its type is chosen
     * from the index, for example index 2 gives TYPE_DOUYIN_COUPON.
     */
    internal fun handleInput(code: String) {
        if (code.isEmpty()) {
            ToastUtil.showError(getString(R.string.mobile_hint_coupon_error), requireContext())
            unlockScan()
            return
        }
        if (tabIndex == 0 || tabIndex == 4) {
            consumeCoupon(code)
        } else {
            if (posViewModel.currentOrder.subjectList.any { it.paySubjectCode == SubjectType.ORDERMARKET.value }) {
                ToastUtil.showError(getString(R.string.mobile_hint_no_consume_coupon), requireContext())
                unlockScan()
                return
            }
            if (posViewModel.currentOrder.subjectList.any { it.paySubjectGroupCode == SubjectGroup.voucher.value }) {
                ToastUtil.showError(getString(R.string.mobile_hint_has_consume_coupon), requireContext())
                unlockScan()
                return
            }
            val type = when (tabIndex) {
                1 -> PlatformCouponType.TYPE_MEITUAN_COUPON
                2 -> PlatformCouponType.TYPE_DOUYIN_COUPON
                else -> PlatformCouponType.TYPE_KUAISHOU_COUPON
            }
            consumePlatformCoupon(code, type.value)
        }
    }

    /**
     * 面值券、平台优惠券核销
     */
    private fun consumeCoupon(code: String) {
        // tabIndex 4 always means QIMAI; otherwise the prefix decides, for example "C1001" gives
        // SAPQUAN, "6001" gives MIYAQUAN and any other code, including one starting with a
        // lowercase "c", gives HUALALAQUAN.
        val typeValue = when {
            tabIndex == 4 -> SubjectType.QIMAI.value
            code.startsWith("C") -> SubjectType.SAPQUAN.value
            code.startsWith("6") -> SubjectType.MIYAQUAN.value
            else -> SubjectType.HUALALAQUAN.value
        }
        //面值券、平台优惠券：不能与品诺卡、礼品卡同时使用
        if (typeValue == SubjectType.SAPQUAN.value
            || typeValue == SubjectType.MIYAQUAN.value
            || typeValue == SubjectType.QIMAI.value
        ) {
            // These three checks stop at the first matching pay subject, so each card type has its
            // own error message.
            if (posViewModel.currentOrder.subjectList.any { it.paySubjectCode == SubjectType.PINGNUOCARD.value }) {
                ToastUtil.showError(getString(R.string.hint_consume_coupon_yet_pinnuo_pay), requireContext())
                unlockScan()
                return
            }
            //实体礼品卡
            if (posViewModel.currentOrder.subjectList.any { it.paySubjectCode == SubjectType.GIFTCARD.value }) {
                ToastUtil.showError(getString(R.string.hint_consume_coupon_yet_solid_gift_card_pay), requireContext())
                unlockScan()
                return
            }
            //虚拟礼品卡
            if (posViewModel.currentOrder.subjectList.any { it.paySubjectCode == SubjectType.VIRTUALGIFTCARD.value }) {
                ToastUtil.showError(getString(R.string.hint_consume_coupon_yet_virtual_gift_card_pay), requireContext())
                unlockScan()
                return
            }
        }
        //面值券
        if (typeValue == SubjectType.SAPQUAN.value
            && posViewModel.currentOrder.subjectList.any {
                it.paySubjectCode == SubjectType.MEITUANQUAN.value
                        || it.paySubjectCode == SubjectType.DOUYINQUAN.value
                        || it.paySubjectCode == SubjectType.KUAISHOUQUAN.value
                        || it.paySubjectCode == SubjectType.HUALALAQUAN.value
                        || it.paySubjectCode == SubjectType.MIYAQUAN.value
                        || it.paySubjectCode == SubjectType.QIMAI.value
            }
        ) {
            ToastUtil.showError(getString(R.string.mobile_hint_has_consume_coupon), requireContext())
            unlockScan()
            return
        }
        //平台优惠券
        if (typeValue == SubjectType.MIYAQUAN.value
            && posViewModel.currentOrder.subjectList.any {
                it.paySubjectCode == SubjectType.MEITUANQUAN.value
                        || it.paySubjectCode == SubjectType.DOUYINQUAN.value
                        || it.paySubjectCode == SubjectType.KUAISHOUQUAN.value
                        || it.paySubjectCode == SubjectType.HUALALAQUAN.value
                        || it.paySubjectCode == SubjectType.SAPQUAN.value
                        || it.paySubjectCode == SubjectType.QIMAI.value
            }
        ) {
            ToastUtil.showError(getString(R.string.mobile_hint_has_consume_coupon), requireContext())
            unlockScan()
            return
        }
        //平台优惠券
        if (typeValue == SubjectType.HUALALAQUAN.value
            && posViewModel.currentOrder.subjectList.any {
                it.paySubjectCode == SubjectType.MEITUANQUAN.value
                        || it.paySubjectCode == SubjectType.DOUYINQUAN.value
                        || it.paySubjectCode == SubjectType.KUAISHOUQUAN.value
                        || it.paySubjectCode == SubjectType.MIYAQUAN.value
                        || it.paySubjectCode == SubjectType.SAPQUAN.value
                        || it.paySubjectCode == SubjectType.QIMAI.value
            }
        ) {
            ToastUtil.showError(getString(R.string.mobile_hint_has_consume_coupon), requireContext())
            unlockScan()
            return
        }
        if (typeValue == SubjectType.QIMAI.value
            && posViewModel.currentOrder.subjectList.any {
                it.paySubjectCode == SubjectType.MEITUANQUAN.value
                        || it.paySubjectCode == SubjectType.DOUYINQUAN.value
                        || it.paySubjectCode == SubjectType.KUAISHOUQUAN.value
                        || it.paySubjectCode == SubjectType.MIYAQUAN.value
                        || it.paySubjectCode == SubjectType.SAPQUAN.value
                        || it.paySubjectCode == SubjectType.HUALALAQUAN.value
            }
        ) {
            ToastUtil.showError(getString(R.string.mobile_hint_has_consume_coupon), requireContext())
            unlockScan()
            return
        }
        //核销准备：先去获取会员信息
        if (typeValue == SubjectType.SAPQUAN.value
            || typeValue == SubjectType.MIYAQUAN.value
            || typeValue == SubjectType.QIMAI.value
        ) {
            if (!posViewModel.hasCardInfo()) {
                pendingCode = code
                findNavController().navigate(
                    R.id.action_couponConsumeFragment_to_memberCardFragment,
                    Bundle().apply { putInt("fromType", 3) }
                )
                return
            }
        }
        // From here the dialog stays up until one of the completion callbacks dismisses it.
        loadingDialog.showLoading(cancelable = false)
        if (typeValue == SubjectType.HUALALAQUAN.value) {
            val needDelPromotionList = arrayListOf<ExecuteHistoryPromotion>()
            posViewModel.executeHistoryPromotions.value?.filter { it.preferentialType != PreferentialType.TYPE_PROMOTION_COUPON.value.toInt() }?.let {
                needDelPromotionList.addAll(it)
            }
            // Promotions are deleted first, and the coupon is applied only inside the completion
            // callback, so it is applied to the order after the deletion has finished.
            posViewModel.deletePromotionActivity(false) {
                posViewModel.executePromotionAndSubject(
                    2,
                    null,
                    code,
                    CouponConsumeFragmentConsumeCouponClosure9x1(this),
                    CouponConsumeFragmentConsumeCouponClosure9x2(this)
                )
            }

        } else {
            // Sends the single code both as the list and as the separate code argument; success
            // shows a toast and navigates, failure unlocks scanning and closes the dialog.
            posViewModel.executeConsumeCouponAndSubject(typeValue, listOf(code), code, {
                ToastUtil.showSuccess("核销成功", requireContext())
                loadingDialog.dismiss()
                navigateAfterConsume()
            }, {
                unlockScan()
                loadingDialog.dismiss()
            })
        }
    }

    /**
     * Called after a successful redemption from either route, so a code that settles the whole
     * order moves straight to the pay-success screen.
     */
    internal fun navigateAfterConsume() {
        if (posViewModel.isFullyPaid()) {
            findNavController().navigate(
                R.id.action_couponConsumeFragment_to_paySuccessFragment
            )
        } else {
            findNavController().popBackStack()
        }
    }

    override fun onPause() {
        super.onPause()
        // Stops the camera while the fragment is not visible, including while the member-card
        // screen is open.
        barcodeView.pause()
    }

    override fun onResume() {
        super.onResume()
        barcodeView.resume()
        // Also releases the scan lock when returning from the member-card screen, where the
        // pending flow returned without calling unlockScan.
        unlockScan()
        // Repeated on every resume, not just in onViewCreated, so the blue status bar is set again
        // after returning from another screen.
        StatusBarCompat.setStatusBarColor(requireActivity(), ContextCompat.getColor(requireActivity(), R.color.base_blue))
        StatusBarCompat.cancelLightStatusBar(requireActivity())
    }

    /**
     * Posts the reset to the current thread's looper after 1000 ms, so a barcode still in front of
     * the camera is not read again the moment an error appears. Several calls queue several
     * resets, and each one only sets the flag to false.
     */
    internal fun unlockScan() {
        Handler().postDelayed({
            scanning = false
        }, 1000)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Dropped when the fragment is destroyed, so a later login event cannot redeem a code from
        // an earlier instance.
        pendingCode = ""
    }

    companion object
}

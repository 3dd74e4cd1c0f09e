/*
 * Runs a payment screen that takes a payment code from a continuous barcode scanner or from the
 * text field and submits it through posViewModel.scanCodePayment. Both input paths lead into
 * submitPayCode, which uses isPaying to refuse a second submission while one is running and relies
 * on isScanLocked to drop scanner callbacks until a delayed reset. A successful call, or a failure
 * with code "500", opens a result-check dialog that either navigates to the success page or
 * restores the page for another try. Back navigation is refused while isPaying is set, and a bus
 * event closes the page.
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
import androidx.navigation.fragment.findNavController
import com.google.zxing.ResultPoint
import com.pelvatix.ris_mobile.R
import com.pelvatix.ris_mobile.mobile.dialog.CheckPayResultDialog
import com.pelvatix.ris_mobile.mobile.dialog.ErrorPayCodeDialog
import com.pelvatix.ris_mobile.ris_base.extension.clicks
import com.pelvatix.ris_mobile.ris_base.extension.hide
import com.pelvatix.ris_mobile.ris_base.extension.show
import com.pelvatix.ris_mobile.ris_base.util.ElkLog
import com.pelvatix.ris_mobile.ris_base.util.OperationLog
import com.pelvatix.ris_mobile.ris_core.enums.subject.SubjectGroup
import com.pelvatix.ris_mobile.ris_core.util.Cost
import com.pelvatix.ris_mobile.util.BeepManager
import com.pelvatix.ris_mobile.util.PaymentUtil
import com.pelvatix.ris_mobile.util.SoftInputUtil
import com.pelvatix.ris_mobile.util.ToastUtil
import com.pelvatix.ris_mobile.util.toScaledString
import com.pelvatix.ris_mobile.util.toAppCompatActivity
import com.jeremyliao.liveeventbus.LiveEventBus
import com.journeyapps.barcodescanner.BarcodeCallback
import com.journeyapps.barcodescanner.BarcodeResult
import java.util.concurrent.TimeUnit
import kotlinx.android.synthetic.main.fragment_scan_pay.*
import qiu.niorgai.StatusBarCompat

/**
 * 扫描支付的页面
 */
class ScanPayFragment : BasePayFragment() {

    /**
     * Set just before the payment request and cleared on each path that returns the page to idle:
     * empty code, dismissed error dialog, a non-"500" failure, or a result check other than 1 or
     * 3. It stays set when the page navigates to the success page.
     */
    private var isPaying = false

    private var beepManager: BeepManager? = null

    // 扫描锁，防止重复触发
    private var isScanLocked = false

    /**
     * decodeContinuous keeps delivering results while a code is in view, so the lock is set before
     * submitPayCode and every repeat is dropped until scheduleScanReset clears it.
     */
    private val barcodeCallback = object : BarcodeCallback {

        override fun barcodeResult(result: BarcodeResult) {

            if (isScanLocked) return

            ElkLog.log(OperationLog("operate", "扫码支付：${result.text}"))

            isScanLocked = true

            submitPayCode(result.text)

            beepManager?.playBeep()
        }

        override fun possibleResultPoints(resultPoints: List<ResultPoint>) {
            // do nothing
        }
    }

    /**
     * 延迟恢复扫码
     */
    private fun scheduleScanReset() {
        // After one second the lock clears, so a code still in front of the camera is decoded and
        // submitted again.
        Handler().postDelayed({
            isScanLocked = false
        }, 1000)
    }

    /**
     * Scanner and bus setup both need the created view, which is why this runs from onViewCreated.
     */
    private fun initPage() {
        initView()
        initBarcodeScanner()
        initData()
    }

    private fun initBarcodeScanner() {

        // The scanner takes its decode settings from the hosting activity's intent.
        barcodeView.initializeFromIntent(requireActivity().intent)

        barcodeView.decodeContinuous(barcodeCallback)

        beepManager = BeepManager(requireActivity())
    }

    @SuppressLint("CheckResult")
    private fun initView() {

        // throttleFirst keeps the first tap and drops any further taps in the next second.
        iv_back.clicks()
            .throttleFirst(1, TimeUnit.SECONDS)
            .subscribe {

                if (!isPaying) {
                    cancelWipeZero()
                    findNavController().popBackStack()
                } else {
                    ToastUtil.show("正在支付，无法返回！", requireContext())
                }
            }

        iv_pay_clear.clicks()
            .throttleFirst(1, TimeUnit.SECONDS)
            .subscribe {
                et_input_pay_code.setText("")
            }

        et_input_pay_code.addTextChangedListener(object : TextWatcher {

            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
            }

            override fun afterTextChanged(s: Editable?) {

                // The clear icon is visible only while the field holds text.
                if (s.toString().isEmpty()) {
                    iv_pay_clear.hide()
                } else {
                    iv_pay_clear.show()
                }
            }
        })

        // Only IME_ACTION_DONE submits and consumes the event; other actions return false and keep
        // their default handling. Typed submissions do not set isScanLocked.
        et_input_pay_code.setOnEditorActionListener { v, actionId, _ ->

            if (actionId == EditorInfo.IME_ACTION_DONE) {

                submitPayCode(v.text.toString())

                return@setOnEditorActionListener true
            }

            false
        }
    }

    /**
     * Checks run in order (empty code, payment already running, unknown channel) before isPaying
     * is set. For example, pressing Done on an empty field shows a toast and leaves the page idle.
     */
    private fun submitPayCode(payCode: String) {

        if (payCode.isEmpty()) {

            ToastUtil.show("请输入或扫码付款码", requireContext())

            isPaying = false

            scheduleScanReset()

            return
        }

        // A second scan during a running payment is rejected here and isPaying stays true.
        if (isPaying) {

            ToastUtil.show("订单支付中，请稍后操作", requireContext())

            scheduleScanReset()

            return
        }

        // A null channel means the code matches no scan channel. The scanner stays locked until
        // the error dialog is dismissed.
        val channel = PaymentUtil.getScanChannel(payCode)

        if (channel == null) {

            val dialog = ErrorPayCodeDialog(requireContext().toAppCompatActivity())

            dialog.show()

            dialog.setOnDismissListener {

                isPaying = false

                scheduleScanReset()
            }

            return
        }

        // Set before the request so that back navigation and further submissions are blocked while
        // it runs.
        isPaying = true

        tv_title.text = requireActivity().getString(R.string.is_paying)

        ElkLog.log(
            OperationLog(
                "scanPayment",
                "调取支付接口",
                posViewModel.getCurrentOrder().orderNO,
                Cost.tmpCost.take()
            )
        )

        posViewModel.scanCodePayment(
            payCode,
            {
                ElkLog.log(
                    OperationLog(
                        "scanPayment",
                        "扫码支付接口调用成功，支付结果查询弹窗出现",
                        posViewModel.getCurrentOrder().orderNO,
                        Cost.tmpCost.take()
                    )
                )

                showCheckPayResultDialog()

            },
            {

                ElkLog.log(
                    OperationLog(
                        "scanPayment",
                        "扫码支付接口请求失败(${it?.code}:${it?.message})",
                        posViewModel.getCurrentOrder().orderNO,
                        Cost.tmpCost.take()
                    )
                )

                // A "500" failure goes to the result-check dialog like a success. Any other
                // failure shows its message, restores the title and allows a retry.
                if (it?.code == "500") {

                    showCheckPayResultDialog()

                } else {

                    it?.message?.let { msg -> ToastUtil.show(msg, requireContext()) }

                    tv_title.text = requireActivity().getString(R.string.scan_pay_title)

                    isPaying = false

                    scheduleScanReset()
                }
            }
        )
    }

    private fun showCheckPayResultDialog() {

        // Result values 1 and 3 hide the keyboard and navigate to the success page. Any other
        // value resets the page and the scan lock.
        CheckPayResultDialog(requireContext().toAppCompatActivity()) { isSuccess ->

            if (isSuccess == 1 || isSuccess == 3) {

                SoftInputUtil.hideSoftInput(
                    requireContext(),
                    et_input_pay_code.windowToken
                )

                findNavController().navigate(
                    R.id.action_scanPayFragment_to_paySuccessFragment
                )

            } else {

                isPaying = false

                scheduleScanReset()

                tv_title.text = requireActivity().getString(R.string.scan_pay_title)
            }

        }.showCheckResult()
    }

    private fun initData() {

        // Tied to this fragment's view lifecycle, so the page pops itself when the event arrives while
        // it is active.
        LiveEventBus.get("key_repair_pay_dismiss", Boolean::class.java).observe(viewLifecycleOwner) {

            // The page closes on any event value, whether or not isPaying is set.
            ElkLog.log(
                OperationLog(
                    "scanPayment",
                    "支付结束，关闭扫码支付页面",
                    posViewModel.getCurrentOrder().orderNO,
                    Cost.tmpCost.take()
                )
            )
            findNavController().popBackStack()
        }
    }

    override fun update() {
        val order = posViewModel.getCurrentOrder()
        // Shows the order's unpaid total with two decimal places.
        tv_scan_pay_amount.text = order.orderUnpaidTotalAmt.toScaledString(2)// 待付款金额
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_scan_pay, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        // Stops the camera while the fragment is not in the foreground. onResume restarts it.
        barcodeView.pause()
    }

    override fun onResume() {
        super.onResume()
        barcodeView.resume()
    }

    override fun onBackPressed() {
        // Follows the same rule as the back icon. cancelWipeZero runs before the page is popped.
        if (!isPaying) {
            cancelWipeZero()
            findNavController().popBackStack()
        } else {
            ToastUtil.show("正在支付，无法返回！", requireContext())
        }
    }

    override fun onViewModelReady() {
        executeMarketActivity(SubjectGroup.scanCardPay)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The synthetic view references and viewLifecycleOwner used by initPage are available only
        // once the view exists.
        initPage()

        StatusBarCompat.setStatusBarColor(
            requireActivity(),
            ContextCompat.getColor(requireActivity(), R.color.base_blue)
        )
        StatusBarCompat.cancelLightStatusBar(requireActivity())
    }

    companion object

}

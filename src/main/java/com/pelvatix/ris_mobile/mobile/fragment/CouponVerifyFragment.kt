/*
 * Coupon verification page. A code scanned by the camera, or typed into et_coupon_code, goes to
 * posViewModel.useCouponInfo. On success it hides the keyboard, then goes back, or opens the pay
 * success page once the order is fully paid. On failure it shows a toast and lets scanning resume
 * after one second. The camera runs only while the fragment is resumed.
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
import android.view.inputmethod.EditorInfo.IME_ACTION_DONE
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.google.zxing.ResultPoint
import com.pelvatix.ris_mobile.R
import com.pelvatix.ris_mobile.pos.PosViewModel
import com.pelvatix.ris_mobile.ris_base.extension.clicks
import com.pelvatix.ris_mobile.ris_base.extension.hide
import com.pelvatix.ris_mobile.ris_base.extension.show
import com.pelvatix.ris_mobile.ris_base.platform.BaseFragment
import com.pelvatix.ris_mobile.ris_base.util.ElkLog
import com.pelvatix.ris_mobile.ris_base.util.OperationLog
import com.pelvatix.ris_mobile.util.BeepManager
import com.pelvatix.ris_mobile.util.SoftInputUtil
import com.pelvatix.ris_mobile.util.ToastUtil
import com.pelvatix.ris_mobile.util.toAppCompatActivity
import com.journeyapps.barcodescanner.BarcodeCallback
import com.journeyapps.barcodescanner.BarcodeResult
import kotlinx.android.synthetic.main.fragment_scan_coupon.*
import java.util.concurrent.TimeUnit

/**
 * 扫码核销页
 */
class CouponVerifyFragment : BaseFragment() {


    private var beepManager: BeepManager? = null
    /**
     * Becomes true as soon as a scan is accepted. Only scheduleUnlock clears it, and only after a
     * failure. Typed codes neither check nor set it.
     */
    private var scanLocked = false

    private lateinit var posViewModel: PosViewModel

    private val barcodeCallback: BarcodeCallback = object : BarcodeCallback {

        override fun possibleResultPoints(resultPoints: List<ResultPoint>) {

        }

        // Continuous decoding can deliver the same code again and again while it stays in view.
        override fun barcodeResult(result: BarcodeResult) {
            //核销处理中，丢弃新的扫描结果
            if (scanLocked) {
                return
            }
            ElkLog.log(OperationLog("operate", "核销优惠券：" + result.text))
            // The lock is set before the request is sent, so repeat decodes are dropped by the
            // check above.
            scanLocked = true

            couponVerify(result.text)
            beepManager?.playBeep()
        }
    }

    private fun couponVerify(couponNo: String) {
        posViewModel.useCouponInfo(null, couponNo, "", {

            ToastUtil.showMessage("核销成功", requireContext())
            SoftInputUtil.hideSoftInput(requireContext(), et_coupon_code.windowToken)
            // If the order is not fully paid, go back to the previous screen; if it is fully paid,
            // go to the pay success page.
            if (!posViewModel.isFullyPaid()) {
                findNavController().popBackStack()
            } else {
                findNavController().navigate(R.id.action_couponVerifyFragment_to_paySuccessFragment)
            }
        }, {

            ToastUtil.showMessage("核销失败", requireContext())
            // After a failure the lock stays on for one more second, so a code still in front of
            // the camera is not sent again straight away.
            scheduleUnlock()
        })
    }

    private fun scheduleUnlock() {
        // Handler() is bound to the calling thread's Looper, and the lambda clears the lock 1000
        // ms later.
        Handler().postDelayed({ this.scanLocked = false }, 1000)
    }

    private fun initData() {
        // Using the activity as the owner returns the same PosViewModel instance that other
        // fragments of this activity get.
        posViewModel = ViewModelProvider(requireActivity().toAppCompatActivity(), ViewModelProvider.NewInstanceFactory()).get(PosViewModel::class.java)
    }

    @SuppressLint("CheckResult")
    private fun initView() {
        // Pressing Done on the soft keyboard sends the typed code and consumes the event. Other
        // actions return false so default handling runs.
        et_coupon_code.setOnEditorActionListener { v, actionId, event ->

            if (actionId == IME_ACTION_DONE) {
                couponVerify(v.text.toString())
                return@setOnEditorActionListener true
            }
            return@setOnEditorActionListener false
        }

        // throttleFirst lets only the first click in each one-second window through, so a double
        // tap pops the back stack just once.
        iv_back.clicks()
            .throttleFirst(1, TimeUnit.SECONDS)
            .subscribe {
                findNavController().popBackStack()
            }

        iv_coupon_clear.clicks()
            .throttleFirst(1, TimeUnit.SECONDS)
            .subscribe {
                et_coupon_code.setText("")
            }

        et_coupon_code.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {

                if (s.toString().isEmpty()) {
                    iv_coupon_clear.hide()
                } else {
                    iv_coupon_clear.show()
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

        })
    }

    private fun setUpViews() {
        initView()
        initBarcodeView()
        initData()
    }

    private fun initBarcodeView() {
        // Reads scan settings from the host activity's intent, then decodes continuously into
        // barcodeCallback until the view is paused.
        barcodeView.initializeFromIntent(requireActivity().intent)
        barcodeView.decodeContinuous(barcodeCallback)
        beepManager = BeepManager(requireActivity())
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_scan_coupon, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpViews()
    }

    /**
     * The camera preview and decoding restart here, and onPause stops them.
     */
    override fun onResume() {
        super.onResume()
        barcodeView.resume()
    }

    override fun onPause() {
        super.onPause()
        barcodeView.pause()
    }

    companion object
}

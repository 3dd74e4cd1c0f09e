/*
 * Shows a full-screen dialog that the user cannot cancel, which follows a scan-code payment for
 * the current order until it ends and reports the outcome through listener. The listener gets 1
 * when payment finished or an outside dismiss event arrives, and 2 when the user closes after a
 * failure. showCheckResult shows the dialog and then does one of three things: it enables the
 * three recovery options at once on timeout, finishes straight away when the shared PosViewModel
 * already holds SUCCESS, or starts circleCheckTimer. checkStatus asks the view model for the
 * payment state and moves the options between enabled and disabled through
 * changeViewEnableListener. Each finishing path goes through dismissDialog, which also cancels the
 * timer and the view model's result check.
 */
package com.pelvatix.ris_mobile.mobile.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.pelvatix.ris_mobile.R
import com.pelvatix.ris_mobile.base.BaseDialog
import com.pelvatix.ris_mobile.pos.PosViewModel
import com.pelvatix.ris_mobile.ris_base.util.ElkLog
import com.pelvatix.ris_mobile.ris_base.util.OperationLog
import com.pelvatix.ris_mobile.ris_core.util.Cost
import com.pelvatix.ris_mobile.util.ToastUtil
import com.pelvatix.ris_mobile.util.toAppCompatActivity
import com.jeremyliao.liveeventbus.LiveEventBus
import kotlinx.android.synthetic.main.dialog_check_pay_result.*

/**
 * 检查支付结果弹框
 */
class CheckPayResultDialog(context: Context, val listener: (Int) -> Unit) :
    BaseDialog(context) {
    // Confirmation shown when the user asks to rescan while the payment is not marked FAILURE; it
    // is created on first use from the context and this dialog.
    private val openFunctionHintDialog: OpenFunctionHintDialog by lazy(
        CheckPayResultDialogOpenFunctionHintDialogClosure2(context, this)
    )

    // Activity-scoped view model, so the order, scan event and payment calls are shared with the
    // hosting screen; it is assigned in initData, so nothing that reads it may run before
    // onCreate.
    internal lateinit var posViewModel: PosViewModel
    // Lazy, so it is only built when first started or cancelled; the SUCCESS and FAILURE results
    // and dismissDialog cancel it, and a cancel in dismissDialog builds it if it never started.
    private val circleCheckTimer by lazy {
        CheckPayResultDialogCircleCheckTimerClosure2x1(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_check_pay_result)
        // With touch-outside and back both disabled, the only close path in this code is
        // dismissDialog.
        setCanceledOnTouchOutside(false)
        setCancelable(false)
        setFullScreenLayout()
        setup()
    }

    @SuppressLint("CheckResult")
    private fun setup() {
        // Views are wired before posViewModel is set, which works because every option starts
        // disabled and the click handlers read posViewModel only when they run.
        initView()
        initData()
    }

    private fun initData() {
        posViewModel = ViewModelProvider(context.toAppCompatActivity(), ViewModelProvider.NewInstanceFactory())
            .get(PosViewModel::class.java)
        // An event on this key from elsewhere ends the dialog as a finished payment with result 1,
        // whatever state the polling is in.
        LiveEventBus.get("key_repair_pay_dismiss", Boolean::class.java).observe(this) {
            ElkLog.log(
                OperationLog(
                    "scanPayment", "支付结束，关闭支付结果弹窗", posViewModel.getCurrentOrder().orderNO,
                    Cost.tmpCost.take()
                )
            )
            listener.invoke(1)
            dismissDialog()
        }
    }

    private fun initView() {
        // Each option group (icon, title, description) starts disabled until a timeout or a result
        // enables it.
        listOf(iv_check_pay_status, tv_status_title, tv_status_desc).forEach {
            it.isEnabled = false
        }
        listOf(iv_manual_record, tv_manual_title, tv_manual_desc).forEach {
            it.isEnabled = false
        }
        listOf(iv_rescan, tv_rescan_title, tv_rescan_desc).forEach {
            it.isEnabled = false
        }

        listOf(iv_check_pay_status, tv_status_title, tv_status_desc).forEach {
            it.setOnClickListener {
                ElkLog.log(
                    OperationLog(
                        "scanPayment", "支付超时，手动检查支付状态", posViewModel.getCurrentOrder().orderNO,
                        Cost.tmpCost.take()
                    )
                )
                // While the manual check runs, the record and rescan options are locked so the
                // user cannot start them at the same time; the status option keeps its state.
                changeViewEnableListener(tv_manual_title, false)
                changeViewEnableListener(tv_rescan_title, false)
                // This block is handed to the failure handler of checkStatus; it puts the dialog
                // back into the timeout state with all three options enabled.
                checkStatus {
                    txt_scan_result_hint.text = "支付超时"
                    changeViewEnableListener(tv_status_title, true)
                    changeViewEnableListener(tv_manual_title, true)
                    changeViewEnableListener(tv_rescan_title, true)
                }
            }
        }

        listOf(iv_manual_record, tv_manual_title, tv_manual_desc).forEach {
            it.setOnClickListener {
                // Manual recording is refused once the order is already settling, so a paid order
                // is not recorded a second time.
                if (posViewModel.currentOrder.isOrderSettling) {
                    ToastUtil.show("已支付成功，正在结算", context)
                    return@setOnClickListener
                }
                // The current toastMessage value is used as the pay subject code; when it is null
                // nothing is recorded and a toast says the payment result is empty.
                val orderBarCode = posViewModel.toastMessage.value
                if (orderBarCode != null) {
                    // A new hint dialog is built on each click; only its OK action logs and
                    // submits the manual record, using the order's tmpPayAmount as the amount.
                    OpenFunctionHintDialog(context, 5,
                        onOk = {
                            ElkLog.log(
                                OperationLog(
                                    "scanPayment", "支付超时，手动补录", posViewModel.getCurrentOrder().orderNO,
                                    Cost.tmpCost.take()
                                )
                            )
                            val tmpPayAmount = posViewModel.getCurrentOrder().tmpPayAmount
                            posViewModel.manualRecord(
                                paySubjectCode = orderBarCode,
                                amount = tmpPayAmount,
                                onSuccess = CheckPayResultDialogInitViewClosure5x1x1x1(this@CheckPayResultDialog)
                            )
                        }
                    ).show()
                } else {
                    ToastUtil.show("支付结果为空", context)
                }
            }
        }

        listOf(iv_rescan, tv_rescan_title, tv_rescan_desc).forEach {
            it.setOnClickListener {
                // A known FAILURE closes straight away with result 2; any other state, including
                // no scan event at all, first asks for confirmation through
                // openFunctionHintDialog.
                val status = posViewModel.scanPaymentEvent.value?.payInfo?.payStatus
                if (status == "FAILURE") {
                    ElkLog.log(
                        OperationLog(
                            "scanPayment", "支付失败，关闭结果查询对话框", posViewModel.getCurrentOrder().orderNO,
                            Cost.tmpCost.take()
                        )
                    )
                    listener.invoke(2)
                    dismissDialog()
                } else {
                    ElkLog.log(
                        OperationLog(
                            "scanPayment", "支付超时，关闭并重新扫码弹窗确认", posViewModel.getCurrentOrder().orderNO,
                            Cost.tmpCost.take()
                        )
                    )
                    openFunctionHintDialog.show()
                }
            }
        }
    }

    internal fun dismissDialog() {
        // The dialog is dismissed first, then the options are reset to disabled so a later show
        // starts locked, and both the polling timer and the view model's result check are
        // cancelled.
        dismiss()
        changeViewEnableListener(tv_status_title, false)
        changeViewEnableListener(tv_manual_title, false)
        changeViewEnableListener(tv_rescan_title, false)
        circleCheckTimer.cancel()
        posViewModel.checkPaymentResult().cancel()
    }

    internal fun checkStatus(callback: (() -> Unit)? = null) {
        // Only ING, SUCCESS and FAILURE are handled, and any other status leaves the dialog
        // unchanged. For example, ING while tv_status_title is disabled only shows the waiting
        // text, but ING after a timeout has enabled the options shows the timeout text again.
        posViewModel.checkScanCodePayment(onSuccess = { resp ->
            when (resp.payInfo.payStatus) {
                "ING" -> {
                    txt_scan_result_hint.text = "请稍后，正在收款中..."
                    // still pending after the options were enabled: report a timeout
                    if (tv_status_title.isEnabled) {
                        txt_scan_result_hint.text = "支付超时"
                        changeViewEnableListener(tv_status_title, true)
                        changeViewEnableListener(tv_manual_title, true)
                        changeViewEnableListener(tv_rescan_title, true)
                        ElkLog.log(
                            OperationLog(
                                "scanPayment", "结果轮询，支付超时", posViewModel.getCurrentOrder().orderNO,
                                Cost.tmpCost.take()
                            )
                        )
                    }
                }

                "SUCCESS" -> {
                    // Polling is stopped before the order is finished.
                    circleCheckTimer.cancel()
                    scanCodeSuccess()
                }

                "FAILURE" -> {
                    txt_scan_result_hint.text = "支付失败"
                    // On failure only the rescan option stays usable, which is the path that
                    // closes with result 2.
                    changeViewEnableListener(tv_status_title, false)
                    changeViewEnableListener(tv_manual_title, false)
                    changeViewEnableListener(tv_rescan_title, true)
                    circleCheckTimer.cancel()
                    ElkLog.log(
                        OperationLog(
                            "scanPayment", "结果轮询，支付失败", posViewModel.getCurrentOrder().orderNO,
                            Cost.tmpCost.take()
                        )
                    )
                }
            }
        }, onFailure = CheckPayResultDialogCheckStatusClosure2(callback, this))
    }

    private fun scanCodeSuccess() {
        // The view model completes the payment step for the order, and in the given block the
        // dialog logs, reports 1 and closes.
        posViewModel.scanCodePaymentSubject {
            ElkLog.log(
                OperationLog(
                    "scanPayment", "支付结束", posViewModel.getCurrentOrder().orderNO,
                    Cost.tmpCost.take()
                )
            )
            listener.invoke(1)
            dismissDialog()
        }
    }

    fun showCheckResult(isTimeOut: Boolean = false) {
        // show() must come first, because the first show runs onCreate, which inflates the views
        // and sets posViewModel for the lines below.
        show()
        if (isTimeOut) {
            txt_scan_result_hint.text = "支付超时"
            changeViewEnableListener(tv_status_title, true)
            changeViewEnableListener(tv_manual_title, true)
            changeViewEnableListener(tv_rescan_title, true)
        } else {
            // A scan event that already reports SUCCESS finishes at once; any other or missing
            // status starts polling instead.
            when (posViewModel.scanPaymentEvent.value?.payInfo?.payStatus) {
                "SUCCESS" -> {
                    scanCodeSuccess()
                }
                else -> {
                    circleCheckTimer.start()
                }
            }
        }
    }

    /**
     * 视图禁用监听
     */
    fun changeViewEnableListener(textView: AppCompatTextView, enable: Boolean) {
        // Every matching branch sets both targetImg and imageRes, so the image is applied once
        // after the when; any other view returns early and changes nothing.
        val targetImg: AppCompatImageView
        val imageRes: Int
        when (textView) {
            tv_status_title -> {
                listOf(iv_check_pay_status, tv_status_title, tv_status_desc).forEach {
                    it.isEnabled = enable
                }
                // Disabled text uses the translucent variants of the same greys, so the option
                // still shows but looks inactive.
                tv_status_title.setTextColor(
                    ContextCompat.getColor(context, if (enable) R.color.color_333333 else R.color.color_63333333)
                )
                tv_status_desc.setTextColor(
                    ContextCompat.getColor(context, if (enable) R.color.color_666666 else R.color.color_63666666)
                )
                targetImg = iv_check_pay_status
                imageRes = if (enable) R.mipmap.icon_check_status else R.mipmap.icon_check_disable
            }

            tv_manual_title -> {
                listOf(iv_manual_record, tv_manual_title, tv_manual_desc).forEach {
                    it.isEnabled = enable
                }
                tv_manual_title.setTextColor(
                    ContextCompat.getColor(context, if (enable) R.color.color_333333 else R.color.color_63333333)
                )
                tv_manual_desc.setTextColor(
                    ContextCompat.getColor(context, if (enable) R.color.color_666666 else R.color.color_63666666)
                )
                targetImg = iv_manual_record
                imageRes = if (enable) R.mipmap.icon_manual_input else R.mipmap.icon_manual_disable
            }

            tv_rescan_title -> {
                listOf(iv_rescan, tv_rescan_title, tv_rescan_desc).forEach {
                    it.isEnabled = enable
                }
                tv_rescan_title.setTextColor(
                    ContextCompat.getColor(context, if (enable) R.color.color_333333 else R.color.color_63333333)
                )
                tv_rescan_desc.setTextColor(
                    ContextCompat.getColor(context, if (enable) R.color.color_666666 else R.color.color_63666666)
                )
                targetImg = iv_rescan
                imageRes = if (enable) R.mipmap.icon_rescan else R.mipmap.icon_rescan_disable
            }

            else -> return
        }
        targetImg.setImageResource(imageRes)
    }

    companion object
}

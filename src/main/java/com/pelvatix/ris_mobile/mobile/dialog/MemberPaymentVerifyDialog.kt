/*
 * Shows a dialog where the cashier confirms a member-card payment with either the card password or
 * a dynamic code requested for the card's mobile number. onCreate inflates the layout, wires click
 * streams and input listeners, then takes PosViewModel and MemberViewModel from the hosting
 * activity and reads the card info once. The tab handlers flip verifyMode and swap the visible
 * input view. A completed entry in either input stores inputCode and calls submitPayment, which
 * fills consumeReq and runs memberPayment and then memberPaymentFinish. Only after both succeed
 * does the dialog close and the caller's onSuccess run.
 */
package com.pelvatix.ris_mobile.mobile.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.pelvatix.ris_mobile.R
import com.pelvatix.ris_mobile.base.BaseDialog
import com.pelvatix.ris_mobile.member.MemberViewModel
import com.pelvatix.ris_mobile.member.dialog.LoadingDialog
import com.pelvatix.ris_mobile.pos.PosViewModel
import com.pelvatix.ris_mobile.ris_base.extension.clicks
import com.pelvatix.ris_mobile.ris_base.extension.hideView
import com.pelvatix.ris_mobile.ris_base.extension.showView
import com.pelvatix.ris_mobile.ris_core.enums.member.MemberTransSafeLevel
import com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.member.CardInfoResult
import com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.member.MemberConsumeReq
import com.pelvatix.ris_mobile.util.CountDownTimerUtil
import com.pelvatix.ris_mobile.util.ToastUtil
import com.pelvatix.ris_mobile.ris_base.util.MaskUtil
import com.pelvatix.ris_mobile.util.toAppCompatActivity
import com.pelvatix.ris_mobile.view.VerifyCodeView
import java.util.concurrent.TimeUnit

/**
 * Dialog to verify a member card payment by card password or verification code
 */
class MemberPaymentVerifyDialog(
    private val activity: Activity,
    private val type: String,
    private val onSuccess: () -> Unit
) :
    BaseDialog(activity) {
    /**
     * Assigned in initData, which onCreate calls, so any use before onCreate throws because the
     * lateinit is not yet set.
     */
    private lateinit var posViewModel: PosViewModel
    private lateinit var memberViewModel: MemberViewModel
    /**
     * Taken once from posViewModel in initData and not refreshed later, so it stays null if no
     * card was stored before the dialog opened.
     */
    private var cardInfo: CardInfoResult? = null
    var consumeReq: MemberConsumeReq? = null
    // 1: card password, 0: verification code
    private var verifyMode = 1
    /**
     * Created with the dialog's context when the dialog is built; every result path of
     * memberPayment dismisses it.
     */
    private val loadingDialog: LoadingDialog = LoadingDialog(context)
    private var verifyCodeTimer: CountDownTimerUtil? = null
    /**
     * Shared by both input views and holding the most recent completed entry; submitPayment reads
     * it together with verifyMode.
     */
    private var inputCode = ""

    private fun initData() {
        // The owner is the hosting activity, so this returns the same PosViewModel instance that
        // other code using that activity as owner sees, including the stored card info.
        posViewModel = ViewModelProvider(
            context.toAppCompatActivity(),
            ViewModelProvider.NewInstanceFactory()
        )[PosViewModel::class.java]
        memberViewModel = ViewModelProvider(
            context.toAppCompatActivity(),
            ViewModelProvider.NewInstanceFactory()
        )[MemberViewModel::class.java]
        verifyCodeTimer = CountDownTimerUtil(
            context, findViewById<AppCompatTextView>(R.id.actv_get_verity_code)
        )
        // With no card set, the masked mobile in the title gets null and requestVerifyCode sends
        // nothing.
        cardInfo = posViewModel.getCardInfo().value
    }

    /**
     * Each click stream passes at most one event per second, so a double tap cannot close, switch
     * or request a code twice.
     */
    @SuppressLint("CheckResult")
    private fun bindListeners() {
        // close dialog
        findViewById<AppCompatImageView>(R.id.aciv_close)
            .clicks()
            .throttleFirst(1, TimeUnit.SECONDS)
            .subscribe(
                this::dismissOnClose
            )

        // switch to password mode
        findViewById<AppCompatTextView>(R.id.actv_password)
            .clicks()
            .throttleFirst(1, TimeUnit.SECONDS)
            .subscribe(
                this::switchToPasswordMode
            )

        // switch to verify mode
        findViewById<AppCompatTextView>(R.id.actv_verify_code)
            .clicks()
            .throttleFirst(1, TimeUnit.SECONDS)
            .subscribe(
                this::switchToVerifyCodeMode
            )

        // request dynamic verify code
        findViewById<AppCompatTextView>(R.id.actv_get_verity_code)
            .clicks()
            .throttleFirst(1, TimeUnit.SECONDS)
            .subscribe(
                this::requestVerifyCode
            )

        // verify code completed
        findViewById<VerifyCodeView>(R.id.verify_code_view).setInputCompleteListener(
            object : VerifyCodeView.InputCompleteListener {
                // Fires once the view reports a full entry, which starts a payment right away with
                // no confirm button.
                override fun onInputComplete(inputCode: String) {
                    this@MemberPaymentVerifyDialog.inputCode = inputCode
                    submitPayment()
                }

                override fun onInputCleared() {

                }
            }
        )

        // password completed
        findViewById<VerifyCodeView>(R.id.password_view).setInputCompleteListener(
            object : VerifyCodeView.InputCompleteListener {
                override fun onInputComplete(inputCode: String) {
                    this@MemberPaymentVerifyDialog.inputCode = inputCode
                    submitPayment()
                }

                override fun onInputCleared() {
                }
            }
        )
    }

    /**
     * The view argument is needed only to match the click stream's callback type.
     */
    private fun dismissOnClose(view: View) {
        dismiss()
    }

    private fun submitPayment() {
        // consumeReq is set by the screen that opens this dialog; while it is null a completed
        // input does nothing: no request, no loading dialog, no toast.
        consumeReq?.let { payment ->
            // 交易安全级别为动态密码时不设置校验类型，输入内容直接作为动态密码
            if (payment.transSafeLevel != MemberTransSafeLevel.LEVEL_DYNAMIC_PASSWORD.value) {
                // Example: in code mode with input "123456", validateType becomes 0 and "123456"
                // goes to dynamicPWD, while cardPWD is left unchanged.
                payment.validateType = verifyMode
                if (payment.validateType == 1) { // password
                    payment.cardPWD = inputCode
                } else {
                    payment.dynamicPWD = inputCode
                }
            } else {
                payment.dynamicPWD = inputCode
            }
            loadingDialog.showLoading("支付中，请稍后", false, false)
            // The request object is modified in place before sending, so a retry sends the fields
            // from the last submission unless they are overwritten.
            posViewModel.memberPayment(payment, onSuccess = {
                loadingDialog.dismiss()
                with(it) {
                    // Adds the card type name and amount to the payment result so
                    // memberPaymentFinish receives them.
                    it.cardTypeName = cardInfo?.cardTypeName
                    consumptionAmount = payment.consumptionAmount.toDouble()
                }
                posViewModel.memberPaymentFinish(it, onSuccess = {
                    dismiss()
                    onSuccess.invoke()
                })
            }, onFailure = {
                loadingDialog.dismiss()
                if(it.code == "1211100005") {
                    // One specific server code gets a fixed message; any other failure shows its
                    // own message, and a null message shows no toast.
                    ToastUtil.show("同一张会员卡不可多次支付同一个订单", context)
                } else ( it.message?.let { message -> ToastUtil.show(message, context) })
            })
        }
    }

    private fun switchToPasswordMode(view: View) {
        findViewById<AppCompatTextView>(R.id.actv_password)
            .setTextColor(ContextCompat.getColor(context, R.color.color_1DB8F2))
        findViewById<AppCompatTextView>(R.id.actv_verify_code)
            .setTextColor(ContextCompat.getColor(context, R.color.color_3D4049))
        findViewById<View>(R.id.view_verify_code).hideView()
        findViewById<View>(R.id.view_password).showView()
        verifyMode = 1
        // The timer's onFinish is called directly when leaving code mode, and the same timer
        // object stays in use.
        verifyCodeTimer?.onFinish()
        // The field is emptied, so a full new entry is needed before submitPayment runs again.
        findViewById<VerifyCodeView>(R.id.password_view).editText.setText("")
        findViewById<VerifyCodeView>(R.id.password_view).showView()
        findViewById<VerifyCodeView>(R.id.verify_code_view).hideView()
        findViewById<AppCompatTextView>(R.id.actv_payment_verify_pwd).text =
            context.resources.getString(R.string.mobile_title_input_payment_pwd)
        findViewById<AppCompatTextView>(R.id.actv_get_verity_code).hideView()
    }

    private fun switchToVerifyCodeMode(view: View) {
        findViewById<AppCompatTextView>(R.id.actv_password)
            .setTextColor(ContextCompat.getColor(context, R.color.color_3D4049))
        findViewById<AppCompatTextView>(R.id.actv_verify_code)
            .setTextColor(ContextCompat.getColor(context, R.color.color_1DB8F2))
        findViewById<View>(R.id.view_verify_code).showView()
        findViewById<View>(R.id.view_password).hideView()
        verifyMode = 0
        findViewById<VerifyCodeView>(R.id.verify_code_view).editText.setText("")
        findViewById<VerifyCodeView>(R.id.password_view).hideView()
        findViewById<VerifyCodeView>(R.id.verify_code_view).showView()
        // The title includes the customer mobile after MaskUtil masks it.
        findViewById<AppCompatTextView>(R.id.actv_payment_verify_pwd).text =
            context.getString(
                R.string.mobile_title_input_verify_code,
                MaskUtil.maskMobile(cardInfo?.customerMobile)
            )
        findViewById<AppCompatTextView>(R.id.actv_get_verity_code).showView()
        // Putting the label back to the get-code text lets requestVerifyCode send a request again,
        // since its check compares against this same string.
        findViewById<AppCompatTextView>(R.id.actv_get_verity_code).text =
            context.resources.getString(R.string.mobile_get_verity_code)
    }

    private fun requestVerifyCode(view: View) {
        // The button's current text decides whether a request may go out, so taps that arrive
        // while the label shows other text are ignored.
        if (findViewById<AppCompatTextView>(R.id.actv_get_verity_code).text ==
            context.resources.getString(R.string.mobile_get_verity_code)
        ) {
            // request a dynamic verification code, then start the countdown
            cardInfo?.let {
                // A missing card type ID or mobile is sent as an empty string, and nothing is sent
                // when cardInfo is null.
                memberViewModel.sendDynamicCode(
                    it.cardTypeID ?: "",
                    it.cardID,
                    it.customerMobile.orEmpty()
                ) {
                    // The countdown starts only in the send callback, after sendDynamicCode
                    // invokes it.
                    verifyCodeTimer?.start()
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_member_payment_verify)
        setFullScreenLayout()
        // bindListeners only sets up the listeners, and the handlers that use the view models and
        // timer run on later input, after initData below has assigned them.
        bindListeners()
        initData()
    }
}

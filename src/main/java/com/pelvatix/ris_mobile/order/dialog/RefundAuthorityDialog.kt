/*
 * Asks for an account and password in a full-screen dialog and submits them through the activity's
 * OrderBackViewModel. Close, cancel and confirm clicks are throttled; confirm runs
 * refundAuthority, which checks that both fields are filled before calling the view model with a
 * block that reports success and closes the dialog. Focus changes recolor the dividers under the
 * fields, and every dismiss clears both fields.
 */
package com.pelvatix.ris_mobile.order.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.pelvatix.ris_mobile.R
import com.pelvatix.ris_mobile.base.BaseDialog
import com.pelvatix.ris_mobile.order.OrderBackViewModel
import com.pelvatix.ris_mobile.ris_base.extension.clicks
import com.pelvatix.ris_mobile.ris_base.extension.textString
import com.pelvatix.ris_mobile.util.ToastUtil
import com.pelvatix.ris_mobile.util.toAppCompatActivity
import kotlinx.android.synthetic.main.dialog_refund_authority.*
import java.util.concurrent.TimeUnit

class RefundAuthorityDialog(private val activity: Activity, private val onSuccess: () -> Unit) :
    BaseDialog(activity) {

    private lateinit var orderBackViewModel: OrderBackViewModel

    private fun onAccountFocusChange(view: View, hasFocus: Boolean) {
        // The account divider turns blue while its field has focus and grey otherwise.
        divider_account.setBackgroundResource(if (hasFocus) R.color.color_35A7EF else R.color.color_EEEEEE)
    }

    private fun initViewModel() {
        // Scoping to the activity returns the instance the activity already holds for this class,
        // creating it through its no-argument constructor if none exists.
        orderBackViewModel = ViewModelProvider(
            activity.toAppCompatActivity(),
            ViewModelProvider.NewInstanceFactory()
        ).get(OrderBackViewModel::class.java)
    }

    private fun onCloseClick(view: View) {
        dismiss()
    }

    // Focusing the password field highlights its divider and resets the account divider
    private fun onPasswordFocusChange(view: View, hasFocus: Boolean) {
        if (hasFocus) {
            divider_psd.setBackgroundResource(R.color.color_35A7EF)
            divider_account.setBackgroundResource(R.color.color_EEEEEE)
        } else {
            divider_psd.setBackgroundResource(R.color.color_EEEEEE)
        }
    }

    @SuppressLint("CheckResult")
    private fun setupClickListeners() {
        iv_close.clicks().throttleFirst(1, TimeUnit.SECONDS).subscribe { onCloseClick(it) }
        tv_cancel.clicks().throttleFirst(1, TimeUnit.SECONDS).subscribe { onCancelClick(it) }
        tv_confirm.clicks().throttleFirst(1, TimeUnit.SECONDS).subscribe { onConfirmClick(it) }
        et_account.setOnFocusChangeListener { view, hasFocus -> onAccountFocusChange(view, hasFocus) }
        et_password.setOnFocusChangeListener { view, hasFocus -> onPasswordFocusChange(view, hasFocus) }
    }

    private fun onCancelClick(view: View) {
        dismiss()
    }

    private fun refundAuthority() {
        val account = et_account.textString()
        val password = et_password.textString()
        // Account is checked first, so with both fields empty only the account hint shows, and no
        // request is made.
        if (account.isEmpty()) {
            ToastUtil.showToast(
                activity.resources.getString(R.string.login_sign_in_user_hint),
                activity
            )
            return
        }
        if (password.isEmpty()) {
            ToastUtil.showToast(
                activity.resources.getString(R.string.login_sign_in_password_hint),
                activity
            )
            return
        }
        // The block given here calls onSuccess before dismiss, so the caller reacts while the
        // entered credentials are still in the fields.
        orderBackViewModel.refundAuthority(account, password) {
            onSuccess()
            dismiss()
        }
    }

    private fun onConfirmClick(view: View) {
        refundAuthority()
    }

    override fun dismiss() {
        super.dismiss()
        // Clearing after super.dismiss means a reused dialog opens empty, whether it closed by the
        // close icon, cancel or success.
        et_account.setText("")
        et_password.setText("")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_refund_authority)
        setCanceledOnTouchOutside(false)
        setFullScreenLayout()
        setupClickListeners()
        initViewModel()
    }

}

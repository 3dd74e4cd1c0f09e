/*
 * Shows a one-button alert dialog; the nested Builder collects the title, message, button text and
 * listener and passes them to the private constructor. Calling showDialog triggers the dialog's
 * onCreate on first show, which inflates dialog_alert_common and then fills in the views. Any text
 * left null keeps whatever the layout already shows. Pressing the confirm button runs the optional
 * listener and then dismisses the dialog.
 */
package com.pelvatix.ris_mobile.util

import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import com.pelvatix.ris_mobile.R
import com.pelvatix.ris_mobile.base.BaseDialog
import com.pelvatix.ris_mobile.view.roundview.RoundTextView

class AlertDialogUtil private constructor(
    private val activity: Activity,
    private val title: String?,
    private val message: String?,
    private val confirmText: String?,
    private val confirmListener: OnConfirmClickListener?
) :
    BaseDialog(activity) {

    interface OnConfirmClickListener {
        fun onClick(view: View)
    }

    private fun onConfirmClicked(view: View) {
        // The listener runs before dismissal, and with no listener the button still closes the
        // dialog.
        confirmListener?.onClick(view)

        dismiss()
    }

    private fun initViews() {
        if (title != null)
            findViewById<AppCompatTextView>(R.id.txt_alert_title).text = title
        if (message != null)
            findViewById<AppCompatTextView>(R.id.txt_context).text = message
        if (confirmText != null)
            findViewById<RoundTextView>(R.id.rv_confirm).text = confirmText

        findViewById<RoundTextView>(R.id.rv_confirm).setOnClickListener { view -> onConfirmClicked(view) }
    }

    fun showDialog(): AlertDialogUtil {
        show()
        return this
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_alert_common)
        setFullScreenLayout()
        bindTouchDismiss()
        // initViews must follow setContentView, because its findViewById lookups need the inflated
        // layout.
        initViews()
    }

    class Builder(private val activity: Activity) {
        private var title: String? = null
        private var message: String? = null
        private var confirmText: String? = null
        private var confirmListener: OnConfirmClickListener? = null

        fun setTitle(title: String): Builder {
            this.title = title
            return this
        }

        fun setMessage(message: String): Builder {
            this.message = message
            return this
        }

        /**
         * Passing a null listener keeps the custom button text, while a click only dismisses the
         * dialog.
         */
        fun setConfirm(confirmText: String, confirmListener: OnConfirmClickListener?): Builder {
            this.confirmText = confirmText
            this.confirmListener = confirmListener
            return this
        }

        fun build(): AlertDialogUtil {
            return AlertDialogUtil(activity, this.title, this.message, this.confirmText, this.confirmListener)
        }
    }
}

/*
 * Shows a non-cancelable prompt whose message and buttons depend on an integer type. Type 3 shows
 * a single button that dismisses the dialog and runs onOk. Type 4 relabels the two side buttons,
 * so the left one runs onOk and the right one only dismisses. Every other type uses the left
 * button as cancel, running onCancel if one is given, and the right button as confirm, running
 * onOk. Each handler dismisses before calling back, and all clicks are throttled to one per
 * second.
 */
package com.pelvatix.ris_mobile.mobile.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.View

import androidx.appcompat.widget.AppCompatTextView

import com.pelvatix.ris_mobile.R
import com.pelvatix.ris_mobile.base.BaseDialog
import com.pelvatix.ris_mobile.ris_base.extension.clicks
import com.pelvatix.ris_mobile.ris_base.extension.gone
import com.pelvatix.ris_mobile.ris_base.extension.visible

import java.util.concurrent.TimeUnit

class OpenFunctionHintDialog(
    context: Context,
    private val type: Int,
    private val onCancel: (() -> Unit)? = null,
    private val onOk: () -> Unit
) : BaseDialog(context) {

    @SuppressLint("CheckResult", "SetTextI18n")
    private fun initButtons() {
        // Types 3 to 7 have their own strings. Any other type uses the formatted template,
        // inserting the first label only for type 1 and the second label for everything else.
        findViewById<AppCompatTextView>(R.id.actv_tip).text = when (type) {
            3 -> {
                context.getString(R.string.mobile_hint_open_barcode_scale)
            }

            4 -> {
                context.getString(R.string.mobile_hint_close_scan_code_pay)
            }
            5 -> {
                context.getString(R.string.mobile_hint_manual_record)
            }
            6 -> {
                context.getString(R.string.mobile_cancel_settle_confirm)
            }
            7 -> {
                context.getString(R.string.mobile_consume_coupon_confirm)
            }

            else -> {
                context.getString(
                    R.string.mobile_hint_device_open_function,
                    if (type == 1) "接单" else "条码秤传秤"
                )
            }
        }

        // Buttons are chosen separately from the text, so types 5 to 7 share the default
        // cancel/confirm pair with types 1, 2 and any unlisted value.
        when (type) {
            3 -> {
                findViewById<AppCompatTextView>(R.id.actv_into).visible()
                findViewById<AppCompatTextView>(R.id.actv_left).gone()
                findViewById<AppCompatTextView>(R.id.actv_right).gone()
                clicks(findViewById<AppCompatTextView>(R.id.actv_into)).throttleFirst(
                    1,
                    TimeUnit.SECONDS
                ).subscribe {
                    onSingleButtonClick(it)
                }
            }
            4 -> {
                findViewById<AppCompatTextView>(R.id.actv_into).gone()
                // In type 4 the left button confirms and the right button only closes, the reverse
                // of the default layout where left cancels.
                findViewById<AppCompatTextView>(R.id.actv_left).text =
                    context.getString(R.string.mobile_btn_close_pay)
                findViewById<AppCompatTextView>(R.id.actv_right).text =
                    context.getString(R.string.mobile_btn_go_wait)
                findViewById<AppCompatTextView>(R.id.actv_left).visible()
                findViewById<AppCompatTextView>(R.id.actv_right).visible()


                clicks(findViewById<AppCompatTextView>(R.id.actv_left)).throttleFirst(
                    1,
                    TimeUnit.SECONDS
                )
                    .subscribe {
                        onLeftConfirmClick(it)
                    }
                clicks(findViewById<AppCompatTextView>(R.id.actv_right)).throttleFirst(
                    1,
                    TimeUnit.SECONDS
                )
                    .subscribe {
                        onRightClick(it)
                    }
            }
            else -> {
                // Default case: the left and right buttons keep their layout text, and only their
                // visibility and handlers are set here.
                findViewById<AppCompatTextView>(R.id.actv_into).gone()
                findViewById<AppCompatTextView>(R.id.actv_left).visible()
                findViewById<AppCompatTextView>(R.id.actv_right).visible()


                clicks(findViewById<AppCompatTextView>(R.id.actv_left)).throttleFirst(
                    1,
                    TimeUnit.SECONDS
                )
                    .subscribe {
                        onLeftCancelClick(it)
                    }
                clicks(findViewById<AppCompatTextView>(R.id.actv_right)).throttleFirst(
                    1,
                    TimeUnit.SECONDS
                )
                    .subscribe {
                        onRightConfirmClick(it)
                    }
            }
        }
    }

    /**
     * Every handler dismisses first and then runs its callback, so the callback always runs after
     * the dialog has been asked to close.
     */
    private fun onSingleButtonClick(view: View) {
        dismiss()
        onOk()
    }

    private fun onLeftConfirmClick(view: View) {
        dismiss()
        onOk()
    }

    /**
     * Type 4's right button closes without invoking onOk or onCancel.
     */
    private fun onRightClick(view: View) {
        dismiss()
    }

    /**
     * onCancel is optional, and when it is null this button only closes the dialog.
     */
    private fun onLeftCancelClick(view: View) {
        dismiss()
        onCancel?.invoke()
    }

    private fun onRightConfirmClick(view: View) {
        dismiss()
        onOk()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_open_function_hint)
        setCanceledOnTouchOutside(false)
        // With both cancel paths off, one of the subscribed buttons is the only way to close the
        // dialog.
        setCancelable(false)
        setFullScreenLayout()
        // Runs after setContentView, since initButtons looks up views in the inflated layout.
        initButtons()
    }
}

/*
 * Shows a loading dialog with a message over a transparent background, optionally without dimming
 * the screen. showLoading sets the message and cancel behaviour only when the dialog is not
 * already showing, so a second call with other settings changes nothing.
 */
package com.pelvatix.ris_mobile.member.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle

import androidx.appcompat.widget.AppCompatTextView

import com.pelvatix.ris_mobile.R

class LoadingDialog(context: Context, private val noDim: Boolean = false) : Dialog(context) {
    fun showLoading(
        message: String? = "",
        cancelable: Boolean = true,
        canceledOnTouchOutside: Boolean = true
    ) {
        if (!isShowing) {
            // show() runs first because onCreate, which sets the layout holding tv_content, runs
            // on the first show.
            show()

            this.findViewById<AppCompatTextView>(R.id.tv_content)
                .setText(message)
            setCancelable(cancelable)
            setCanceledOnTouchOutside(canceledOnTouchOutside)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_loading)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        if (noDim) {
            window?.setDimAmount(0F)
        }
    }
}

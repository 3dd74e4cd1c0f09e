/*
 * Shows a full-screen notice about an invalid pay code. Its single button only dismisses it.
 */
package com.pelvatix.ris_mobile.mobile.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.View
import com.pelvatix.ris_mobile.R
import com.pelvatix.ris_mobile.base.BaseDialog
import com.pelvatix.ris_mobile.ris_base.extension.clicks
import com.pelvatix.ris_mobile.view.roundview.RoundTextView
import java.util.concurrent.TimeUnit

class ErrorPayCodeDialog(context: Context): BaseDialog(context) {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_error_pay_code)
        setFullScreenLayout()
        bindKnowButton()
    }

    private fun onKnowClicked(view: View) {
        dismiss()
    }

    @SuppressLint("CheckResult")
    private fun bindKnowButton() {
        // throttleFirst ignores taps within one second of an accepted one, so repeated taps cause
        // one dismiss.
        findViewById<RoundTextView>(R.id.rv_know).clicks().throttleFirst(1, TimeUnit.SECONDS).subscribe(::onKnowClicked)
    }
}

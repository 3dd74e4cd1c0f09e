/*
 * Shows a full-screen hint dialog that either lets the caller's action go ahead or drops it; the
 * confirm button closes the dialog before running continueDeal, and cancel only closes it.
 */
package com.pelvatix.ris_mobile.member.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.os.Bundle
import com.pelvatix.ris_mobile.R
import com.pelvatix.ris_mobile.base.BaseDialog
import com.pelvatix.ris_mobile.ris_base.extension.clicks
import kotlinx.android.synthetic.main.dialog_add_member_hint.*
import java.util.concurrent.TimeUnit

class AddMemberHintDialog(activity: Activity, private val continueDeal: () -> Unit) :
    BaseDialog(activity) {

    @SuppressLint("CheckResult")
    private fun bindClickListeners() {
        // throttleFirst passes only the first tap in each one-second window, so a quick double tap
        // cannot run continueDeal twice.
        clicks(iv_ok).throttleFirst(1, TimeUnit.SECONDS).subscribe {
            dismiss()
            continueDeal()
        }

        clicks(iv_cancel).throttleFirst(1, TimeUnit.SECONDS).subscribe { dismiss() }

    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_add_member_hint)
        setFullScreenLayout()
        bindClickListeners()
    }
}

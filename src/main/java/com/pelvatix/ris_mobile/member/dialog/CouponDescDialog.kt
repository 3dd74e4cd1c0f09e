/*
 * Shows a scrollable coupon description in a dialog: showDescription opens the dialog and then
 * fills in the text, and dismiss clears it, so no old text is left for the next opening.
 */
package com.pelvatix.ris_mobile.member.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.os.Bundle
import android.text.method.ScrollingMovementMethod
import android.view.View
import com.pelvatix.ris_mobile.R
import com.pelvatix.ris_mobile.base.BaseDialog
import com.pelvatix.ris_mobile.ris_base.extension.clicks
import kotlinx.android.synthetic.main.dialog_coupon_desc.*
import java.util.concurrent.TimeUnit

class CouponDescDialog(private val activity: Activity) : BaseDialog(activity){

    @SuppressLint("CheckResult")
    private fun setupViews(){
        clicks(tv_cancel).throttleFirst(1, TimeUnit.SECONDS).subscribe { onCancelClick(it) }
        // Lets the text view scroll on its own so long descriptions fit inside the dialog.
        tv_content.movementMethod = ScrollingMovementMethod()
        tv_content.isScrollbarFadingEnabled = true
    }

    private fun onCancelClick(view: View){
        dismiss()
    }

    fun showDescription(desc: String){
        // The text is set after show so that onCreate has already created the views on the first
        // opening.
        super.show()
        tv_content.text = desc
    }

    override fun dismiss() {
        super.dismiss()
        tv_content.text = ""
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_coupon_desc)
        setupViews()
    }
}

/*
 * Lets the user type a source code by hand for a product and reports it through confirm or cancel.
 * Back presses and outside touches cannot dismiss the dialog, so it closes only through these two
 * buttons. showProduct shows the dialog and then fills in the product name.
 */
package com.pelvatix.ris_mobile.mobile.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.View
import com.pelvatix.ris_mobile.R
import com.pelvatix.ris_mobile.base.BaseDialog
import com.pelvatix.ris_mobile.ris_base.extension.clicks
import com.pelvatix.ris_mobile.ris_base.extension.textOf
import kotlinx.android.synthetic.main.dialog_manual_input_source.*
import java.util.concurrent.TimeUnit

/**
 * 手动输入商品码弹窗
 */

class SourceManualInputDialog(
        context: Context,
        private val confirm: (sourceCode: String) -> Unit,
        private val cancel: () -> Unit
) : BaseDialog(context) {


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_manual_input_source)
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        setWrapHeightBottom()
        setFullScreenLayout()
        bindClicks()
    }

    @SuppressLint("CheckResult")
    private fun bindClicks() {
        tv_close.clicks().throttleFirst(1, TimeUnit.SECONDS).subscribe { onCancelClicked(it) }
        tv_confirm.clicks().throttleFirst(1, TimeUnit.SECONDS).subscribe { onConfirmClicked(it) }
    }

    /**
     * 取消
     */
    private fun onCancelClicked(view: View) {
        cancel.invoke()
        dismiss()
    }

    /**
     * 确认
     */
    private fun onConfirmClicked(view: View) {
        // Only input of exactly 39 characters passes. Anything else returns without calling
        // confirm and leaves the dialog open.
        if (et_source_code.textOf().isEmpty() || et_source_code.textOf().length != 39) {
            context.getString(R.string.please_input_source_code)
            return
        }
        confirm.invoke(et_source_code.textOf())
        dismiss()
    }
    fun showProduct(productName: String) {
        // show runs first because the dialog's onCreate, which sets the content view, must run
        // before tv_product_name can be looked up.
        super.show()
        tv_product_name.text = productName
    }
}

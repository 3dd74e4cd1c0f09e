/*
 * Asks the user to confirm a refund in a full-screen dialog. Confirm runs onSuccess and closes;
 * cancel closes without calling it.
 */
package com.pelvatix.ris_mobile.search.dialog

import android.content.Context
import android.os.Bundle
import com.pelvatix.ris_mobile.R
import com.pelvatix.ris_mobile.base.BaseDialog
import com.pelvatix.ris_mobile.view.roundview.RoundTextView

class RefundHintDialog(context: Context, private val onSuccess: () -> Unit) :
    BaseDialog(context) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_refund_hint)
        setFullScreenLayout()
        initListeners()
    }

    fun initListeners() {
        findViewById<RoundTextView>(R.id.rv_cancel).setOnClickListener { dismiss() }
        // onSuccess runs before dismiss, so the callback executes while the dialog is still
        // showing.
        findViewById<RoundTextView>(R.id.rv_confirm).setOnClickListener { onSuccess();dismiss() }
    }

}

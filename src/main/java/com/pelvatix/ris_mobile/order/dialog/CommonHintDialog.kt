/*
 * Shows a full-screen hint dialog with an optional title, content text and up to two buttons,
 * configured through a nested Builder. The Builder collects strings and callbacks, build passes it
 * to the constructor, and the init block copies its values, turning nulls into empty strings.
 * onCreate inflates the layout, wires throttled button clicks, then shows each text view only when
 * its string is non-empty.
 */
package com.pelvatix.ris_mobile.order.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.View
import com.pelvatix.ris_mobile.R
import com.pelvatix.ris_mobile.base.BaseDialog
import com.pelvatix.ris_mobile.ris_base.extension.clicks
import com.pelvatix.ris_mobile.ris_base.extension.hide
import com.pelvatix.ris_mobile.ris_base.extension.show
import kotlinx.android.synthetic.main.dialog_order_back_market_hint.*
import java.util.concurrent.TimeUnit

class CommonHintDialog(context: Context, builder: Builder) : BaseDialog(context) {

    private val title: String
    private val content: String
    private val positiveText: String
    private val negativeText: String

    private val positiveCallback: (() -> Unit)?
    private val negativeCallback: (() -> Unit)?

    class Builder(private val context: Context) {
        // Every text starts empty and each callback null, so anything not set leaves its view
        // hidden or its button only dismissing.
        private var title: String? = ""
        private var content: String? = ""
        private var positiveText: String? = ""
        private var negativeText: String? = ""

        private var positiveCallback: (() -> Unit)? = null
        private var negativeCallback: (() -> Unit)? = null

        fun setContent(content: String): Builder {
            this.content = content
            return this
        }

        fun setNegativeText(negative: String): Builder {
            negativeText = negative
            return this
        }

        fun setNegativeCallback(callback: (() -> Unit)?): Builder {
            negativeCallback = callback
            return this
        }

        fun build(): CommonHintDialog {
            return CommonHintDialog(context, this)
        }

        fun getTitle(): String? = title
        fun getContent(): String? = content
        fun getPositiveText(): String? = positiveText
        fun getNegativeText(): String? = negativeText
        fun getPositiveCallback(): (() -> Unit)? = positiveCallback
        fun getNegativeCallback(): (() -> Unit)? = negativeCallback
    }

    private fun onNegativeClick(view: View) {
        negativeCallback?.invoke()
        dismiss()
    }

    private fun updateViews() {
        // An empty string hides its view, so any text left at its empty default never shows.
        if (content.isNotEmpty()) {
            tv_content.text = content
            tv_content.show()
        } else tv_content.hide()

        if (title.isNotEmpty()) {
            tv_title.text = title
            tv_title.show()
        } else tv_title.hide()

        if (negativeText.isNotEmpty()) {
            txt_negative.show()
            txt_negative.text = negativeText
        } else txt_negative.hide()
        if (positiveText.isNotEmpty()) {
            txt_positive.show()
            txt_positive.text = positiveText
        } else txt_positive.hide()
    }

    private fun onPositiveClick(view: View) {
        // The callback runs before dismiss, so it still sees the dialog open; a null callback
        // makes the button only close it.
        positiveCallback?.invoke()
        dismiss()
    }

    @SuppressLint("CheckResult")
    private fun setupClickListeners() {
        // throttleFirst lets the first click in each one-second window through and drops the rest,
        // so a double tap runs the callback and dismiss once.
        txt_negative.clicks().throttleFirst(1, TimeUnit.SECONDS)
            .subscribe {
                onNegativeClick(it)
            }
        txt_positive.clicks().throttleFirst(1, TimeUnit.SECONDS)
            .subscribe {
                onPositiveClick(it)
            }
    }

    init {
        // The elvis fallbacks cover the Builder's nullable fields, keeping every text non-null for
        // the isNotEmpty checks in updateViews.
        title = builder.getTitle() ?: ""
        content = builder.getContent() ?: ""
        positiveText = builder.getPositiveText() ?: ""
        negativeText = builder.getNegativeText() ?: ""

        positiveCallback = builder.getPositiveCallback()
        negativeCallback = builder.getNegativeCallback()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout must be inflated before the listeners and updateViews touch the synthetic
        // view references.
        setContentView(R.layout.dialog_order_back_market_hint)
        // Tapping outside the dialog does not close it.
        setCanceledOnTouchOutside(false)
        setFullScreenLayout()
        setupClickListeners()
        updateViews()
    }

}

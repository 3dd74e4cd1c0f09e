/*
 * An AppCompatTextView with a RoundViewDelegate made for it at construction. Callers set its
 * rounded background colour through delegate.setBackgroundColor.
 */
package com.pelvatix.ris_mobile.view.roundview

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * A text view on a rounded background whose colour is set through its delegate.
 */
class RoundTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {

    val delegate = RoundViewDelegate(this)
}

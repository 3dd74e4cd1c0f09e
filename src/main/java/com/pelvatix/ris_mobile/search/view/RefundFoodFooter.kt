/*
 * Inflates the view_refund_footer layout straight into this ConstraintLayout, so the footer adds
 * no extra wrapper and has no behaviour beyond that layout.
 */
package com.pelvatix.ris_mobile.search.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.pelvatix.ris_mobile.R

class RefundFoodFooter @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    ConstraintLayout(context, attrs, defStyleAttr) {
    
    init {
        LayoutInflater.from(context).inflate(R.layout.view_refund_footer,this)
    }
}

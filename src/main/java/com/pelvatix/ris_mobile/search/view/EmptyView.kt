/*
 * Shows a centered placeholder for empty results: one TextView with 13sp grey text and an icon
 * drawn above it, placed in the middle of the frame. Callers change the icon and the message
 * through setIcon and setEmptyText, which return the view itself so the calls can be chained.
 */
package com.pelvatix.ris_mobile.search.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import com.pelvatix.ris_mobile.R
import com.pelvatix.ris_mobile.util.dpToPx

class EmptyView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    FrameLayout(context, attrs, defStyleAttr) {
    
    private val emptyText : TextView
    
    init {
        emptyText = TextView(context).apply {
            textSize = 13f
            setTextColor(ContextCompat.getColor(context,R.color.color_6D7382))
            // The gap between the top icon and the text is 25dp, converted to pixels for the
            // current screen.
            compoundDrawablePadding = 25.dpToPx().toInt()
            setCompoundDrawablesWithIntrinsicBounds(0,R.mipmap.icon_order_empty,0,0)
            gravity = Gravity.CENTER
        }
        addView(emptyText, LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT).apply {
            gravity = Gravity.CENTER
        })
    }
    
    fun setIcon(@DrawableRes icon : Int) : EmptyView {
        emptyText.setCompoundDrawablesWithIntrinsicBounds(0,icon,0,0)
        
        return this
    }
    
    fun setEmptyText(text : CharSequence) : EmptyView {
        emptyText.text = text
        
        return this
    }
}

/*
 * Centers a single text label with an icon above it as an empty-state placeholder. The text and
 * the icon can be replaced through chainable setters.
 */
package com.pelvatix.mdb_mall.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.FrameLayout
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import com.pelvatix.mdb_mall.R
import com.pelvatix.supplychain.util.ViewUtils

class EmptyView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {
    private val textView = TextView(context).apply {
        textSize = 13f
        setTextColor(ContextCompat.getColor(context, R.color.base_txt_list_title_new))
        // Sets the gap between the top icon and the text, converting 25 dp to pixels for the
        // device density.
        compoundDrawablePadding = ViewUtils.dp2px(context, 25f)
        setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.mall_ic_order_empty, 0, 0)
        gravity = Gravity.CENTER
    }

    init {
        addView(textView, LayoutParams(WRAP_CONTENT, WRAP_CONTENT).apply {
            gravity = Gravity.CENTER
        })
    }

    /**
     * Returns this so calls can chain, e.g. setEmptyText(...).setEmptyIcon(...).
     */
    fun setEmptyText(text: CharSequence): EmptyView {
        textView.text = text
        return this
    }

    fun setEmptyIcon(@DrawableRes icon: Int): EmptyView {
        // Replaces only the top drawable and leaves the other sides empty, as in the initial
        // setup.
        textView.setCompoundDrawablesWithIntrinsicBounds(0, icon, 0, 0)
        return this
    }
}

/*
 * A NumberPicker that restyles every EditText child it adds to itself: 19sp text in dark grey,
 * disabled and not focusable, so its value can only be changed by scrolling, not by typing.
 */
package com.pelvatix.ris_mobile.view.calendar

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.NumberPicker

class DateNumberPicker @kotlin.jvm.JvmOverloads constructor(
    context: Context?, attrs: AttributeSet? = null
) : NumberPicker(context, attrs) {

    private fun styleEditText(v: View) {
        if (v is EditText) {
            v.textSize = 19f
            v.setTextColor(Color.parseColor("#FF333333"))
            v.isEnabled = false
            v.isFocusable = false
        }
    }

    /**
     * Each overload adds the child through the superclass first and then styles it.
     */
    override fun addView(child: View) {
        super.addView(child)
        styleEditText(child)
    }

    override fun addView(child: View, index: Int) {
        super.addView(child, index)
        styleEditText(child)
    }

    override fun addView(child: View, index: Int, params: ViewGroup.LayoutParams) {
        super.addView(child, index, params)
        styleEditText(child)
    }

}

/*
 * Keeps the caret pinned to the end of the text and swallows rapid repeat taps, so editing can
 * happen only at the tail.
 */
package com.pelvatix.ris_mobile.view

import android.annotation.SuppressLint
import android.content.Context
import android.text.Editable
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.appcompat.widget.AppCompatEditText

class CodeEditText : AppCompatEditText{
    constructor(context: Context):super(context)
    constructor(context: Context, attrs: AttributeSet?):super(context,attrs)
    constructor(context: Context, attrs: AttributeSet?,defStyleAttr:Int):super(context,attrs,defStyleAttr)

    /**
     * 记录一次点击的时间
     */
    private var lastTouchTime = 0L

    override fun onSelectionChanged(selStart: Int, selEnd: Int) {
        super.onSelectionChanged(selStart, selEnd)
        // Any caret move or range selection is replaced by a caret after the last character.
        val text: Editable = this.getText()!!
        setSelection(text.length)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                val currentTimeMillis = System.currentTimeMillis()
                // A down event within 500 ms of the previous down is consumed without reaching the
                // base class. The time is still updated, so downs at 0, 300 and 700 ms let only
                // the first through.
                if (currentTimeMillis - lastTouchTime < 500) {
                    lastTouchTime = currentTimeMillis
                    return true
                }
                lastTouchTime = currentTimeMillis
            }
        }
        return super.onTouchEvent(event)
    }
}

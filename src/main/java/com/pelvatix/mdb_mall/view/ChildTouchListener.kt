/*
 * Turns a finger press and release into a click on the wrapped view without consuming the touch,
 * so the view's own handling of the event still runs.
 */
package com.pelvatix.mdb_mall.view

import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import kotlin.math.abs

class ChildTouchListener(private val view: View) : View.OnTouchListener {
    private var downX = 0f
    private var downY = 0f
    private var touchSlop =
        ViewConfiguration.get(view.context).scaledTouchSlop

    override fun onTouch(v: View, event: MotionEvent): Boolean {
        //获取到手指处于屏幕上的动作
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downX = event.x
                downY = event.y
            }
            MotionEvent.ACTION_UP -> {
                // Both offsets must stay strictly under the slop. With a slop of 24 px, a 10 px
                // drift clicks but a 24 px drift does not.
                if (abs(event.y - downY) < touchSlop && abs(event.x - downX) < touchSlop) {
                    view.performClick()
                }

            }
        }
        return false
    }

}

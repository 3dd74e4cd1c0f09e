/*
 * Hides the keyboard through InputMethodManager for a window token. handleTouch, fed an activity's
 * touch events, uses it when a press lands outside the focused EditText. hideKeyboard is an alias.
 */
package com.pelvatix.ris_mobile.util

import android.app.Activity
import android.content.Context
import android.graphics.Rect
import android.os.IBinder
import android.view.MotionEvent
import android.view.inputmethod.InputMethodManager
import android.widget.EditText

/**
 * Hides the soft keyboard after an input was taken.
 */
object SoftInputUtil {

    fun hideSoftInput(context: Context?, windowToken: IBinder?) {
        if (context == null || windowToken == null) {
            // A null context or a null token, as an unattached view gives, does nothing.
            return
        }
        val manager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // Flags 0 put no restriction on the hide.
        manager.hideSoftInputFromWindow(windowToken, 0)
    }

    fun hideKeyboard(context: Context?, windowToken: IBinder?) {
        hideSoftInput(context, windowToken)
    }

    /**
     * A touch outside the focused input field closes the keyboard.
     */
    fun handleTouch(activity: Activity, event: MotionEvent) {
        // Only the press is checked, so a drag or a lift does not hide the keyboard again.
        if (event.action != MotionEvent.ACTION_DOWN) {
            return
        }
        val focused = activity.currentFocus as? EditText ?: return
        val rect = Rect()
        focused.getGlobalVisibleRect(rect)
        if (!rect.contains(event.rawX.toInt(), event.rawY.toInt())) {
            focused.clearFocus()
            hideSoftInput(activity, focused.windowToken)
        }
    }
}

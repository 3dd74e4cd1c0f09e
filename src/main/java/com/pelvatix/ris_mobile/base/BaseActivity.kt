/*
 * Base for activities: it registers each one in App's activity list from onCreate to onDestroy,
 * logs both events by class name, and closes the soft keyboard when a finger lifts outside the
 * focused EditText.
 */
package com.pelvatix.ris_mobile.base

import android.content.res.Resources
import android.os.Bundle
import android.os.IBinder
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import com.pelvatix.ris_mobile.App
import timber.log.Timber

abstract class BaseActivity : AppCompatActivity() {

    /**
     * 收起键盘
     */
    private fun hideKeyboard(iBinder: IBinder?) {
        iBinder?.apply {
            val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(this, InputMethodManager.HIDE_NOT_ALWAYS)
        }
    }

    /**
     * 是否需要隐藏键盘
     */
    private fun isShouldHideKeyboard(v: View?, event: MotionEvent): Boolean {
        // Only a focused EditText can trigger hiding. The bounds are strict, so a touch exactly on
        // an edge counts as outside; for example, left 100 and width 200 give right 300, so x =
        // 300 hides the keyboard.
        if (v != null && (v is EditText)) {
            val l = intArrayOf(0, 0)
            v.getLocationInWindow(l)
            val left = l[0]
            val top = l[1]
            val bottom = top + v.height
            val right = left + v.width
            return !(event.x > left && event.x < right
                    && event.y > top && event.y < bottom)
        }
        return false
    }

    /**
     * A Resources.NotFoundException thrown while dispatching is logged, and the event is then
     * reported as not handled.
     */
    override fun dispatchTouchEvent(me: MotionEvent): Boolean {
        try {
            if (me.action == MotionEvent.ACTION_UP) {
                val v = currentFocus
                if (isShouldHideKeyboard(v, me)) {
                    hideKeyboard(v?.windowToken)
                }
            }
            return super.dispatchTouchEvent(me)
        } catch (e: Resources.NotFoundException) {
            Timber.e("exception====" + e.message)
        }
        return false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        App.addActivity(this)
        Timber.i("${this::class.java.simpleName} onCreate")
    }

    override fun onDestroy() {
        App.removeActivity(this)
        Timber.i("${this::class.java.simpleName} onDestroy")
        super.onDestroy()
    }

}

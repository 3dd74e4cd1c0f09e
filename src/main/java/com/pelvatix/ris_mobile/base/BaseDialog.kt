/*
 * Base dialog that feeds its own LifecycleRegistry from the dialog's callbacks and from the
 * hosting screen, so observers can tie their work to the dialog being shown. It also offers layout
 * helpers for a bottom-anchored or full-size window, an opt-in dismiss on touch for the decor
 * view, and keyboard hiding when a press lands outside the focused EditText.
 */
package com.pelvatix.ris_mobile.base

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.content.res.Resources
import android.os.Bundle
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import com.pelvatix.ris_mobile.R
import com.pelvatix.ris_mobile.util.screenHeight
import com.pelvatix.ris_mobile.util.screenWidth
import timber.log.Timber

/**
 * A dialog that is its own LifecycleOwner: observers see ON_START after onCreate and ON_STOP after
 * dismiss, and ON_DESTROY when the screen that shows it is destroyed.
 */
open class BaseDialog(context: Context, themeResId: Int = R.style.common_dialog) :
    Dialog(context, themeResId), LifecycleOwner {

    /**
     * Starts in INITIALIZED, moves to STARTED on create or start, goes back to CREATED on dismiss,
     * and reaches DESTROYED only through the host.
     */
    private var lifecycleRegistry = LifecycleRegistry(this)

    /**
     * Forwards only ON_DESTROY, and only when the context is itself a LifecycleOwner such as an
     * AppCompatActivity; with any other context the dialog's lifecycle never reaches DESTROYED.
     */
    init {
        (context as? LifecycleOwner)?.lifecycle?.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) lifecycleRegistry.handleLifecycleEvent(event)
        })
    }

    override fun getLifecycle(): Lifecycle {
        return lifecycleRegistry
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_START)
    }

    override fun onStart() {
        super.onStart()
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_START)
    }

    /**
     * 收起键盘
     */
    private fun hideKeyboard(iBinder: IBinder?) {
        iBinder?.apply {
            val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(this, InputMethodManager.HIDE_NOT_ALWAYS)
        }
    }

    /**
     * 是否需要隐藏键盘
     */
    private fun isShouldHideKeyboard(v: View?, event: MotionEvent): Boolean {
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

    private fun dispatchStop() {
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_STOP)
    }

    private fun onDecorTouch(v: View, event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_UP) {
            dismiss()
        }
        return true
    }

    /**
     * Stretches the window to full width with content height and pins it to the bottom; if the
     * window is null, nothing changes.
     */
    fun setWrapHeightBottom() {
        window?.apply {
            attributes = attributes.apply {
                width = MATCH_PARENT
                height = WRAP_CONTENT
                gravity = Gravity.BOTTOM
            }
        }
    }

    /**
     * Unlike BaseActivity, this checks ACTION_DOWN, so the keyboard closes as the press starts; a
     * NotFoundException is logged and the event is reported as unhandled.
     */
    override fun dispatchTouchEvent(me: MotionEvent): Boolean {
        try {
            if (me.action == MotionEvent.ACTION_DOWN) {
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

    fun setFullScreenLayout() {
        window?.apply {
            attributes = attributes.apply {
                width = screenWidth()
                height = screenHeight()
            }
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    protected fun bindTouchDismiss() {
        // The listener consumes each touch that reaches the decor view and dismisses the dialog on
        // ACTION_UP.
        window?.decorView?.setOnTouchListener { v, event ->
            onDecorTouch(v, event)
        }
    }

    override fun dismiss() {
        super.dismiss()
        // LifecycleRegistry has to be driven from the main thread, so a dismiss called on another
        // thread posts the ON_STOP there instead of sending it directly.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            Handler(Looper.getMainLooper()).post { dispatchStop() }
        } else {
            lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_STOP)
        }
    }

}

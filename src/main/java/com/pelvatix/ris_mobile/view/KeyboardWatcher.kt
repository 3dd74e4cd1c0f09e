/*
 * Registers itself on the root view's tree observer at construction and, on each layout pass,
 * measures the hidden strip below the visible window frame. Listeners hear only changes of state,
 * tracked in keyboardOpened, never repeated opens or closes.
 */
package com.pelvatix.ris_mobile.view

import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver

/**
 * Tells its listeners when the soft keyboard opens or closes, judged from how much of the root
 * view the keyboard covers (more than a quarter of the screen means open).
 */
class KeyboardWatcher(private val rootView: View) : ViewTreeObserver.OnGlobalLayoutListener {

    interface SoftKeyboardStateListener {
        fun onSoftKeyboardOpened(keyboardHeightInPx: Int)
        fun onSoftKeyboardClosed()
    }

    private val listeners = mutableListOf<SoftKeyboardStateListener>()

    /**
     * Starts closed, so a keyboard that is already open at attach is reported on the first layout.
     */
    private var keyboardOpened = false

    init {
        rootView.viewTreeObserver.addOnGlobalLayoutListener(this)
    }

    override fun onGlobalLayout() {
        val visible = Rect()
        rootView.getWindowVisibleDisplayFrame(visible)
        val screenHeight = rootView.rootView.height
        // For example, a root 2000 px high with a visible bottom of 1200 gives 800. That is above
        // the 500 threshold, so the keyboard counts as open.
        val keyboardHeight = screenHeight - visible.bottom
        if (!keyboardOpened && keyboardHeight > screenHeight / 4) {
            keyboardOpened = true
            // Listeners are called on a copy, so one may remove itself while being called.
            listeners.toList().forEach { it.onSoftKeyboardOpened(keyboardHeight) }
        } else if (keyboardOpened && keyboardHeight <= screenHeight / 4) {
            keyboardOpened = false
            listeners.toList().forEach { it.onSoftKeyboardClosed() }
        }
    }

    fun addSoftKeyboardStateListener(listener: SoftKeyboardStateListener) {
        listeners.add(listener)
    }

    /**
     * The last listener to go also stops the watching.
     */
    fun removeSoftKeyboardStateListener(listener: SoftKeyboardStateListener) {
        listeners.remove(listener)
        if (listeners.isEmpty()) {
            rootView.viewTreeObserver.removeOnGlobalLayoutListener(this)
        }
    }
}

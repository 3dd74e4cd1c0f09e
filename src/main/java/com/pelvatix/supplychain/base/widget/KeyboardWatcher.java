/*
 * Listens to every global layout of a root view and compares the root's height with the bottom of
 * the window's visible frame, taking the gap as the keyboard height. Listeners hear only the
 * changes between open and closed, tracked in keyboardOpened, which starts closed. Creating the
 * watcher registers it at once, and removing the last listener unregisters it.
 */
package com.pelvatix.supplychain.base.widget;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import java.util.ArrayList;
import java.util.List;

/**
 * Tells its listeners when the soft keyboard opens or closes, judged from how much of the root
 * view the keyboard covers (more than a quarter of the screen means open).
 */
public class KeyboardWatcher implements ViewTreeObserver.OnGlobalLayoutListener {

    public interface SoftKeyboardStateListener {
        void onSoftKeyboardOpened(int keyboardHeightInPx);

        void onSoftKeyboardClosed();
    }

    private final View rootView;
    private final List<SoftKeyboardStateListener> listeners = new ArrayList<>();
    private boolean keyboardOpened;

    public KeyboardWatcher(View rootView) {
        this.rootView = rootView;
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    @Override
    public void onGlobalLayout() {
        Rect visible = new Rect();
        rootView.getWindowVisibleDisplayFrame(visible);
        int screenHeight = rootView.getRootView().getHeight();
        // For example, a root height of 2000 and a visible bottom of 1200 give 800, which is above
        // 2000/4 = 500, so the keyboard counts as open.
        int keyboardHeight = screenHeight - visible.bottom;
        if (!keyboardOpened && keyboardHeight > screenHeight / 4) {
            keyboardOpened = true;
            // Listeners are called on a copy, so one may remove itself during the callback.
            for (SoftKeyboardStateListener listener : new ArrayList<>(listeners)) listener.onSoftKeyboardOpened(keyboardHeight);
        } else if (keyboardOpened && keyboardHeight <= screenHeight / 4) {
            keyboardOpened = false;
            for (SoftKeyboardStateListener listener : new ArrayList<>(listeners)) listener.onSoftKeyboardClosed();
        }
    }

    public void addSoftKeyboardStateListener(SoftKeyboardStateListener listener) {
        listeners.add(listener);
    }

    /**
     * The last listener to go also stops the watching.
     */
    public void removeSoftKeyboardStateListener(SoftKeyboardStateListener listener) {
        listeners.remove(listener);
        // After this the watcher hears no more layouts, so a listener added later gets no calls.
        if (listeners.isEmpty()) rootView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
    }
}

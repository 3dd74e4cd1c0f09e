/*
 * Wraps one view and fades it from transparent to opaque over 300 ms each time start is called.
 */
package com.pelvatix.supplychain.mendianbao.home.summary;

import android.animation.ObjectAnimator;
import android.view.View;

/**
 * Fades a newly added summary card in.
 */
public class SummaryViewAnimator {
    private static final long DURATION = 300;

    private final View view;

    public SummaryViewAnimator(View view) {
        this.view = view;
    }

    public void start() {
        // Alpha is set to 0 first so the view never shows at full opacity before the animator's
        // first frame.
        view.setAlpha(0f);
        ObjectAnimator.ofFloat(view, View.ALPHA, 0f, 1f).setDuration(DURATION).start();
    }
}

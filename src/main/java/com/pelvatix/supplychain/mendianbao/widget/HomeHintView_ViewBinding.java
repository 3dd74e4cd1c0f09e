/*
 * Connects the iv_cancel view inside a HomeHintView to that dialog's onViewClicked method, and
 * undoes the connection on unbind. The two-argument constructor looks up the view, failing if it
 * is missing, and installs a debounced click listener. unbind clears the target and the listener,
 * and a second call throws.
 */
package com.pelvatix.supplychain.mendianbao.widget;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvatix.supplychain.mendianbao.R;

public class HomeHintView_ViewBinding implements Unbinder {
    private HomeHintView target;

    private View viewIvCancel;

    @UiThread
    public HomeHintView_ViewBinding(HomeHintView target) {
        // Searches for the view under the dialog window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public HomeHintView_ViewBinding(final HomeHintView target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if iv_cancel is absent; the description text names the method,
        // for the error message.
        view = Utils.findRequiredView(source, R.id.iv_cancel, "method 'onViewClicked'");
        viewIvCancel = view;
        // The debouncing listener drops taps that arrive while an earlier click is still pending,
        // so rapid taps cause one call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // target doubles as the bound flag, so unbinding twice fails fast.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        target = null;

        viewIvCancel.setOnClickListener(null);
        viewIvCancel = null;
    }
}

/*
 * Binds a TipsDialog's title, message, three button views and button row to its fields, and routes
 * clicks on the buttons to onViewClicked. The two-argument constructor is the one
 * ButterKnife.bind(target, view) reaches when the dialog binds its inflated layout. unbind
 * reverses every field assignment and listener, and may run only once.
 */
package com.pelvatix.supplychain.base.dialog;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvatix.supplychain.base.R;

public class TipsDialog_ViewBinding implements Unbinder {
    private TipsDialog target;

    private View verifyV2View;

    private View cancelView;

    private View verifyView;

    @UiThread
    public TipsDialog_ViewBinding(TipsDialog target) {
        // Uses the dialog window's whole decor view as the root for the lookups.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TipsDialog_ViewBinding(final TipsDialog target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws if the id is absent from the layout or has the wrong type;
        // the quoted text names the field in that error.
        target.mTxtTitle = Utils.findRequiredViewAsType(source, R.id.dialog_title, "field 'mTxtTitle'", TextView.class);
        target.mTxtMsg = Utils.findRequiredViewAsType(source, R.id.dialog_msg, "field 'mTxtMsg'", TextView.class);
        view = Utils.findRequiredView(source, R.id.dialog_verify_v2, "field 'mTxtVerifyV2' and method 'onViewClicked'");
        target.mTxtVerifyV2 = Utils.castView(view, R.id.dialog_verify_v2, "field 'mTxtVerifyV2'", TextView.class);
        verifyV2View = view;
        // The debouncing listener ignores repeat clicks that arrive before the previous one has
        // been handled, so a quick double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.dialog_cancel, "field 'mTxtCancel' and method 'onViewClicked'");
        target.mTxtCancel = Utils.castView(view, R.id.dialog_cancel, "field 'mTxtCancel'", TextView.class);
        cancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.dialog_verify, "field 'mTxtVerify' and method 'onViewClicked'");
        target.mTxtVerify = Utils.castView(view, R.id.dialog_verify, "field 'mTxtVerify'", TextView.class);
        verifyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.mButtonParent = Utils.findRequiredViewAsType(source, R.id.dialog_button_parent, "field 'mButtonParent'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TipsDialog target = this.target;
        // A second unbind fails here, which is why TipsDialog.dismiss clears its Unbinder after
        // the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTxtTitle = null;
        target.mTxtMsg = null;
        target.mTxtVerifyV2 = null;
        target.mTxtCancel = null;
        target.mTxtVerify = null;
        target.mButtonParent = null;

        // Clearing the listeners drops their reference to the dialog, which they hold through the
        // captured target.
        verifyV2View.setOnClickListener(null);
        verifyV2View = null;
        cancelView.setOnClickListener(null);
        cancelView = null;
        verifyView.setOnClickListener(null);
        verifyView = null;
    }
}

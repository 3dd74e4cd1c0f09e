/*
 * ButterKnife binding for the success fragment. The constructor finds the left, cancel and commit
 * views in the source layout. On each one it sets a debouncing click listener that forwards the
 * clicked view to the fragment's onViewClicked. No fragment fields are assigned, so these three
 * views are kept here only so their listeners can be detached. unbind clears the target first and
 * throws on a second call. It then removes each listener and drops the view references.
 */
package com.pelvatix.supplychain.mendianbao.standardmain.order.voucherflow.cart;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvatix.supplychain.mendianbao.R;

public class PurchaseCartSuccessFragment_ViewBinding implements Unbinder {
    private PurchaseCartSuccessFragment target;

    private View viewLeft;
    private View viewCancel;
    private View viewCommit;

    @UiThread
    public PurchaseCartSuccessFragment_ViewBinding(final PurchaseCartSuccessFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent and quotes the description string in the
        // error, so all three ids must exist in the inflated layout.
        view = Utils.findRequiredView(source, R.id.btn_left, "method 'onViewClicked'");
        viewLeft = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View view2;
        view2 = Utils.findRequiredView(source, R.id.txt_cancel, "method 'onViewClicked'");
        viewCancel = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View view3;
        view3 = Utils.findRequiredView(source, R.id.txt_commit, "method 'onViewClicked'");
        viewCommit = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        PurchaseCartSuccessFragment target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");

        this.target = null;


        viewLeft.setOnClickListener(null);
        viewLeft = null;
        viewCancel.setOnClickListener(null);
        viewCancel = null;
        viewCommit.setOnClickListener(null);
        viewCommit = null;
    }
}

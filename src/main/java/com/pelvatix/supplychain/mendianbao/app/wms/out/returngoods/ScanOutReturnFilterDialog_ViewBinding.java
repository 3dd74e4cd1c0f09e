/*
 * ButterKnife binding for ScanOutReturnFilterDialog. The constructor looks up each view in the
 * given root, assigns the dialog's fields, and routes the four clickable views to onViewClicked
 * through debouncing listeners. unbind reverses this once, nulling the fields and detaching the
 * listeners.
 */
package com.pelvatix.supplychain.mendianbao.app.wms.out.returngoods;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvatix.supplychain.mendianbao.R;

public class ScanOutReturnFilterDialog_ViewBinding implements Unbinder {
    private ScanOutReturnFilterDialog dialog;

    private View dateView;
    private View warehouseView;
    private View resetView;
    private View okView;

    @UiThread
    public ScanOutReturnFilterDialog_ViewBinding(ScanOutReturnFilterDialog dialog) {
        // Uses the window's decor view as the search root, so the dialog's window must already
        // exist and hold the content.
        this(dialog, dialog.getWindow().getDecorView());
    }

    @UiThread
    public ScanOutReturnFilterDialog_ViewBinding(ScanOutReturnFilterDialog target, View source) {
        this.dialog = target;
        View view;

        // findRequiredView throws when the id is missing, naming the field and method in its
        // message, so a layout without txt_date fails at bind time.
        view = Utils.findRequiredView(source, R.id.txt_date, "field 'mTxtDate' and method 'onViewClicked'");
        target.mTxtDate = Utils.castView(view, R.id.txt_date, "field 'mTxtDate'", TextView.class);
        dateView = view;
        // DebouncingOnClickListener drops extra clicks until its posted re-enable runs on the main
        // thread, so a quick double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });

        view = Utils.findRequiredView(source, R.id.txt_warehouse, "field 'mTxtWarehouse' and method 'onViewClicked'");
        target.mTxtWarehouse = Utils.castView(view, R.id.txt_warehouse, "field 'mTxtWarehouse'", TextView.class);
        warehouseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });

        // The radio buttons are only assigned, with no listeners; getBillStatuses reads their
        // checked state later.
        target.mRbAll = Utils.findRequiredViewAsType(source, R.id.rb_all, "field 'mRbAll'", RadioButton.class);
        target.mRb25 = Utils.findRequiredViewAsType(source, R.id.rb_25, "field 'mRb25'", RadioButton.class);
        target.mRb20 = Utils.findRequiredViewAsType(source, R.id.rb_20, "field 'mRb20'", RadioButton.class);

        // Reset and OK have no fields, so only their views are kept, for unbind to detach.
        view = Utils.findRequiredView(source, R.id.txt_reset_select, "method 'onViewClicked'");
        resetView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });

        view = Utils.findRequiredView(source, R.id.txt_ok_select, "method 'onViewClicked'");
        okView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ScanOutReturnFilterDialog target = this.dialog;
        if (target == null) {
            // A second unbind throws, since dialog was set to null by the first.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.dialog = null;

        target.mTxtDate = null;
        target.mTxtWarehouse = null;
        target.mRbAll = null;
        target.mRb25 = null;
        target.mRb20 = null;

        // Removing the listeners drops the views' references to the dialog held through the
        // anonymous listener classes.
        dateView.setOnClickListener(null);
        dateView = null;
        warehouseView.setOnClickListener(null);
        warehouseView = null;
        resetView.setOnClickListener(null);
        resetView = null;
        okView.setOnClickListener(null);
        okView = null;
    }
}

/*
 * ButterKnife binding for ScanDialog. The constructor looks up the scanner, container and title
 * views by id, assigns them to the dialog's fields, and wires the close image to onViewClicked.
 * unbind() undoes both.
 */
package com.pelvatix.supplychain.mendianbao.dialog.scan;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvatix.supplychain.mendianbao.R;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;

public class ScanDialog_ViewBinding implements Unbinder {
    private ScanDialog target;

    private View imgCloseView;

    @UiThread
    public ScanDialog_ViewBinding(ScanDialog target) {
        // With no explicit source, views are searched for in the dialog window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ScanDialog_ViewBinding(final ScanDialog target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing or has another type, so a layout
        // lacking any of these views fails at bind time.
        target.barcodeView = Utils.findRequiredViewAsType(source, R.id.zxing_barcode_scanner, "field 'barcodeView'", DecoratedBarcodeView.class);
        target.llayout = Utils.findRequiredViewAsType(source, R.id.llayout, "field 'llayout'", ConstraintLayout.class);
        target.txt_title = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txt_title'", TextView.class);
        view = Utils.findRequiredView(source, R.id.img_close, "method 'onViewClicked'");
        imgCloseView = view;
        // Debouncing drops a click that arrives right after another one, so a double tap closes
        // the dialog only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ScanDialog target = this.target;
        // Clearing target before the fields makes a second unbind throw.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.barcodeView = null;
        target.llayout = null;
        target.txt_title = null;

        // Removing the listener keeps the close view from holding a reference back to the dialog.
        imgCloseView.setOnClickListener(null);
        imgCloseView = null;
    }
}

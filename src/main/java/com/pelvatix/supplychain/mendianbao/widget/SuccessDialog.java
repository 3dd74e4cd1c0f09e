/*
 * Shows a fixed success layout as a dialog: each constructor passes its arguments straight to
 * BaseDialog, and onCreateView only inflates success_dialog with no root and no bindings.
 */
package com.pelvatix.supplychain.mendianbao.widget;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelvatix.supplychain.base.dialog.BaseDialog;
import com.pelvatix.supplychain.mendianbao.R;

public class SuccessDialog extends BaseDialog {

    public SuccessDialog(@NonNull Activity activity) {
        super(activity);
    }

    public SuccessDialog(@NonNull Activity activity, int themeResId) {
        super(activity, themeResId);
    }

    public SuccessDialog(@NonNull Activity activity, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(activity, cancelable, cancelListener);
    }

    @Override
    public View onCreateView(LayoutInflater inflater) {
        // Inflated without a parent, so BaseDialog decides how the view is attached.
        return inflater.inflate(R.layout.success_dialog, null);
    }
}

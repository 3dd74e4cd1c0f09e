/*
 * Keeps one dialog and the activity it was built on. show reuses the dialog for the same activity;
 * for another activity it first dismisses and forgets the old dialog, then builds a new one.
 * dismiss always clears both fields, so the next show starts fresh. The dialog cannot be cancelled
 * by back or outside taps, so only dismiss closes it.
 */
package com.pelvatix.supplychain.base.widget;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import com.pelvatix.supplychain.base.R;

/**
 * The one loading dialog of the app ("加载中…"): shown over the screen that asks for it, closed
 * by dismiss. Showing it on another screen moves it there.
 */
public class Loading {
    private static final Loading INSTANCE = new Loading();

    private Dialog mDialog;
    private Activity mActivity;

    private Loading() {
    }

    public static Loading instance() {
        return INSTANCE;
    }

    public void show(Activity activity) {
        // A null or finishing activity is ignored, and any dialog already shown stays as it is.
        if (activity == null || activity.isFinishing()) return;
        // On the same screen the existing dialog is shown again if hidden, without being rebuilt.
        if (mDialog != null && mActivity == activity) {
            if (!mDialog.isShowing()) mDialog.show();
            return;
        }
        dismiss();
        mActivity = activity;
        mDialog = new Dialog(activity, R.style.BaseLoading);
        mDialog.setContentView(View.inflate(activity, R.layout.base_dialog_loading, null));
        mDialog.setCancelable(false);
        mDialog.setCanceledOnTouchOutside(false);
        mDialog.show();
    }

    public boolean isShowing() {
        return mDialog != null && mDialog.isShowing();
    }

    public void dismiss() {
        if (mDialog != null && mDialog.isShowing()) {
            try {
                mDialog.dismiss();
            } catch (IllegalArgumentException | IllegalStateException e) {
                // the screen's window has already gone, and the dialog with it
            }
        }
        // Cleared even when the dialog was not showing or its dismiss failed, which also lets go
        // of the activity.
        mDialog = null;
        mActivity = null;
    }

    /**
     * Closes the dialog only when it belongs to this screen, e.g. as the screen goes away.
     */
    public void dismiss(Activity activity) {
        if (mActivity == activity) dismiss();
    }
}

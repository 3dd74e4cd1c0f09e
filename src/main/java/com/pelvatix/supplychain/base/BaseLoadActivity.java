/*
 * Implements the load-view callbacks for a screen: a shared Loading dialog, toasts, and a
 * TipsDialog for a UseCaseException. isActive gates both dialogs. onDestroy releases the loading
 * dialog tied to this activity before the activity itself is torn down.
 */
package com.pelvatix.supplychain.base;

import androidx.lifecycle.LifecycleOwner;

import com.pelvatix.supplychain.base.dialog.TipsDialog;
import com.pelvatix.supplychain.base.widget.Loading;
import com.pelvatix.supplychain.util.ToastUtils;

/**
 * A screen that loads: shows the loading dialog while its presenter works, toasts, and the error
 * dialog of a failed use case.
 */
public abstract class BaseLoadActivity extends BaseActivity implements ILoadView {

    @Override
    public void showLoading() {
        // A finishing or destroyed activity cannot host a dialog window, so the request is
        // dropped.
        if (isActive()) Loading.instance().show(this);
    }

    @Override
    public void hideLoading() {
        Loading.instance().dismiss();
    }

    /**
     * The error's code is the title and its message the text; the dialog can be cancelled only
     * when the error carries no action, and its button runs the action after closing.
     */
    @Override
    public void showDialog(UseCaseException e) {
        if (!isActive()) return;
        TipsDialog.newBuilder(this)
                .setTitle(e.getCode())
                .setMessage(e.getMsg())
                .setCancelable(e.getAction() == null)
                .setButton((dialog, which) -> {
                    dialog.dismiss();
                    // The dialog is closed before the action runs, so an action that opens another
                    // screen or dialog does not stack on top of this one.
                    if (e.getAction() != null) e.getAction().onFunc();
                }, "知道了")
                .create()
                .show();
    }

    @Override
    public void showToast(String msg) {
        ToastUtils.showToast(this, msg);
    }

    @Override
    public boolean isActive() {
        // Both states count, because isFinishing turns true before onDestroy and isDestroyed only
        // after it.
        return !isFinishing() && !isDestroyed();
    }

    @Override
    public LifecycleOwner getOwner() {
        return this;
    }

    @Override
    protected void onDestroy() {
        // Called before super.onDestroy, so the loading dialog bound to this activity is released
        // while the activity is still valid.
        Loading.instance().dismiss(this);
        super.onDestroy();
    }
}

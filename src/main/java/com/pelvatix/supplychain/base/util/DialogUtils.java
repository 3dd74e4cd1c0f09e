/*
 * Shows a tips dialog with a title, a message and one button whose listener the caller supplies,
 * and returns it already shown. The two methods differ only in whether back or an outside touch
 * can dismiss it.
 */
package com.pelvatix.supplychain.base.util;

import android.app.Activity;
import android.content.Context;

import com.pelvatix.supplychain.base.dialog.TipsDialog;

/**
 * A tips dialog with one button that cannot be dismissed without it, e.g. "无权限".
 */
public class DialogUtils {
    private DialogUtils() {
    }

    public static TipsDialog showDialog(Context context, String title, String message, String button,
                                        TipsDialog.OnClickListener listener) {
        // The context is cast to Activity, so any other context throws ClassCastException.
        TipsDialog dialog = TipsDialog.newBuilder((Activity) context)
                .setTitle(title)
                .setMessage(message)
                .setCancelable(false)
                .setButton(listener, button)
                .create();
        dialog.show();
        return dialog;
    }

    /**
     * As showDialog, but the dialog can also be dismissed by back or a touch outside.
     */
    public static TipsDialog showCancelDialog(Context context, String title, String message, String button,
                                              TipsDialog.OnClickListener listener) {
        TipsDialog dialog = TipsDialog.newBuilder((Activity) context)
                .setTitle(title)
                .setMessage(message)
                .setCancelable(true)
                .setButton(listener, button)
                .create();
        dialog.show();
        return dialog;
    }
}

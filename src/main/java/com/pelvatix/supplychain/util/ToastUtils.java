/*
 * Every public method passes its arguments unchanged to showToast. showToast drops a null context
 * or an empty message and otherwise shows a short toast. The protected constructor lets a subclass
 * exist while nothing outside creates an instance.
 */
package com.pelvatix.supplychain.util;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

/**
 * Short toasts on the application context. Warning, error and success toasts differ only in the
 * name the caller uses; an empty message shows nothing.
 */
public class ToastUtils {
    protected ToastUtils() {
    }

    public static void showToast(Context context, String msg) {
        // TextUtils.isEmpty covers both null and "", so neither reaches Toast.
        if (context == null || TextUtils.isEmpty(msg)) return;
        // The toast is tied to the application context rather than the one passed in, which may be
        // an activity. When the application context is null, the passed context is used instead.
        Context app = context.getApplicationContext() == null ? context : context.getApplicationContext();
        Toast.makeText(app, msg, Toast.LENGTH_SHORT).show();
    }

    public static void show(Context context, String msg) {
        showToast(context, msg);
    }

    public static void showShort(Context context, String msg) {
        showToast(context, msg);
    }

    public static void showMessage(Context context, String msg) {
        showToast(context, msg);
    }

    public static void showToastMessage(Context context, String msg) {
        showToast(context, msg);
    }

    public static void showHint(Context context, String msg) {
        showToast(context, msg);
    }

    public static void showWarning(Context context, String msg) {
        showToast(context, msg);
    }

    public static void showWarningToast(Context context, String msg) {
        showToast(context, msg);
    }

    public static void showError(Context context, String msg) {
        showToast(context, msg);
    }

    public static void showSuccess(Context context, String msg) {
        showToast(context, msg);
    }
}

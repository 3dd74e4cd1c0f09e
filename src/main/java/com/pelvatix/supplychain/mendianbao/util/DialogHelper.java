/*
 * Wraps TipsDialog's builder into one call that builds, shows and returns a single-button dialog.
 */
package com.pelvatix.supplychain.mendianbao.util;

import android.app.Activity;

import com.pelvatix.supplychain.base.dialog.TipsDialog;

/**
 * 提示框的简便写法。
 */
public class DialogHelper {

    /**
     * 显示一个带标题、内容和一个按钮的提示框，按钮点击交给 listener。
     */
    public static TipsDialog showDialog(Activity activity, String title, String message, String button,
                                        TipsDialog.OnClickListener listener) {
        TipsDialog dialog = TipsDialog.newBuilder(activity)
                .setTitle(title)
                .setMessage(message)
                .setButton(listener, button)
                .create();
        dialog.show();
        // The dialog is returned already shown, so callers can keep it to dismiss later.
        return dialog;
    }
}

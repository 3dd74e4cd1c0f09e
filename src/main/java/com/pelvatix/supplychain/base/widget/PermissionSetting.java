/*
 * Shows a non-cancelable dialog naming the runtime permissions that keep being denied, and on
 * confirm opens the app's permission settings screen through AndPermission. The permission list is
 * turned into readable names and joined one per line into a string resource.
 */
package com.pelvatix.supplychain.base.widget;

import android.app.AlertDialog;
import android.content.Context;
import android.text.TextUtils;

import com.pelvatix.supplychain.base.R;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.runtime.Permission;
import com.yanzhenjie.permission.runtime.setting.SettingRequest;

import java.util.List;

public final class PermissionSetting {

    /**
     * Request code handed to the settings request when the screen is opened.
     */
    private static final int REQUEST_CODE_SETTING = 1;

    private final Context mContext;

    public PermissionSetting(Context context) {
        mContext = context;
    }

    public void showSetting(List<String> permissions) {
        // Converts raw permission strings into display names for the message.
        List<String> permissionNames = Permission.transformText(mContext, permissions);
        String message = mContext.getString(R.string.base_message_permission_always_failed,
                TextUtils.join("\n", permissionNames));

        // Cancel only closes the dialog; confirm opens the app's permission settings.
        final SettingRequest settingRequest = AndPermission.with(mContext).runtime().setting();
        new AlertDialog.Builder(mContext)
                .setCancelable(false)
                .setTitle("提示")
                .setMessage(message)
                .setNegativeButton("取消", (dialog, which) -> dialog.dismiss())
                .setPositiveButton("确定", (dialog, which) -> settingRequest.start(REQUEST_CODE_SETTING))
                .create()
                .show();
    }
}

package com.pelvatix.supplychain.base.widget;

import android.app.AlertDialog;
import android.content.Context;
import android.text.TextUtils;

import com.pelvatix.supplychain.base.R;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Permission;
import com.yanzhenjie.permission.SettingService;

import java.util.List;

/**
 * Shows a non-cancelable dialog sending the user to the app settings screen for permissions that
 * were denied permanently.
 */
public final class PermissionSetting {

    private final Context mContext;

    public PermissionSetting(Context context) {
        mContext = context;
    }

    public void showSetting(List<String> permissions) {
        List<String> permissionNames = Permission.transformText(mContext, permissions);
        String message = mContext.getString(R.string.base_message_permission_always_failed,
                TextUtils.join("\n", permissionNames));

        // Every dialog path ends in cancel or execute on the setting service, so the pending
        // permission request is always resolved.
        final SettingService settingService = AndPermission.permissionSetting(mContext);
        new AlertDialog.Builder(mContext)
                .setCancelable(false)
                .setTitle("提示")
                .setMessage(message)
                .setNegativeButton("取消", (dialog, which) -> settingService.cancel())
                .setPositiveButton("确定", (dialog, which) -> settingService.execute())
                .create()
                .show();
    }
}

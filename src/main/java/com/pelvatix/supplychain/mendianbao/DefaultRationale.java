/*
 * Explains a runtime permission request before it is made. The permission ids are turned into
 * readable names and listed one per line in a dialog, and the user's choice either resumes the
 * request through the executor or cancels it.
 */
package com.pelvatix.supplychain.mendianbao;

import android.app.AlertDialog;
import android.content.Context;
import android.text.TextUtils;

import com.yanzhenjie.permission.runtime.Permission;
import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.RequestExecutor;

import java.util.List;

/**
 * 申请权限前的说明：列出要申请的权限，用户选择继续或取消。
 */
public final class DefaultRationale implements Rationale<List<String>> {

    @Override
    public void showRationale(Context context, List<String> permissions, final RequestExecutor executor) {
        List<String> permissionNames = Permission.transformText(context, permissions);
        String message = "需要以下权限才能继续使用：\n" + TextUtils.join("\n", permissionNames);

        // Both buttons resolve the request, so the pending permission request never hangs.
        new AlertDialog.Builder(context)
                .setCancelable(false)
                .setTitle("提示")
                .setMessage(message)
                .setPositiveButton("继续", (dialog, which) -> executor.execute())
                .setNegativeButton("取消", (dialog, which) -> executor.cancel())
                .show();
    }
}

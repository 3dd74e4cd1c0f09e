/*
 * Downloads a URL into the public Downloads folder through the system DownloadManager. download()
 * asks for storage write permission. Once it is granted, startDownload builds the request, takes a
 * file name from the Content-Disposition value or guesses one, enqueues the request and registers
 * a completion receiver. The receiver matches the broadcast against its own download ID, shows a
 * toast when the file URI exists, and unregisters itself. The activity is held weakly, and each
 * step returns quietly if it is gone.
 */
package com.pelvatix.supplychain.mendianbao.app.personal.qa;

import android.Manifest;
import android.app.Activity;
import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.URLUtil;

import com.pelvatix.supplychain.mendianbao.DefaultRationale;
import com.pelvatix.supplychain.util.CommonUitls;
import com.pelvatix.supplychain.util.ToastUtils;
import com.yanzhenjie.permission.AndPermission;

import java.lang.ref.WeakReference;

public class DownloadUtil {

    /**
     * Set again by DownloadCompleteReceiver's constructor to the same activity that startDownload
     * passes in.
     */
    private WeakReference<Activity> activityRef;
    private String contentDisposition;
    private String mimeType;
    private String url;

    public DownloadUtil(Activity activity, String url, String contentDisposition, String mimeType) {
        this.activityRef = new WeakReference<>(activity);
        this.url = url;
        this.contentDisposition = contentDisposition;
        this.mimeType = mimeType;
    }

    /**
     * Runs runnable when the request ends with a non-empty granted list. A plain denial asks again
     * by calling itself with the same arguments. A permanent denial finishes the activity, so the
     * download never starts.
     */
    private void requestPermission(Activity activity, String[] permissions, Runnable runnable) {
        AndPermission.with(activity)
                .runtime()
                .permission(permissions)
                .rationale(new DefaultRationale())
                .onDenied(list -> {
                    if (AndPermission.hasAlwaysDeniedPermission(activity, list)) {
                        // 对用户而言，拒绝权限则是无法继续使用功能，只好关闭页面，或者通过某些交互，重新引导用户授权
                        activity.finish();
                    } else {
                        // 使用递归的方式，反复向用户申请权限
                        requestPermission(activity, permissions, runnable);
                    }
                })
                .onGranted(list -> {
                    if (!CommonUitls.isCollectionEmpty(list)) {
                        runnable.run();
                    }
                }).start();
    }

    /**
     * Handles DOWNLOAD_COMPLETE for one enqueued download only, and compares the broadcast's ID
     * with the one it was built for.
     */
    private class DownloadCompleteReceiver extends BroadcastReceiver {
        private long downloadId;

        public DownloadCompleteReceiver(Activity activity, long downloadId) {
            DownloadUtil.this.activityRef = new WeakReference<>(activity);
            this.downloadId = downloadId;
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            Activity activity = DownloadUtil.this.activityRef.get();

            // If the activity is gone, this returns without unregistering.
            if (activity == null) return;

            String action = intent != null ? intent.getAction() : null;

            if (DownloadManager.ACTION_DOWNLOAD_COMPLETE.equals(action)) {
                // The default of -1 applies when the extra is missing, and it never equals an ID
                // returned by enqueue.
                long id = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1L);

                Log.d("downloadId", String.valueOf(id));

                // Returns before unregistering, so the receiver keeps waiting for its own ID.
                if (downloadId != id) return;

                DownloadManager downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
                if (downloadManager == null) return;

                String mimeType = downloadManager.getMimeTypeForDownloadedFile(id);
                TextUtils.isEmpty(mimeType);

                Uri downloadedPackageUri = downloadManager.getUriForDownloadedFile(id);
                // A null URI means the file is not available, so no toast is shown, but the
                // receiver still unregisters below.
                if (downloadedPackageUri != null) {
                    ToastUtils.showToast(activity, "下载完成，请到文件管理中的系统下载目录查看");
                }
            }

            // Reached for the matching ID, or for an intent with another action; removing the
            // receiver makes it fire only once.
            activity.unregisterReceiver(this);
        }
    }

    private void startDownload() {

        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
        request.allowScanningByMediaScanner();
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE);
        // No metered connection is used, even though NETWORK_MOBILE is allowed below.
        request.setAllowedOverMetered(false);
        request.setVisibleInDownloadsUi(true);
        request.setAllowedOverRoaming(true);
        request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_MOBILE | DownloadManager.Request.NETWORK_WIFI);

        String fileName = "";

        if (!TextUtils.isEmpty(contentDisposition)) {
            // The name is the text after the last "="; for example, "attachment;
            // filename=report.pdf" gives "report.pdf".
            String fileNames[] = contentDisposition.split("=");

            if (fileNames.length > 0)
                fileName = fileNames[fileNames.length - 1];

            // Only the last path segment is kept, so the file always lands in the downloads folder.
            fileName = fileName.substring(Math.max(fileName.lastIndexOf('/'), fileName.lastIndexOf('\\')) + 1);
            // "." and ".." are cleared, so they fall through to the guessed name below.
            if (".".equals(fileName) || "..".equals(fileName))
                fileName = "";
        }

        if (TextUtils.isEmpty(fileName))
            fileName = URLUtil.guessFileName(url, contentDisposition, mimeType);

        // The request is built before the activity check; if the activity is gone, it is never
        // enqueued.
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName);

        Activity activity = activityRef.get();
        if (activity == null) return;

        DownloadManager downloadManager = (DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE);
        if (downloadManager != null) {
            // enqueue returns the ID that the completion broadcast carries, and the receiver is
            // keyed to that ID.
            long downloadId = downloadManager.enqueue(request);

            Log.d("downloadId", String.valueOf(downloadId));

            DownloadCompleteReceiver receiver = new DownloadCompleteReceiver(activity, downloadId);

            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction(DownloadManager.ACTION_DOWNLOAD_COMPLETE);

            // Registered on this activity, and the receiver unregisters itself from the same
            // activity after handling.
            activity.registerReceiver(receiver, intentFilter);
        }
    }

    /**
     * Entry point; the download starts only after permission is granted, which may take repeated
     * prompts.
     */
    public void download() {
        String[] permissions = new String[] {
                Manifest.permission.WRITE_EXTERNAL_STORAGE
        };

        Activity activity = activityRef.get();
        if (activity == null) return;

        requestPermission(activity, permissions, () -> {
            this.startDownload();
        });
    }
}

/*
 * Downloads an update plugin APK and installs it through RePlugin, using one eagerly created
 * instance. startPluginDownload logs and starts UpgradePluginService with the plugin info as an
 * extra. downloadPlugin stores that info and downloads the APK into the download directory with
 * okdownload. It passes each callback on to downloadListener when one is set, and on completion
 * installs and preloads the file. An error end restarts the service until retryCount reaches
 * three. The constructor prepares a notification channel and builder, and bindNotificationIntent
 * points the notification's tap action at UpgradeReceiver.
 */
package com.pelvatix.supplychain.mendianbao.manager;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;

import com.pelvatix.supplychain.base.GlobalPreference;
import com.pelvatix.supplychain.base.util.ElkLog;
import com.pelvatix.supplychain.base.util.OperationLog;
import com.pelvatix.supplychain.mendianbao.R;
import com.pelvatix.supplychain.mendianbao.model.UpdatePluginInfo;
import com.pelvatix.supplychain.mendianbao.receiver.UpgradeReceiver;
import com.pelvatix.supplychain.mendianbao.service.UpgradePluginService;
import com.pelvatix.supplychain.util.AppUtils;
import com.pelvatix.supplychain.util.FileManager;
import com.pelvatix.supplychain.util.Utils;
import com.liulishuo.okdownload.DownloadTask;
import com.liulishuo.okdownload.core.cause.EndCause;
import com.liulishuo.okdownload.core.cause.ResumeFailedCause;
import com.liulishuo.okdownload.core.listener.DownloadListener1;
import com.liulishuo.okdownload.core.listener.assist.Listener1Assist;
import com.qihoo360.replugin.RePlugin;
import com.qihoo360.replugin.model.PluginInfo;

public class UpgradePluginManager {
    /**
     * Built when the class loads, so the constructor's Utils.getApplication() calls need the
     * application to be available before first access.
     */
    public static final UpgradePluginManager instance = new UpgradePluginManager();

    /**
     * Optional observer; every download callback is forwarded to it only when it is non-null.
     */
    private DownloadListener1 downloadListener;

    private UpdatePluginInfo pluginInfo;

    /**
     * Counts ERROR ends and is not reset in this class. Errors one and two give counts 1 and 2,
     * both below 3, so the service restarts; the third gives 3 and stops the restarts.
     */
    private int retryCount;

    private NotificationManager notificationManager;
    private NotificationCompat.Builder notificationBuilder;

    private UpgradePluginManager() {
        initNotification();
    }

    private void bindNotificationIntent(UpdatePluginInfo pluginInfo) {
        Intent intent = new Intent();
        intent.setClass(Utils.getApplication(), UpgradeReceiver.class);
        intent.putExtra("UpdatePluginInfo", pluginInfo);

        // A fixed request code of 1 with FLAG_UPDATE_CURRENT reuses one PendingIntent, so each
        // call replaces its UpdatePluginInfo extra instead of adding another.
        PendingIntent pi = PendingIntent.getBroadcast(Utils.getApplication(), 1, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        notificationBuilder.setContentIntent(pi);
    }

    public void startUpgradeService(UpdatePluginInfo pluginInfo) {
        Intent intent = new Intent(Utils.getApplication(), UpgradePluginService.class);
        // Uses the same "UpdatePluginInfo" key as the notification intent, so a reader of either
        // intent can look up the plugin info by that key.
        intent.putExtra("UpdatePluginInfo", pluginInfo);
        Utils.getApplication().startService(intent);
    }

    public void downloadPlugin(UpdatePluginInfo pluginInfo) {
        // Stored so the ERROR branch can restart the service with the most recent info, even after
        // the local call has returned.
        this.pluginInfo = pluginInfo;
        String url = pluginInfo.getProperties().getDownloadUrl();
        // The file is named from the version number plus "v.apk", e.g. version 3.2 gives
        // "3.2v.apk". Progress callbacks come at most every 30 ms, and an already complete file
        // ends the task as COMPLETED without downloading again.
        DownloadTask downloadTask = new DownloadTask
                .Builder(url, FileManager.getDownloadDir(), pluginInfo.getProperties().getVersionNo() + "v.apk")
                .setMinIntervalMillisCallbackProcess(30)
                .setPassIfAlreadyCompleted(true)
                .build();
        bindNotificationIntent(pluginInfo);
        downloadTask.execute(new DownloadListener1() { // 下载监听
            @Override
            public void connected(@NonNull final DownloadTask task, int blockCount, final long currentOffset, final long totalLength) {
                if (downloadListener != null) {
                    downloadListener.connected(task, blockCount, currentOffset, totalLength);
                }
            }

            @Override
            public void progress(@NonNull DownloadTask task, long currentOffset, long totalLength) {
                if (downloadListener != null) {
                    downloadListener.progress(task, currentOffset, totalLength);
                }
            }

            @Override
            public void retry(@NonNull DownloadTask task, @NonNull ResumeFailedCause cause) {
                if (downloadListener != null) {
                    downloadListener.retry(task, cause);
                }
            }

            @Override
            public void taskEnd(@NonNull DownloadTask task,
                                @NonNull EndCause cause,
                                @Nullable Exception realCause,
                                @NonNull Listener1Assist.Listener1Model model) {
                if (downloadListener != null) {
                    downloadListener.taskEnd(task, cause, realCause, model);
                }
                if (cause == EndCause.ERROR) {
                    retryCount++;
                    // Reads the field rather than the parameter, so a later downloadPlugin call
                    // changes which info a retry uses.
                    if (UpgradePluginManager.this.pluginInfo != null && retryCount < 3) {
                        UpgradePluginManager.this.startUpgradeService(UpgradePluginManager.this.pluginInfo);
                        ElkLog.log(new OperationLog("UpgradePluginManager", "移动POS插件下载中断重新下载"));
                    }
                } else if (cause == EndCause.CANCELED) {
                    ElkLog.log(new OperationLog("UpgradePluginManager", "移动POS插件下载暂停"));
                } else if (cause == EndCause.COMPLETED) {
                    ElkLog.log(new OperationLog("UpgradePluginManager", "移动POS插件下载完成"));
                    // Rebuilds the path with the same directory and name as the task builder; the
                    // two must stay in step or the install misses the file.
                    PluginInfo info = RePlugin.install(FileManager.getDownloadDir() + "/" + pluginInfo.getProperties().getVersionNo() + "v.apk");
                    // The flag is set and the plugin preloaded only when RePlugin.install returns
                    // a non-null PluginInfo.
                    if (info != null) {
                        GlobalPreference.putParam("loadedPlugin", true);
                        RePlugin.preload(info);
                    }
                }
            }

            @Override
            public void taskStart(@NonNull DownloadTask task, @NonNull Listener1Assist.Listener1Model model) {
                if (downloadListener != null) {
                    downloadListener.taskStart(task, model);
                }
            }
        });
    }

    public void startPluginDownload(UpdatePluginInfo pluginInfo) {
        ElkLog.log(new OperationLog("UpgradePluginManager", "移动POS开始下载插件"));
        startUpgradeService(pluginInfo);
    }

    private void initNotification() {
        notificationManager = (NotificationManager) Utils.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        Bitmap bitmap = BitmapFactory.decodeResource(Utils.getApplication().getResources(), R.mipmap.icon_app);

        // Notification channels exist from Android O on. On older versions there is no channel,
        // and the builder's channel id has no effect.
        if (Build.VERSION_CODES.O <= Build.VERSION.SDK_INT) {
            NotificationChannel mChannel = new NotificationChannel("pluginDownload", AppUtils.getAppName(),
                    NotificationManager.IMPORTANCE_HIGH);
            // Passing null for the sound and audio attributes makes the channel's notifications
            // silent despite IMPORTANCE_HIGH.
            mChannel.setSound(null, null);
            notificationManager.createNotificationChannel(mChannel);
        }

        // The channel id "pluginDownload" must match the channel created above for the builder's
        // notifications to show on O and later.
        notificationBuilder = new NotificationCompat.Builder(Utils.getApplication(), "pluginDownload")
                .setAutoCancel(true)
                .setPriority(2)
                .setSmallIcon(R.mipmap.icon_app)
                .setLargeIcon(bitmap)
                .setOngoing(false)
                .setSound((Uri) null)
                .setContentTitle("开始下载");
    }
}

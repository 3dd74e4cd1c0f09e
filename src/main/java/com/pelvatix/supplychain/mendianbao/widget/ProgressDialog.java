/*
 * A dialog that runs a timed progress bar and then installs the APK. onCreateView starts a thread
 * that raises progress by 1 every 20 ms until it reaches maxProgress, then sends PROGRESS_END to
 * handler. handler dismisses the dialog, stores isNewVersion under the user ID plus "newVersion"
 * and calls MDBApp.installApk.
 */
package com.pelvatix.supplychain.mendianbao.widget;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;

import com.pelvatix.supplychain.base.GlobalPreference;
import com.pelvatix.supplychain.base.config.UserConfig;
import com.pelvatix.supplychain.base.dialog.BaseDialog;
import com.pelvatix.supplychain.mendianbao.MDBApp;
import com.pelvatix.supplychain.mendianbao.R;

public class ProgressDialog extends BaseDialog {
    private Context context;
    private boolean isNewVersion;

    public ProgressDialog(@NonNull Activity context, boolean isNewVersion) {
        super(context);
        this.context = context;
        this.isNewVersion = isNewVersion;

    }

    @Override
    public View onCreateView(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.dialog_progress, null);
        ImageView iv = view.findViewById(R.id.iv_title);
        iv.setImageResource(isNewVersion? R.drawable.icon_progress_title:R.drawable.icon_progress_title_old);
        ProgressBar progressBar = view.findViewById(R.id.pb_version);
        progressBar.setMax(100);
        progressBar.setProgress(progress);

        // From 0 it takes 100 steps, about 2 seconds, and resets progress to 0 before signalling.
        // An interrupted sleep is only printed, and the loop continues.
        new Thread(() -> {
            while (true) {
                try {
                    Thread.sleep(20);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                if (progress == maxProgress) {
                    progress = 0;
                    handler.sendEmptyMessage(PROGRESS_END);
                    return;
                }
                progress += 1;
                progressBar.setProgress(progress);
            }
        }).start();

        return view;

    }

    @SuppressLint("HandlerLeak")
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == PROGRESS_END) {
                dismiss();
                GlobalPreference.putParam(UserConfig.getId() + "newVersion", isNewVersion);
                MDBApp.installApk(context);
            }
            super.handleMessage(msg);
        }
    };

    /**
     * Field initialisers run before the constructor body, so handler and progress already exist
     * when onCreateView uses them.
     */
    private int progress = 0;
    private static final int PROGRESS_END = 0;

    private static int maxProgress = 100;

}

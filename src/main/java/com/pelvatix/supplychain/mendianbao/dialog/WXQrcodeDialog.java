/*
 * Displays a WeChat QR code, fetched by ticket, in a non-cancelable dialog and lets the user save
 * it and then open WeChat's scanner. Builder.create makes the dialog and passes the ticket;
 * onCreate sets up the WeChat API object, and onCreateView inflates the layout and starts the
 * image load through reload. The mLoad flag, set by the Glide listener, decides what a touch does.
 * Once the image has loaded, a long press asks for storage permission, and saveImg renders the
 * layout to a file and shows a follow-up prompt. After a failed load, a tap retries and a long
 * press shows a toast.
 */
package com.pelvatix.supplychain.mendianbao.dialog;

import android.Manifest;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.pelvatix.supplychain.base.GlideApp;
import com.pelvatix.supplychain.base.config.HttpConfig;
import com.pelvatix.supplychain.base.config.UserConfig;
import com.pelvatix.supplychain.base.dialog.BaseDialog;
import com.pelvatix.supplychain.base.dialog.TipsDialog;
import com.pelvatix.supplychain.mendianbao.DefaultRationale;
import com.pelvatix.supplychain.mendianbao.MDBApplication;
import com.pelvatix.supplychain.base.widget.PermissionSetting;
import com.pelvatix.supplychain.mendianbao.R;
import com.pelvatix.supplychain.util.FileManager;
import com.pelvatix.supplychain.util.ToastUtils;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.yanzhenjie.permission.AndPermission;

public class WXQrcodeDialog extends BaseDialog {

    /**
     * Query value appended to the showqrcode URL; it must be set before onCreateView, which starts
     * the first load.
     */
    private String mTicket;
    private LinearLayout mLLayoutQrcode;
    private ImageView    mImgQrcode;
    private IWXAPI       mApi;
    /**
     * True only after the latest request delivered an image; false before that and after a
     * failure.
     */
    private boolean      mLoad;

    public WXQrcodeDialog(@NonNull Activity context) {
        super(context);
    }

    public static Builder newBuilder(Activity context) {
        return new Builder(context);
    }

    private void reload() {
        // Each call issues a fresh request into mImgQrcode, showing the spinner while it loads and
        // the empty icon if it fails.
        GlideApp.with(getContext())
                .load(HttpConfig.WECHAT_HOST + "/cgi-bin/showqrcode?ticket=" + mTicket)
                .placeholder(R.drawable.base_spinner)
                .error(R.drawable.base_ic_empty)
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        mLoad = false;
                        // Returning false from both callbacks lets Glide still apply the error
                        // drawable or the loaded image; the listener only records the outcome.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        mLoad = true;
                        return false;
                    }
                })
                .into(mImgQrcode);
    }

    private void saveImg() {
        // Captures the whole container as it is shown, not just the downloaded image, at its
        // current pixel size. It relies on the layout having been measured, which holds once the
        // image has loaded and the view is on screen.
        Bitmap mBitmap = Bitmap.createBitmap(mLLayoutQrcode.getWidth(), mLLayoutQrcode.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(mBitmap);
        mLLayoutQrcode.draw(canvas);
        // The file name includes the organisation ID, so ID 42 gives wx_qrcode42.jpg and each
        // organisation has its own file name.
        FileManager.saveBitmap(mBitmap, "wx_qrcode" + UserConfig.getOrgID() + ".jpg");
        // The QR dialog closes first, and the follow-up tips dialog is built on mActivity rather
        // than on this dialog.
        dismiss();
        TipsDialog.Builder builder;
        // With WeChat installed, the prompt offers a button that opens its scanner. Otherwise a
        // toast confirms the save and the prompt only explains that the scanner can't be opened.
        if (mApi.isWXAppInstalled()) {

            builder = TipsDialog.newBuilder(mActivity)
                    .setTitle("提示")
                    .setMessage("二维码保存成功");
            builder.setButton((dialog, which) -> {
                dialog.dismiss();
                toWeChatScanDirect(getContext());
            }, "去扫码关注");
        } else {
            ToastUtils.showToast(getContext(), "二维码保存成功");

            builder = TipsDialog.newBuilder(mActivity)
                    .setTitle("提示")
                    .setMessage("您未安装微信，无法调起微信扫码");
            builder.setButton((dialog, which) -> dialog.dismiss(), "确定");
        }
        builder.create()
                .show();
    }

    public static void toWeChatScanDirect(Context context) {
        // Targets WeChat's launcher activity explicitly. Any exception from starting it, such as
        // when the app is absent, is caught and ignored, so the caller gets no error.
        try {
            Intent intent = new Intent();
            ComponentName cmp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI");
            intent.setComponent(cmp);
            intent.putExtra("LauncherUI.From.Scaner.Shortcut", true);
            // NEW_TASK is needed because the context passed in may not be an activity.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |  Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setAction("android.intent.action.VIEW");
            context.startActivity(intent);
        } catch (Exception e) {
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created here because saveImg calls isWXAppInstalled on it.
        mApi = WXAPIFactory.createWXAPI(getContext(), MDBApplication.wechatAppId);
    }

    @Override
    public View onCreateView(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.dialog_wx_qrcode, null);

        mLLayoutQrcode = view.findViewById(R.id.llayout_qrcode);

        mImgQrcode = view.findViewById(R.id.img_qrcode);

        view.findViewById(R.id.img_close).setOnClickListener(v -> dismiss());

        view.findViewById(R.id.rlayout_qrcode).setOnLongClickListener(v -> {
            // A long press saves only when the image is present; the storage permissions are
            // requested first, and saveImg runs once they are granted.
            if (mLoad) {
                AndPermission.with(getContext())
                        .runtime()
                        .permission(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                        .rationale(new DefaultRationale())
                        .onDenied(data -> {
                            // A plain denial does nothing; only a permanent denial opens the
                            // permission settings prompt.
                            if (AndPermission.hasAlwaysDeniedPermission(mActivity, data)) {
                                new PermissionSetting(mActivity).showSetting(data);
                            }
                        })
                        .onGranted(data -> saveImg())
                        .start();
            } else {
                ToastUtils.showToast(getContext(), "二维码加载失败，点击重试");
            }
            return true;
        });
        view.findViewById(R.id.rlayout_qrcode).setOnClickListener(v -> {
            // A tap after a failed load retries it; once the image has loaded, taps do nothing.
            if (!mLoad) {
                reload();
            }
        });

        reload();

        return view;
    }

    public void setTicket(String ticket) {
        this.mTicket = ticket;
    }

    public static class Builder {

        private Activity mContext;
        private String   mTicket;

        public Builder(Activity context) {
            mContext = context;
        }

        public WXQrcodeDialog create() {
            WXQrcodeDialog dialog = new WXQrcodeDialog(mContext);
            dialog.setTicket(mTicket);
            // Non-cancelable, so the back key and outside touches don't close it; the close icon
            // does.
            dialog.setCancelable(false);
            return dialog;
        }

        public Builder ticket(String ticket) {
            this.mTicket = ticket;
            return this;
        }
    }
}

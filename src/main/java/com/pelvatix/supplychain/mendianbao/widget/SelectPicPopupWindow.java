/*
 * Shows a bottom popup with three choices: take a photo, pick one from the gallery, or cancel.
 * Each button click goes through onClick to takePhoto or pickPhoto. Those methods start an intent
 * on the host Activity with a request code, so the host's onActivityResult receives the result.
 * For the camera, setFilePhoto must be called before the click; otherwise only a toast appears and
 * the popup stays open.
 */
package com.pelvatix.supplychain.mendianbao.widget;

import com.pelvatix.supplychain.base.widget.BaseShadowPopupWindow;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.provider.MediaStore;
import androidx.core.content.FileProvider;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pelvatix.supplychain.util.ToastUtils;
import com.pelvatix.supplychain.mendianbao.R;

import java.io.File;

public class SelectPicPopupWindow extends BaseShadowPopupWindow implements View.OnClickListener {

    /**
     * Request codes the host Activity compares in onActivityResult to tell which started intent
     * has returned.
     */
    public static final int IMG_FROM_PICK_PHOTO = 100;
    public static final int IMG_FROM_TAKE_PHOTO = 101;
    public static final int IMG_FROM_PHOTO_CROP = 102;
    private View mMenuView;

    /**
     * Kept as an Activity because startActivityForResult is an Activity method, and the results go
     * back to this Activity.
     */
    private Activity context;
    /**
     * File the camera writes into; null until setFilePhoto is called.
     */
    private File filePhoto;

    public SelectPicPopupWindow(Activity context) {
        super(context);
        this.context = context;
        //设置SelectPicPopupWindow的View
        mMenuView = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.window_select_pic, null);
        TextView btn_takePhoto = (TextView) mMenuView.findViewById(R.id.btn_take_photo);
        TextView btn_pickPhoto = (TextView) mMenuView.findViewById(R.id.btn_pick_photo);
        TextView btn_cancel = (TextView) mMenuView.findViewById(R.id.btn_cancel);
        //取消按钮
        btn_cancel.setOnClickListener(this);
        //设置按钮监听
        btn_pickPhoto.setOnClickListener(this);
        btn_takePhoto.setOnClickListener(this);
        /* 设置弹出窗口特征 */
        //设置视图
        this.setContentView(mMenuView);
        //设置弹出窗体的宽和高
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        //设置弹出窗体可获取焦点
        this.setFocusable(true);
        //设置弹出窗体动画效果
        this.setAnimationStyle(R.style.PopupAnimation);
        //实例化一个ColorDrawable颜色为透明
        ColorDrawable dw = new ColorDrawable(0);
        //设置弹出窗体的背景
        this.setBackgroundDrawable(dw);
    }

    private void pickPhoto() {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        try {
            // A failed start, for example when no app handles the intent, shows a toast instead of
            // crashing, and the popup is dismissed either way.
            context.startActivityForResult(intent, IMG_FROM_PICK_PHOTO);
        } catch (Exception e) {
            ToastUtils.show(context, "未找到相册");
        }
        dismiss();
    }

    private void takePhoto() {
        // Returns before dismiss, so with no file set the popup stays on screen.
        if (filePhoto == null) {
            ToastUtils.show(context, "未找到SD卡");
            return;
        }

        // The authority is the package name plus ".fileProvider", e.g. "a.b.fileProvider" for
        // package "a.b"; it must match a FileProvider declared for the app, or getUriForFile
        // throws.
        Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileProvider", filePhoto);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // With EXTRA_OUTPUT the camera writes the image into filePhoto, so the host reads that
        // file rather than expecting the image in the result data.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        try {
            context.startActivityForResult(intent, IMG_FROM_TAKE_PHOTO);
        } catch (Exception e) {
            ToastUtils.show(context, "未找到相机");
        }
        dismiss();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_cancel) {
            dismiss();
            //拍照
        } else if (v.getId() == R.id.btn_take_photo) {
            takePhoto();
            //选取图片
        } else if (v.getId() == R.id.btn_pick_photo) {
            pickPhoto();
        }
    }

    public void setFilePhoto(File filePhoto) {
        this.filePhoto = filePhoto;
    }
}

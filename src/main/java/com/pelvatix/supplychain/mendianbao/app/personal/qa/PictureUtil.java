/*
 * Lets the user pick an image by camera or gallery and reports the result to an
 * UploadFileOperator. selectPicture builds two options and shows a MultiSelectPopupWindow over the
 * anchor view. The camera choice asks for camera and storage permission and starts a capture with
 * request code 2001; the gallery choice starts a pick with 2002. The host activity must forward
 * its results to handleActivityResult, which passes the image URI, or null on cancel, to the
 * operator. Closing the popup without a choice also reports null.
 */
package com.pelvatix.supplychain.mendianbao.app.personal.qa;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import androidx.core.content.FileProvider;
import androidx.core.widget.PopupWindowCompat;

import com.pelvatix.supplychain.mendianbao.DefaultRationale;
import com.pelvatix.supplychain.mendianbao.R;
import com.pelvatix.supplychain.util.CommonUitls;
import com.yanzhenjie.permission.AndPermission;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class PictureUtil {
    /**
     * Held weakly; every step that needs the activity checks get() for null.
     */
    private WeakReference<Activity> activityRef;
    private View anchorView;

    private UploadFileOperator uploadOperator;
    MultiSelectPopupWindow popupWindow;
    PlatformSelectAdapter adapter;

    /**
     * Set by takePhoto before the camera starts and read back in handleActivityResult, because the
     * camera writes to this URI instead of returning one.
     */
    Uri imageUri;

    public PictureUtil(Activity activity, View anchorView) {
        this.activityRef = new WeakReference<>(activity);
        this.anchorView = anchorView;
    }

    /**
     * Same rules as in DownloadUtil: a plain denial asks again, a permanent denial finishes the
     * activity, and runnable runs only on a non-empty grant.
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

    private void showPopup(List<MultiSelectBean> beans) {
        Activity activity = activityRef.get();
        if (activity == null) return;

        popupWindow = new MultiSelectPopupWindow(activity);
        adapter = new PlatformSelectAdapter(beans);
        popupWindow.setAdapter(adapter);

        // Height is counted in title-bar units: one per option plus one for the cancel row, fixed
        // at 5.5 above four options. For the two options from selectPicture, count is 3, so the
        // height is 3 times base_title_bar_height.
        float count = beans.size() > 4 ? 5.5f : (beans.size() + 1);
        popupWindow.setHeight((int) (activity.getResources().getDimensionPixelOffset(R.dimen.base_title_bar_height) * count));

        // Dismissing without a choice reports null, so the caller learns that nothing was picked.
        popupWindow.setOnDismissListener(() -> {
            if (uploadOperator != null) uploadOperator.onFileChosen(null);
        });

        popupWindow.setOnOptionListener(new MultiSelectPopupWindow.OnOptionListener() {
            @Override
            public void onOptionSelected(int position) {
                String string = beans.get(position).getText();
                // Compares label text, so any label other than "拍照" opens the gallery.
                if (TextUtils.equals(string, "拍照")) {
                    PictureUtil.this.requestTakePhoto();
                } else {
                    pickFromGallery();
                }
                // The listener is cleared first, so dismissing after a choice does not also report
                // null.
                popupWindow.setOnDismissListener(null);
                popupWindow.dismiss();
            }

            @Override
            public void onCancel() {
                // Dismissing runs the listener set above, which reports null to the operator.
                popupWindow.dismiss();
            }
        });
    }

    private void requestTakePhoto() {
        String[] permissions = new String[] {
                Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
        };

        Activity activity = activityRef.get();
        if (activity == null) return;

        requestPermission(activity, permissions, () -> {
            takePhoto(activity);
        });
    }

    private void takePhoto(Activity activity) {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

        // The current time in milliseconds gives each capture its own file name under DCIM/Camera.
        String path = Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_DCIM) + "/Camera/" + System.currentTimeMillis() + ".png";

        File file = new File(path);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            imageUri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileProvider", file);
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        } else {
            imageUri = Uri.fromFile(file);
        }

        intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);

        // 2001 must match the camera case in handleActivityResult.
        activity.startActivityForResult(intent, 2001);
    }

    private void showPopupAtAnchor(List<MultiSelectBean> list) {
        showPopup(list);

        if (popupWindow == null) return;

        // The negative y offset equal to the popup height shifts it up by its own height from the
        // drop-down position at the anchor.
        PopupWindowCompat.showAsDropDown(popupWindow, anchorView, 0, -popupWindow.getHeight(), Gravity.BOTTOM);
    }

    private void pickFromGallery() {
        Activity activity = activityRef.get();
        if (activity == null) return;

        startGalleryPicker(activity);
    }

    private void startGalleryPicker(Activity activity) {
        Intent intent = new Intent();

        /* 开启Pictures画面Type设定为image */
        intent.setAction(Intent.ACTION_PICK);
        intent.setType("image/*");

        // 2002 must match the gallery case in handleActivityResult.
        activity.startActivityForResult(intent, 2002);
    }

    /**
     * The host's onActivityResult must call this, after selectPicture has set uploadOperator.
     * Other request codes are ignored, and result codes other than OK and CANCELED report nothing.
     */
    public void handleActivityResult(int requestCode, int resultCode, Intent data) {
        Uri chosenImageUri = null;

        switch (requestCode) {
            case 2001: // 拍照
                switch (resultCode) {
                    case Activity.RESULT_OK:
                        // Reports the URI prepared in takePhoto, not anything from data.
                        uploadOperator.onFileChosen(imageUri);
                        break;
                    case Activity.RESULT_CANCELED:
                        // 取消
                        uploadOperator.onFileChosen(null);
                        break;
                    default:
                        break;
                }
                break;
            case 2002: // 从相册选择
                switch (resultCode) {
                    case Activity.RESULT_OK:
                        // The picked image URI comes from data; when data is null, null is
                        // reported.
                        if (data != null)
                            chosenImageUri = data.getData();

                        uploadOperator.onFileChosen(chosenImageUri);

                        break;
                    case Activity.RESULT_CANCELED:
                        // 取消
                        uploadOperator.onFileChosen(null);
                    default:
                        break;
                }
                break;

            default:
                break;
        }
    }

    /**
     * Entry point: stores the operator, builds the "拍照" and "相册" options in that order, and shows
     * the popup.
     */
    public void selectPicture(UploadFileOperator uploadFileOperator) {
        this.uploadOperator = uploadFileOperator;

        List<MultiSelectBean> list = new ArrayList<>();

        MultiSelectBean bean = new MultiSelectBean();
        bean.setText("拍照");
        list.add(bean);

        bean = new MultiSelectBean();
        bean.setText("相册");
        list.add(bean);

        showPopupAtAnchor(list);
    }
}

// Stand-in for the picker's photo source popup (com.lzy.imagepicker.view.SelectPicPopupWindow): a
// bottom sheet with 拍照 (camera into the file given to setPhotoFile, shared through the app's
// "<package>.fileProvider" FileProvider, request code 101), 从相册选择 (gallery pick, request code
// 100) and 取消. The activity gets the result in onActivityResult.
package com.lzy.imagepicker.view;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import java.io.File;

public class SelectPicPopupWindow extends PopupWindow {

    public static final int REQUEST_PICK = 100;
    public static final int REQUEST_CAMERA = 101;

    private final Activity activity;
    private File photoFile;

    public SelectPicPopupWindow(Activity activity) {
        super(activity);
        this.activity = activity;
        LinearLayout content = new LinearLayout(activity);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setBackgroundColor(Color.WHITE);
        content.addView(item("拍照", () -> takePhoto()));
        content.addView(item("从相册选择", () -> pickPhoto()));
        content.addView(item("取消", () -> { }));
        setContentView(content);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(0x00000000));
    }

    /** The file the camera writes the photo to. */
    public void setPhotoFile(File photoFile) {
        this.photoFile = photoFile;
    }

    private TextView item(String text, Runnable action) {
        TextView view = new TextView(activity);
        view.setText(text);
        view.setTextSize(16);
        view.setTextColor(0xFF333333);
        view.setGravity(Gravity.CENTER);
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 14, activity.getResources().getDisplayMetrics());
        view.setPadding(0, padding, 0, padding);
        view.setOnClickListener(v -> {
            dismiss();
            action.run();
        });
        return view;
    }

    private void takePhoto() {
        if (photoFile == null) {
            return;
        }
        File dir = photoFile.getParentFile();
        if (dir != null && !dir.exists()) {
            dir.mkdirs();
        }
        Uri uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileProvider", photoFile);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        activity.startActivityForResult(intent, REQUEST_CAMERA);
    }

    private void pickPhoto() {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        activity.startActivityForResult(intent, REQUEST_PICK);
    }
}

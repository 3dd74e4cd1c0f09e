// Stand-in for the picker's crop helper (com.lzy.imagepicker.util.CropUtils): builds the system crop
// request for a picture and starts it for a result. of(source, output) starts the request, asSquare()
// asks for a square, withMaxSize(w, h) caps the output size and start(Activity) starts it with
// request code 102; the cropped JPEG is written to the output Uri.
package com.lzy.imagepicker.util;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;

public class CropUtils {

    public static final int REQUEST_CROP = 102;

    private final Uri source;
    private final Uri output;
    private boolean square;
    private int maxWidth;
    private int maxHeight;

    private CropUtils(Uri source, Uri output) {
        this.source = source;
        this.output = output;
    }

    public static CropUtils of(Uri source, Uri output) {
        return new CropUtils(source, output);
    }

    public CropUtils asSquare() {
        square = true;
        return this;
    }

    public CropUtils withMaxSize(int width, int height) {
        maxWidth = width;
        maxHeight = height;
        return this;
    }

    public void start(Activity activity) {
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(source, "image/*");
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        intent.putExtra("crop", "true");
        if (square) {
            intent.putExtra("aspectX", 1);
            intent.putExtra("aspectY", 1);
        }
        if (maxWidth > 0 && maxHeight > 0) {
            intent.putExtra("outputX", maxWidth);
            intent.putExtra("outputY", maxHeight);
        }
        intent.putExtra("scale", true);
        intent.putExtra("return-data", false);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, output);
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        activity.startActivityForResult(intent, REQUEST_CROP);
    }
}

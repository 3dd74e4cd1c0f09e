// Stand-in for ImagePicker (com.lzy.widget:imagepicker): how the picker shows a picture in an
// ImageView; the app plugs in its own (Picasso or Glide). Loaders that only show paths get the
// Uri forms for free: they set the Uri on the view directly.
package com.lzy.imagepicker.loader;

import android.app.Activity;
import android.net.Uri;
import android.widget.ImageView;

public interface ImageLoader {

    void displayImage(Activity activity, String path, ImageView imageView, int width, int height);

    void displayImagePreview(Activity activity, String path, ImageView imageView, int width, int height);

    default void displayImageUri(Activity activity, Uri uri, ImageView imageView, int width, int height) {
        imageView.setImageURI(uri);
    }

    default void displayImagePreviewUri(Activity activity, Uri uri, ImageView imageView, int width, int height) {
        displayImageUri(activity, uri, imageView, width, height);
    }

    void clearMemoryCache();
}

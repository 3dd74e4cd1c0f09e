/*
 * Adapts the image picker's ImageLoader to Glide, loading local file paths or Uris into ImageViews
 * with a default image as both placeholder and error image. The width and height arguments are
 * never used, so sizing is left to the view and Glide.
 */
package com.pelvatix.mdb_im.http;

import android.app.Activity;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.pelvatix.mdb_im.R;
import com.lzy.imagepicker.loader.ImageLoader;

import java.io.File;

public class GlideImageLoader implements ImageLoader {
    @Override
    public void displayImage(Activity activity, String path, ImageView imageView, int width, int height) {
        // For grid display this centers the image inside the view and keeps Glide's default disk
        // caching, unlike the preview methods.
        Glide.with(activity)
                .load(Uri.fromFile(new File(path)))
                .placeholder(R.drawable.ic_default_image)
                .error(R.drawable.ic_default_image)
                .centerInside()
                .into(imageView);
    }

    @Override
    public void displayImagePreview(Activity activity, String path, ImageView imageView, int width, int height) {
        // Wraps the path as a file Uri, and the preview caches both original and transformed data
        // on disk.
        Glide.with(activity)
                .load(Uri.fromFile(new File(path)))
                .error(R.drawable.ic_default_image)
                .placeholder(R.drawable.ic_default_image)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(imageView);
    }

    @Override
    public void displayImagePreviewUri(Activity activity, Uri path, ImageView imageView, int width, int height) {
        // Uri previews delegate to displayImageUri, so both share the same caching and fallback
        // images.
        displayImageUri(activity, path, imageView, width, height);
    }

    @Override
    public void clearMemoryCache() {

    }

    @Override
    public void displayImageUri(Activity activity, Uri path, ImageView imageView, int width, int height) {
        Glide.with(activity)
                .load(path)
                .error(R.drawable.ic_default_image)
                .placeholder(R.drawable.ic_default_image)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(imageView);
    }

}

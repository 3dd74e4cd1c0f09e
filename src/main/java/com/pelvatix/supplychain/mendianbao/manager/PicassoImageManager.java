/*
 * Loads images with Picasso in two roles. As the image picker's ImageLoader it shows local files
 * by path; its static helpers show either a server image or a drawable resource. The picker
 * methods resize to the requested box, scale with centerInside, and neither read nor write
 * Picasso's memory cache.
 */
package com.pelvatix.supplychain.mendianbao.manager;

import android.app.Activity;
import android.net.Uri;
import android.widget.ImageView;

import com.pelvatix.supplychain.base.config.HttpConfig;
import com.pelvatix.supplychain.mendianbao.R;
import com.lzy.imagepicker.loader.ImageLoader;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.Picasso;

import java.io.File;

public class PicassoImageManager implements ImageLoader {

    /**
     * Thumbnails show the default image while loading and on failure; the preview method below
     * shows neither.
     */
    @Override
    public void displayImage(Activity activity, String path, ImageView imageView, int width, int height) {
        Picasso.with(activity)
                .load(Uri.fromFile(new File(path)))
                .placeholder(R.drawable.ic_default_image)
                .error(R.drawable.ic_default_image)
                .resize(width, height)
                .centerInside()
                .memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE)
                .into(imageView);
    }

    @Override
    public void displayImagePreview(Activity activity, String path, ImageView imageView, int width, int height) {
        Picasso.with(activity)
                .load(Uri.fromFile(new File(path)))
                .resize(width, height)
                .centerInside()
                .memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE)
                .into(imageView);
    }

    @Override
    public void clearMemoryCache() {
    }

    /**
     * The path is appended directly to HttpConfig.IMAGEHOST, so it must be relative to that host.
     * defaultImage appears only when loading fails.
     */
    public static void displayImage(Activity activity, String path,
                                    ImageView imageView, int defaultImage) {
        Picasso.with(activity)
                .load(HttpConfig.IMAGEHOST+path)
                .error(defaultImage)
                .into(imageView);
    }

    public static void displayImage(Activity activity, int imageRes,
                                    ImageView imageView, int defaultImage) {
        Picasso.with(activity)
                .load(imageRes)
                .error(defaultImage)
                .into(imageView);
    }

}

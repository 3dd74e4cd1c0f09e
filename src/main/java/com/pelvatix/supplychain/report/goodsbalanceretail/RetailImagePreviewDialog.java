/*
 * Shows one remote image full-screen in a dialog with pinch and double-tap zoom, closing when the
 * image is tapped. showImage stores the URL and loads it at once if the view exists; otherwise
 * onCreateView loads the stored URL once it has inflated the PhotoView. Glide shows an animated
 * spinner while loading and a fallback icon on error, and the scale type changes as the load moves
 * through its stages.
 */
package com.pelvatix.supplychain.report.goodsbalanceretail;

import android.app.Activity;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.request.target.DrawableImageViewTarget;
import com.bumptech.glide.request.transition.Transition;
import com.pelvatix.supplychain.base.GlideApp;
import com.pelvatix.supplychain.base.dialog.BaseDialog;
import com.pelvatix.supplychain.report.R;

import uk.co.senab.photoview.DefaultOnDoubleTapListener;
import uk.co.senab.photoview.IPhotoView;
import uk.co.senab.photoview.PhotoView;
import uk.co.senab.photoview.PhotoViewAttacher;

public class RetailImagePreviewDialog extends BaseDialog {

    private View rootView;
    private PhotoView photoView;
    private String imageUrl;
    private int[] previewSize;

    public RetailImagePreviewDialog(@NonNull Activity activity) {
        super(activity);
    }

    /**
     * Returns silently when there is no URL, no view yet, or the activity is finishing, so calling
     * this before onCreateView is harmless.
     */
    private void loadImage(String imageUrl) {
        if (imageUrl == null) {
            return;
        }
        if (photoView == null) {
            return;
        }
        if (mActivity == null || mActivity.isFinishing()) {
            return;
        }
        GlideApp.with(mActivity)
                .load(imageUrl)
                .placeholder(R.drawable.base_spinner)
                .error(R.drawable.icon_retail_goods_img)
                .into(new DrawableImageViewTarget(photoView) {
                    // Holds the placeholder animation only while it runs, so it can be stopped
                    // once loading ends.
                    private AnimationDrawable animation;

                    @Override
                    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                        // Set before the base class applies the drawable, so the loaded image is
                        // fitted to the screen rather than centered at its own size.
                        view.setScaleType(ImageView.ScaleType.FIT_CENTER);
                        super.onResourceReady(resource, transition);
                        if (animation != null) {
                            animation.stop();
                            animation = null;
                        }
                    }

                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        // The error drawable keeps the CENTER scale type set in onLoadStarted.
                        super.onLoadFailed(errorDrawable);
                        if (animation != null) {
                            animation.stop();
                            animation = null;
                        }
                    }

                    @Override
                    public void onLoadStarted(@Nullable Drawable placeholder) {
                        // CENTER keeps the spinner placeholder at its own size instead of
                        // stretching it.
                        view.setScaleType(ImageView.ScaleType.CENTER);
                        super.onLoadStarted(placeholder);
                        if (placeholder instanceof AnimationDrawable) {
                            animation = (AnimationDrawable) placeholder;
                            animation.start();
                        }
                    }
                });
    }


    /**
     * Remembers the URL so onCreateView can load it if the view does not exist yet.
     */
    public void showImage(String imageUrl) {
        this.imageUrl = imageUrl;
        loadImage(imageUrl);
    }

    public void setPreviewSize(int[] previewSize) {
        this.previewSize = previewSize;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        // Stretches the dialog window to fill the screen in both directions.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    @Override
    public View onCreateView(LayoutInflater inflater) {
        rootView = inflater.inflate(R.layout.dialog_retail_image_preview, null);
        photoView = rootView.findViewById(R.id.iv_view);
        // Both a tap on the photo and a tap outside it close the dialog.
        photoView.setOnViewTapListener((view, x, y) -> dismiss());
        photoView.setOnPhotoTapListener((view, x, y) -> dismiss());

        // The cast assumes the PhotoView's implementation is a PhotoViewAttacher; the custom
        // listener replaces its default double-tap handling.
        PhotoViewAttacher photoViewAttacher = (PhotoViewAttacher) photoView.getIPhotoViewImplementation();
        photoViewAttacher.setOnDoubleTapListener(new MyDefaultOnDoubleTapListener(photoViewAttacher));
        loadImage(imageUrl);
        return rootView;
    }

    private static class MyDefaultOnDoubleTapListener extends DefaultOnDoubleTapListener {

        IPhotoView photoView;

        /**
         * Default constructor
         *
         * @param photoViewAttacher PhotoViewAttacher to bind to
         */
        public MyDefaultOnDoubleTapListener(final PhotoViewAttacher photoViewAttacher) {
            super(photoViewAttacher);
            photoView = photoViewAttacher;
        }

        @Override
        public boolean onDoubleTap(final MotionEvent ev) {
            if (photoView == null) {
                return false;
            }
            try {
                final float scale = photoView.getScale();
                final float x = ev.getX();
                final float y = ev.getY();
                if (scale < photoView.getMaximumScale()) {
                    photoView.setScale(photoView.getMaximumScale(), x, y, true);
                } else {
                    photoView.setScale(photoView.getMinimumScale(), x, y, true);
                }
            } catch (ArrayIndexOutOfBoundsException e) {
            }
            return true;
        }
    }

}

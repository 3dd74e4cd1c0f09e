/*
 * Glide view target that greys out a goods image before it is shown when the goods is sold out,
 * and passes the image on unchanged otherwise.
 */
package com.pelvatix.supplychain.mendianbao.widget;

import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.request.target.DrawableImageViewTarget;

/**
 * Loads a goods image into its view, greyed out when the goods is sold out.
 */
public class SellOutViewTarget extends DrawableImageViewTarget {
    private final boolean sellOut;

    public SellOutViewTarget(ImageView view, boolean sellOut) {
        super(view);
        this.sellOut = sellOut;
    }

    @Override
    protected void setResource(@Nullable Drawable resource) {
        // A null resource, as when the load is cleared, goes on unchanged.
        if (resource != null && sellOut) {
            ColorMatrix grey = new ColorMatrix();
            // Saturation 0 turns every colour into its grey.
            grey.setSaturation(0);
            // Mutating first keeps the filter and alpha on this drawable only, not on others
            // sharing its state, such as the same image shown elsewhere for goods that are in
            // stock.
            resource = resource.mutate();
            resource.setColorFilter(new ColorMatrixColorFilter(grey));
            // 128 of 255 shows the grey image at about half opacity.
            resource.setAlpha(128);
        }
        super.setResource(resource);
    }
}

/*
 * Draws a snapshot of the RecyclerView's first attached child over the top of the list on every
 * frame, so the snapshot stays fixed while items scroll beneath it.
 */
package com.pelvatix.supplychain.base;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvatix.supplychain.util.ViewUtils;

/**
 * 悬停标题
 */
public class HeaderDecoration extends RecyclerView.ItemDecoration {
    private Bitmap mBitmap;
    private Paint mPaint = new Paint();

    @Override
    public void onDrawOver(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // Captured once from whichever child is at index 0 at the first draw with children, then
        // never refreshed; with no child or no bitmap, the next draw tries again.
        if (mBitmap == null){
            View view = parent.getChildAt(0);
            if (view == null) return;

            mBitmap = ViewUtils.getViewBitmap(view);
        }

        if (mBitmap == null) return;

        // The bitmap is drawn at the list's own top-left corner, in the canvas's coordinates.
        c.drawBitmap(mBitmap, 0, 0, mPaint);
    }
}

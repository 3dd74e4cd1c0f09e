/*
 * A PhotoView that can paint a play icon centred over its image to mark a video. The icon is
 * decoded once per instance, and showPlay toggles it and requests a redraw.
 */
package com.pelvatix.supplychain.mendianbao.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.util.AttributeSet;

import com.pelvatix.supplychain.mendianbao.R;

import uk.co.senab.photoview.PhotoView;

public class PlayButtonPhotoView extends PhotoView {


    private boolean mIsShowPlay;
    private Bitmap mPlayBitmap;

    public PlayButtonPhotoView(Context context) {
        super(context);
        initPlayButton();
    }

    public PlayButtonPhotoView(Context context, AttributeSet attr) {
        super(context, attr);
        initPlayButton();
    }

    public PlayButtonPhotoView(Context context, AttributeSet attr, int defStyle) {
        super(context, attr, defStyle);
        initPlayButton();
    }


    private void initPlayButton() {
        mPlayBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ic_play);
    }


    @Override
    protected void onDraw(Canvas canvas) {
        // Drawn after super.onDraw so it sits on top, centred on the view rather than the image.
        // Example: a width of 300 and an icon of 60 give left = 120. A view smaller than the icon
        // gives a negative offset, and the icon is clipped evenly.
        super.onDraw(canvas);
        if (null != mPlayBitmap && mIsShowPlay) {//显示 视频播放按钮
            float left = (getMeasuredWidth() - mPlayBitmap.getWidth()) / 2f;
            float top = (getMeasuredHeight() - mPlayBitmap.getHeight()) / 2f;
            canvas.drawBitmap(mPlayBitmap, left, top, null);
        }
    }

    /**
     * 控制 是否显示 视频播放
     */
    public void showPlay(boolean isShow) {
        // invalidate makes onDraw run again so the change shows at once.
        mIsShowPlay = isShow;
        invalidate();
    }


}

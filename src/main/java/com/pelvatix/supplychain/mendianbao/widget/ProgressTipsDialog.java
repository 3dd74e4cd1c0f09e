/*
 * A loading dialog whose layout holds one animated image. onCreateView keeps a reference to that
 * image, and each window focus change starts its AnimationDrawable background.
 */
package com.pelvatix.supplychain.mendianbao.widget;

import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.drawable.AnimationDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelvatix.supplychain.base.dialog.BaseDialog;
import com.pelvatix.supplychain.mendianbao.R;

public class ProgressTipsDialog extends BaseDialog {
    private ImageView mImgLoading;

    public ProgressTipsDialog(@NonNull Activity activity) {
        super(activity);
    }

    public ProgressTipsDialog(@NonNull Activity activity, int themeResId) {
        super(activity, themeResId);
    }

    public ProgressTipsDialog(@NonNull Activity activity, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(activity, cancelable, cancelListener);
    }

    @Override
    public View onCreateView(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.progress_dialog, null);
        mImgLoading = (ImageView) view.findViewById(R.id.img_loading);
        return view;
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        // mImgLoading is set only in onCreateView, so this relies on the view existing before
        // focus changes. Calling start() on a running animation has no effect.
        AnimationDrawable dr = (AnimationDrawable) mImgLoading.getBackground();
        dr.start();
    }
}

/*
 * A paying indicator that inflates dialog_paying. Whenever the window gains or loses focus, it
 * starts the frame animation set as the background of its spinner image.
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

public class PayingDialog extends BaseDialog {

    public PayingDialog(@NonNull Activity context) {
        super(context);
    }

    public PayingDialog(@NonNull Activity context, int themeResId) {
        super(context, themeResId);
    }

    public PayingDialog(@NonNull Activity context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    public View onCreateView(LayoutInflater inflater) {
        return inflater.inflate(R.layout.dialog_paying, null);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        // Started here rather than in onCreateView, so the view is attached to the window. The
        // background must be an AnimationDrawable or the cast fails, and start() has no effect on
        // a running animation.
        ImageView imageView = (ImageView) findViewById(R.id.spinnerImageView);
        AnimationDrawable drawable = (AnimationDrawable) imageView.getBackground();
        drawable.start();
    }
}

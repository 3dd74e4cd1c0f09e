/*
 * Loading dialog that plays a frame animation taken from its layout.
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

public class RlInvLoadDialog extends BaseDialog {

    private ImageView mImgLoading;

    public RlInvLoadDialog(@NonNull Activity context) {
        super(context);
    }

    public RlInvLoadDialog(@NonNull Activity context, int themeResId) {
        super(context, themeResId);
    }

    public RlInvLoadDialog(@NonNull Activity context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    public View onCreateView (LayoutInflater inflater){
        View rootView = inflater.inflate(R.layout.dialog_rl_inv_loading, null);
        mImgLoading = (ImageView) rootView.findViewById(R.id.img_loading);
        return rootView;
    }

    @Override
    public void onWindowFocusChanged (boolean hasFocus){
        // Starts the frame animation only once the window has focus, because the drawable has to
        // be attached to a shown window before it can animate. This runs on every focus change,
        // whether gained or lost. The cast requires img_loading's drawable to be an
        // AnimationDrawable.
        AnimationDrawable animationDrawable = (AnimationDrawable) mImgLoading.getDrawable();
        animationDrawable.start();
    }
}

/*
 * Shows a dialog explaining a permission, with a message and two buttons. Its view is inflated in
 * the constructor, so the message and the button callbacks can be set before show is called.
 * Showing fades the host activity's window alpha from 1 to 0.7 over 250 ms, and dismissing fades
 * it back to 1.
 */
package com.pelvatix.supplychain.base.widget;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.AlertDialog;
import android.os.Build;
import android.os.Bundle;
import androidx.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.pelvatix.supplychain.base.R;
import com.pelvatix.supplychain.util.ViewUtils;

/**
 * <p>描述：权限问题描述</p>
 */
public class PermissionDescribeDialog extends AlertDialog {

    /**
     * Host activity. Its window, not the dialog's own window, is the one that setWindowAlpha dims.
     */
    protected Activity mActivity;
    /**
     * Built in the constructor and only set as content in onCreate. The setters look up
     * dialog_cancel, dialog_verify and txt_describe in it, so an onCreateView override must return
     * a layout containing those ids.
     */
    protected View mRootView;

    public PermissionDescribeDialog(@NonNull Activity context) {
        super(context, R.style.BaseDialog);
        this.mActivity = context;
        this.mRootView = onCreateView(LayoutInflater.from(mActivity));
    }

    /**
     * Adds FLAG_DIM_BEHIND for every alpha except exactly 1f. The last frame of the dismiss
     * animation, value 1, therefore clears the flag again.
     */
    private void setWindowAlpha(float alpha) {
        WindowManager.LayoutParams params = mActivity.getWindow().getAttributes();
        params.alpha = alpha;
        if (alpha == 1f) {
            mActivity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        } else {
            mActivity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        mActivity.getWindow().setAttributes(params);
    }


    @Override
    public void dismiss() {
        // The dialog disappears first and the activity then fades back. Below API 21 neither show
        // nor dismiss touches the alpha.
        super.dismiss();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            ValueAnimator animator = ValueAnimator.ofFloat(0.7f, 1).setDuration(250);
            animator.addUpdateListener(animation -> {
                float currentValue = (Float) animation.getAnimatedValue();
                setWindowAlpha(currentValue);
            });
            animator.start();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = this.getWindow();
        if (window != null) {
            window.setBackgroundDrawableResource(R.drawable.base_bg_btn_corner_5);
            // Sets the dialog width to 0.7 times the value ViewUtils.getScreenHeight returns.
            window.getAttributes().width = (int) (ViewUtils.getScreenHeight(mActivity) * 0.7);
        }
        setContentView(mRootView);
    }

    /**
     * Called from the constructor, so an override in a subclass runs before that subclass's own
     * fields are initialised.
     */
    public View onCreateView(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.base_dialog_permission_describe, null);
        return view;
    }

    /**
     * The cancel view reports which = 0 and the verify view reports which = 1. A null listener is
     * allowed, and either click still dismisses the dialog.
     */
    public void setClickListener(OnClickListener onClickListener) {
        TextView dialogLeft = mRootView.findViewById(R.id.dialog_cancel);
        dialogLeft.setOnClickListener(v -> {
            if (null != onClickListener) {
                onClickListener.onItem(PermissionDescribeDialog.this, 0);
            }
            dismiss();
        });
        TextView dialogRight = mRootView.findViewById(R.id.dialog_verify);
        dialogRight.setOnClickListener(v -> {
            if (null != onClickListener) {
                onClickListener.onItem(PermissionDescribeDialog.this, 1);
            }
            dismiss();
        });
    }

    public void setDescribeMessage(String message) {
        TextView describe = mRootView.findViewById(R.id.txt_describe);
        describe.setText(message);
    }

    @Override
    public void show() {
        // Mirrors dismiss: the alpha animates from 1 down to 0.7 after the dialog is shown.
        super.show();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            ValueAnimator animator = ValueAnimator.ofFloat(1, 0.7f).setDuration(250);
            animator.addUpdateListener(animation -> {
                float currentValue = (Float) animation.getAnimatedValue();
                setWindowAlpha(currentValue);
            });
            animator.start();
        }
    }

    /**
     * 设置接口 : 设置选择结果
     */
    public interface OnClickListener {

        /**
         * 设置方法 : 实现这个方法, 设置选择结果
         *
         * @param dialog 选择框
         * @param which  0 - 左, 1 - 右
         */
        void onItem(PermissionDescribeDialog dialog, int which);

    }

}

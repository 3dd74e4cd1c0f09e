/*
 * Base for dialogs that dim the owning activity: show animates the activity window's alpha from
 * 1.0 down to 0.7 over 250 ms and dismiss animates it back. onCreate makes the dialog full-width
 * and installs a content view that the subclass's onCreateView builds once.
 */
package com.pelvatix.supplychain.base.dialog;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StyleRes;
import androidx.appcompat.app.AlertDialog;

import com.pelvatix.supplychain.base.R;

public abstract class BaseDialog extends AlertDialog {
    /**
     * Kept because the dimming acts on the activity's window, not on the dialog's own window.
     */
    protected Activity mActivity;
    /**
     * Cached after the first onCreate so the view is inflated only once; a subclass may also set
     * it in advance.
     */
    protected View mRootView;

    public BaseDialog(@NonNull Activity context) {
        this(context, R.style.BaseLoading);
    }

    public BaseDialog(@NonNull Activity context, @StyleRes int themeResId) {
        super(context, themeResId);
        this.mActivity = context;
    }

    public BaseDialog(@NonNull Activity context, boolean cancelable, @Nullable OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.mActivity = context;

    }
    //设置屏幕透明度0.0-1.0 1全不透明
    private void setWindowAlpha(float alpha) {
        // Only at exactly 1 is FLAG_DIM_BEHIND cleared; any lower value, such as 0.85
        // mid-animation, keeps it set.
        WindowManager.LayoutParams params = mActivity.getWindow().getAttributes();
        params.alpha = alpha;
        if (alpha == 1) {
            mActivity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        } else {
            mActivity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        mActivity.getWindow().setAttributes(params);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Below API 21 no animation runs and the activity alpha is left unchanged.
        if (Build.VERSION.SDK_INT >= 21) {
            // Runs after super.dismiss and ends at 1.0, so the last update clears the dim flag.
            ValueAnimator valueAnimator = ValueAnimator.ofFloat(0.7f, 1.0f).setDuration(250);
            valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    setWindowAlpha((float) animation.getAnimatedValue());
                }
            });
            valueAnimator.start();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WindowManager.LayoutParams layoutAlgorithm = getWindow()
                .getAttributes();
        if (layoutAlgorithm != null) {
            layoutAlgorithm.width = WindowManager.LayoutParams.MATCH_PARENT;
        }
        // This check means onCreateView is called at most once per instance.
        if (mRootView == null) {
            mRootView = onCreateView(LayoutInflater.from(mActivity));
        }
        setContentView(mRootView);
    }

    /**
     * Receives an inflater from the activity; the returned view becomes the content view.
     */
    public abstract View onCreateView(LayoutInflater from);

    @Override
    public void show() {
        super.show();
        if (Build.VERSION.SDK_INT >= 21) {
            ValueAnimator valueAnimator = ValueAnimator.ofFloat(1.0f, 0.7f).setDuration(250);
            valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    setWindowAlpha((float) animation.getAnimatedValue());
                }
            });
            valueAnimator.start();
        }
    }
}

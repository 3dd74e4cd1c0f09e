/*
 * Dialog that shows a delivery-fee tip from the dialog_delivery_fee_tips layout, with cancel and
 * confirm buttons. The content view is inflated in the constructor, so showMessage and setButton
 * can fill it before or after show(). onCreate then sizes the window and attaches the view. show()
 * and dismiss() also fade the host activity's window between alpha 1.0 and 0.7 over 250 ms, and
 * FLAG_DIM_BEHIND stays set while the window is dimmed.
 */
package com.pelvatix.supplychain.mendianbao.widget;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.pelvatix.supplychain.mendianbao.R;
import com.pelvatix.supplychain.util.ViewUtils;

public class DeliveryFeeTipsDialog extends AlertDialog {
    protected View mRootView;
    protected Activity mActivity;

    public DeliveryFeeTipsDialog(@NonNull Activity context) {
        super(context, R.style.BaseDialog);
        mActivity = context;
        // Inflated early and without a parent, so findViewById in showMessage and setButton works
        // even before onCreate has run.
        mRootView = LayoutInflater.from(mActivity).inflate(R.layout.dialog_delivery_fee_tips, null);
    }

    private void setWindowAlpha(float alpha) {
        WindowManager.LayoutParams params = mActivity.getWindow().getAttributes();
        params.alpha = alpha;
        // The animation's last frame is exactly 1.0f, so the dim flag is cleared only when the
        // fade-back from dismiss() completes. Every other frame keeps the flag set.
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
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Runs after super.dismiss() and animates 0.7 back to 1.0, the reverse of show().
            ValueAnimator va = ValueAnimator.ofFloat(0.7f, 1.0f).setDuration(250);
            va.addUpdateListener(animation -> setWindowAlpha((float) animation.getAnimatedValue()));
            va.start();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawableResource(R.drawable.baking_bg_white_round_10);
            WindowManager.LayoutParams params = window.getAttributes();
            // Width is 80% of the screen width. For example, 1080 px gives 864 px.
            params.width = (int) (0.8 * ViewUtils.getScreenWidth(mActivity));
        }

        setContentView(mRootView);
    }

    public void setButton(DeliveryFeeTipsDialog.OnClickListener clickListener) {
        TextView btn0 = mRootView.findViewById(R.id.txt_cancel);
        // The buttons report 0 for cancel and 1 for confirm. Neither click dismisses the dialog,
        // so the listener must do that if needed. With a null listener both buttons do nothing.
        btn0.setOnClickListener(v -> {
            if (clickListener != null) {
                clickListener.onItem(this, 0);
            }
        });
        TextView btn1 = mRootView.findViewById(R.id.txt_confirm);
        btn1.setOnClickListener(v -> {
            if (clickListener != null) {
                clickListener.onItem(this, 1);
            }
        });
    }

    @Override
    public void show() {
        super.show();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            ValueAnimator va = ValueAnimator.ofFloat(1.0f, 0.7f).setDuration(250);
            va.addUpdateListener(animation -> setWindowAlpha((float) animation.getAnimatedValue()));
            va.start();
        }
    }

    public void showMessage(String message) {
        // 根据文本内容来处理
        TextView textView = mRootView.findViewById(R.id.txt_tips);

        // A null or empty message leaves the current text unchanged.
        if (!TextUtils.isEmpty(message)) {
            SpannableString ss = new SpannableString(message);
            // Colours the text strictly between the first 购 and the first 可免配送费. For 再购30元可免配送费,
            // start is 1 and end is 5, so characters 2 to 4, which are 30元, are coloured. If
            // either piece is missing, the message is shown uncoloured.
            int start = message.indexOf("购");
            int end = message.indexOf("可免配送费");

            if (start != -1 && end != -1) {
                ss.setSpan(new ForegroundColorSpan(Color.parseColor("#F4833B")), start + 1, end, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            textView.setText(ss);
        }
    }

    public interface OnClickListener {
        void onItem(DeliveryFeeTipsDialog dialog, int which);
    }
}

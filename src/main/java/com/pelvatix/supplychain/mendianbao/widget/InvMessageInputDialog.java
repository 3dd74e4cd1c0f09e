/*
 * Shows a modal dialog with three EditTexts and checks their entries before passing them on. The
 * constructor inflates the layout, so setButton can wire the buttons before show(). onCreate then
 * sets the window width to 84% of the screen width and sets the content. Confirm requires the
 * first two fields to be non-empty and different, while the third may be blank. show() and
 * dismiss() fade the host Activity's window alpha to 0.7 and back.
 */
package com.pelvatix.supplychain.mendianbao.widget;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.AlertDialog;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;

import androidx.annotation.NonNull;

import com.pelvatix.supplychain.mendianbao.R;
import com.pelvatix.supplychain.util.ToastUtils;
import com.pelvatix.supplychain.util.ViewUtils;

public class InvMessageInputDialog
        extends AlertDialog
{
    protected Activity mActivity;
    protected View mRootView;

    public InvMessageInputDialog(@NonNull Activity context)
    {
        // Always uses the BaseDialog style and inflates the content view at once.
        super(context, R.style.BaseDialog);
        this.mActivity = context;
        mRootView = onCreateView(LayoutInflater.from(mActivity));
    }

    /**
     * 设置透明度
     */
    private void setWindowAlpha(float alpha) {
        // Fades the host Activity window, not this dialog; FLAG_DIM_BEHIND stays set unless alpha
        // is exactly 1.
        WindowManager.LayoutParams lp = mActivity.getWindow().getAttributes();
        lp.alpha = alpha;
        if (alpha == 1) {
            mActivity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        } else {
            mActivity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        mActivity.getWindow().setAttributes(lp);
    }

    @Override
    public void dismiss() {
        // The dialog closes first, then on API 21 and up the Activity fades back from 0.7 to 1
        // over 250 ms.
        super.dismiss();
        if (Build.VERSION.SDK_INT >= 21) {
            ValueAnimator valueAnimator = ValueAnimator.ofFloat(0.7f, 1f);
            valueAnimator.setDuration(250);
            valueAnimator.addUpdateListener(animation -> {
                float alpha = (float) animation.getAnimatedValue();
                setWindowAlpha(alpha);
            });
            valueAnimator.start();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawableResource(R.drawable.bg_white_radius_5_solid);
            // Clearing these flags lets the EditTexts take focus and the soft keyboard, which
            // SOFT_INPUT_STATE_ALWAYS_VISIBLE then asks to show.
            window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE |
                    WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.softInputMode = WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE;
            // The width is 84% of the screen width, truncated to int; e.g. a 1080 px screen gives
            // 907.2, so 907.
            double screenWidth = (0.84 * ViewUtils.getScreenWidth(mActivity));
            lp.width = (int) screenWidth;
        }
        setContentView(mRootView);
    }

    public View onCreateView(LayoutInflater inflater) {
        return inflater.inflate(R.layout.dialog_inv_message_input, null);
    }

    /**
     * Must be called for the buttons to respond. Neither click dismisses the dialog here; that is
     * left to the listener.
     */
    public void setButton(final OnClickListener listener) {
        View cancel = mRootView.findViewById(R.id.txt_cancel);
        cancel.setOnClickListener(v->{
            if (listener != null){
                listener.cancel();
            }
        });

        EditText edtActualBy = mRootView.findViewById(R.id.edt_actualby);
        EditText edtReviewBy = mRootView.findViewById(R.id.edt_reviewby);
        EditText edtOverseeBy = mRootView.findViewById(R.id.edt_overseeby);

        View confirm = mRootView.findViewById(R.id.txt_confirm);
        confirm.setOnClickListener(v->{
            // Checks run in order and stop at the first failure with a toast: edt_actualby empty,
            // edt_reviewby empty, then both equal after trimming. For example, " A " and "A" count
            // as equal.
            if(TextUtils.isEmpty(edtActualBy.getText().toString().trim())){
                ToastUtils.showToast(mActivity, "实盘人不能为空");
                return;
            }
            if(TextUtils.isEmpty(edtReviewBy.getText().toString().trim())){
                ToastUtils.showToast(mActivity, "复核人不能为空");
                return;
            }
            if(TextUtils.equals(edtActualBy.getText().toString().trim(), edtReviewBy.getText().toString().trim())){
                ToastUtils.showToast(mActivity, "实盘人与复核人不能相同");
                return;
            }

            // edt_overseeby is not validated and may come through as an empty string; all three
            // values are trimmed.
            if (listener != null){
                listener.confirm(edtActualBy.getText().toString().trim(), edtReviewBy.getText().toString().trim()
                        , edtOverseeBy.getText().toString().trim());
            }
        });
    }

    @Override
    public void show() {
        super.show();
        if (Build.VERSION.SDK_INT >= 21) {
            ValueAnimator valueAnimator = ValueAnimator.ofFloat(1f, 0.7f);
            valueAnimator.setDuration(250);
            valueAnimator.addUpdateListener(animation -> {
                float alpha = (float) animation.getAnimatedValue();
                setWindowAlpha(alpha);
            });
            valueAnimator.start();
        }
    }

    public interface OnClickListener{
        void cancel();
        void confirm(String actualBy, String reviewBy, String overseeBy);
    }
}

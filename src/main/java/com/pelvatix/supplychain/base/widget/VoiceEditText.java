/*
 * An EditText that always shows a voice icon in its right compound-drawable slot, using its own
 * right drawable or else a default. It reports a finger lift over that icon to an
 * OnVoiceClickListener. It stays its own focus listener and forwards focus changes to any listener
 * the caller sets.
 */
package com.pelvatix.supplychain.base.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

import com.pelvatix.supplychain.base.R;

public class VoiceEditText extends AppCompatEditText implements View.OnFocusChangeListener {

    private OnFocusChangeListener onFocusChangeListener;
    private OnVoiceClickListener onVoiceClickListener;

    private int intrinsicWidth;

    private Drawable mVoiceDrawable;


    public VoiceEditText(Context context) {
        this(context, null);
    }

    public VoiceEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public VoiceEditText(Context context, AttributeSet attrs,
                         int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    ///设置语音图片
    private void init() {
        setSelectAllOnFocus(true);
        //获取EditText的DrawableRight,假如没有设置我们就使用默认的图片
        mVoiceDrawable = getCompoundDrawables()[2];
        if (mVoiceDrawable == null) {
            mVoiceDrawable = getResources().getDrawable(R.drawable.base_ic_voice);
        }
        intrinsicWidth = mVoiceDrawable.getIntrinsicWidth();
        // setCompoundDrawables uses the drawable's bounds as they are, so the bounds are set to
        // the intrinsic size first.
        mVoiceDrawable.setBounds(0, 0, intrinsicWidth, mVoiceDrawable.getIntrinsicHeight());
        setCompoundDrawables(getCompoundDrawables()[0],
                getCompoundDrawables()[1],
                mVoiceDrawable,
                getCompoundDrawables()[3]);
        // Installs this view as the platform focus listener with no outer listener yet.
        setOnFocusChangeListener(null);
    }

    public int getIntrinsicWidth() {
        return intrinsicWidth;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (onFocusChangeListener != null) {
            onFocusChangeListener.onFocusChange(v, hasFocus);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (getCompoundDrawables()[2] != null) {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                // The hit area spans the icon width left of the right padding. Example: width 400,
                // padding 20, icon 40 → 340 < x < 380.
                boolean isInnerWidth = event.getX() > (getWidth() - getPaddingRight() - mVoiceDrawable.getIntrinsicWidth())
                        && (event.getX() < ((getWidth() - getPaddingRight())));
                if (isInnerWidth) {
                    if (onVoiceClickListener != null) {
                        onVoiceClickListener.onVoiceClick(this);
                    }
                    // Returning false skips super.onTouchEvent for this release, so the normal
                    // text-field handling of that touch does not run.
                    return false;
                }
            }
        }
        return super.onTouchEvent(event);
    }

    @Override
    public void setOnFocusChangeListener(OnFocusChangeListener onFocusChangeListener) {
        this.onFocusChangeListener = onFocusChangeListener;
        super.setOnFocusChangeListener(this);
    }

    public void setOnVoiceClickListener(OnVoiceClickListener onVoiceClickListener) {
        this.onVoiceClickListener = onVoiceClickListener;
    }
}

/*
 * A password field whose right compound drawable is an eye icon. The icon appears only while the
 * field has focus and holds text. Pressing on it shows the text unmasked until the finger lifts or
 * the gesture is cancelled. The view registers itself as its own focus listener and text watcher,
 * so focus changes and edits both recompute icon visibility. A focus listener set from outside is
 * stored and called after that, and the class also parks the hint while disabled and offers a
 * horizontal shake animation.
 */
package com.pelvatix.supplychain.base.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.CycleInterpolator;
import android.view.animation.TranslateAnimation;

import androidx.appcompat.widget.AppCompatEditText;

import com.pelvatix.supplychain.base.R;

public class PasswordEditText extends AppCompatEditText implements View.OnFocusChangeListener, TextWatcher {

    /**
     * Drawn in the right compound slot. It comes from the layout's right drawable if one is set,
     * otherwise from the bundled eye image.
     */
    private Drawable mEyeDrawable;
    private int intrinsicWidth;
    /**
     * True between a press on the icon and the matching release or cancel, while the text is shown
     * unmasked.
     */
    private boolean mIsShow = false;
    /**
     * Outside listener, called after this view has updated the icon.
     */
    private OnFocusChangeListener onFocusChangeListener;

    public PasswordEditText(Context context) {
        this(context, null);
    }

    public PasswordEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public PasswordEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setSelectAllOnFocus(true);
        // Index 2 is the right drawable, so a drawable set in the layout wins over the default.
        mEyeDrawable = getCompoundDrawables()[2];
        if (mEyeDrawable == null) {
            mEyeDrawable = getResources().getDrawable(R.drawable.base_ic_eye);
        }
        intrinsicWidth = mEyeDrawable.getIntrinsicWidth();
        // Bounds are set by hand because setCompoundDrawables draws with the drawable's existing
        // bounds.
        mEyeDrawable.setBounds(0, 0, intrinsicWidth, mEyeDrawable.getIntrinsicHeight());
        setClearIconVisible(false);
        // Passing null installs this view as the real focus listener, with no outside listener to
        // forward to yet.
        setOnFocusChangeListener(null);
        addTextChangedListener(this);
    }

    /**
     * Moves the view between 0 and 10 px on x. CycleInterpolator repeats that swing counts times
     * within 1000 ms, so counts 5 gives five swings of 200 ms each.
     */
    public static Animation shakeAnimation(int counts) {
        TranslateAnimation translateAnimation = new TranslateAnimation(0, 10, 0, 0);
        translateAnimation.setInterpolator(new CycleInterpolator(counts));
        translateAnimation.setDuration(1000);
        return translateAnimation;
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    public int getIntrinsicWidth() {
        return intrinsicWidth;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        setClearIconVisible(hasFocus && getText().length() > 0);
        if (onFocusChangeListener != null) {
            onFocusChangeListener.onFocusChange(v, hasFocus);
        }
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Checks isFocused so text set in code on an unfocused field does not reveal the icon.
        setClearIconVisible(isFocused() && s.length() > 0);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A press can reveal the password only while the icon is currently shown, that is, while
        // the field is focused with text.
        if (getCompoundDrawables()[2] != null) {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                // The hit zone is the icon's width just inside the right padding. Width 300, right
                // padding 20 and icon 40 give x between 240 and 280.
                if (event.getX() > (float) ((getWidth() - getPaddingRight()) - mEyeDrawable.getIntrinsicWidth()) && event.getX() < (float) (getWidth() - getPaddingRight())) {
                    mIsShow = true;
                    setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    // Returning true consumes the press, so the later up or cancel event of this
                    // gesture comes back to this method.
                    return true;
                }
            }
        }
        // Lifting or cancelling anywhere ends the reveal and restores masking.
        if (mIsShow && (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL)) {
            mIsShow = false;
            setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
        return super.onTouchEvent(event);
    }

    protected void setClearIconVisible(boolean visible) {
        // Only the right slot changes; the left, top and bottom drawables are passed back
        // unchanged.
        setCompoundDrawables(getCompoundDrawables()[0], getCompoundDrawables()[1], visible ? mEyeDrawable : null, getCompoundDrawables()[3]);
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        if (enabled) {
            // A null tag means the view was never disabled here, so there is no saved hint to
            // restore.
            if (getTag() == null) {
               return;
            }
            setHint((CharSequence) getTag());
        } else {
            // The hint is kept in the view's tag while disabled, so the tag of this view carries
            // that value.
            setTag(getHint());
            setHint("");
        }
    }

    @Override
    public void setOnFocusChangeListener(OnFocusChangeListener focusChangeListener) {
        onFocusChangeListener = focusChangeListener;
        // Always registers this view, so the icon update in onFocusChange stays in place whatever
        // listener is passed.
        super.setOnFocusChangeListener(this);
    }

    public void setShakeAnimation() {
        // Uses five swings of the shared shake animation.
        setAnimation(shakeAnimation(5));
    }
}

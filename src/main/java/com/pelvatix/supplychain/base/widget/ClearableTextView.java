/*
 * Shows text with a clear icon in its right compound slot whenever it holds text. There is no text
 * watcher, so the icon follows the text only through setTextClearable and the constructor; a plain
 * setText leaves the icon as it was. Tapping the icon area clears the text through
 * setTextClearable, which then hides the icon.
 */
package com.pelvatix.supplychain.base.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.pelvatix.supplychain.base.R;

/**
 * A text with a clear icon at its end while it holds text; tapping the icon empties it.
 */
public class ClearableTextView extends AppCompatTextView {
    private Drawable mClearDrawable;

    public ClearableTextView(Context context) {
        this(context, null);
    }

    public ClearableTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public ClearableTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Bounds are set because setCompoundDrawables draws a drawable at its bounds; a null
        // resource means the icon never shows.
        mClearDrawable = ContextCompat.getDrawable(context, R.drawable.base_ic_clear);
        if (mClearDrawable != null) {
            mClearDrawable.setBounds(0, 0, mClearDrawable.getIntrinsicWidth(), mClearDrawable.getIntrinsicHeight());
        }
        // Picks up any text the parent constructor already applied from XML.
        updateClearIcon();
    }

    /**
     * Shows the text with the clear icon when it is not empty.
     */
    public void setTextClearable(CharSequence text) {
        setText(text);
        updateClearIcon();
    }

    private void updateClearIcon() {
        Drawable[] drawables = getCompoundDrawables();
        setCompoundDrawables(drawables[0], drawables[1], TextUtils.isEmpty(getText()) ? null : mClearDrawable, drawables[3]);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        Drawable end = getCompoundDrawables()[2];
        // Every event in the icon zone is consumed, so a press there never reaches normal click
        // handling; the text is cleared only on the finger lift.
        if (end != null && event.getX() >= getWidth() - getPaddingRight() - end.getBounds().width()) {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                setTextClearable("");
            }
            return true;
        }
        return super.onTouchEvent(event);
    }
}

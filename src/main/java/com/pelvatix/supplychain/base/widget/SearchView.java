/*
 * A search box that inflates a layout holding a VoiceEditText, fills itself with it and forwards
 * text, hint and voice-click calls to that field. It watches the field itself and relays each text
 * event to at most one outside TextWatcher, so callers can listen without reaching the inner
 * field. getEditText exposes the field for anything more.
 */
package com.pelvatix.supplychain.base.widget;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import com.pelvatix.supplychain.base.R;

public class SearchView extends FrameLayout implements TextWatcher {

    private VoiceEditText editText;
    /**
     * Single outside watcher; addTextChangedListener replaces it instead of adding another.
     */
    private TextWatcher textWatcher;

    public SearchView(@NonNull Context context) {
        this(context, null);
    }

    public SearchView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SearchView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The layout is inflated without a parent and then added at match-parent size, so it fills
        // this frame.
        View root = View.inflate(context, R.layout.base_view_search, null);
        addView(root, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        editText = root.findViewById(R.id.search);
        editText.addTextChangedListener(this);
    }

    public void addTextChangedListener(TextWatcher watcher) {
        // Not a View method: only this one watcher receives events, and passing null stops
        // forwarding.
        this.textWatcher = watcher;
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (textWatcher != null) {
            textWatcher.afterTextChanged(s);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        if (textWatcher != null) {
            textWatcher.beforeTextChanged(s, start, count, after);
        }
    }

    public EditText getEditText() {
        return editText;
    }

    public Editable getText() {
        return editText.getText();
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (textWatcher != null) {
            textWatcher.onTextChanged(s, start, before, count);
        }
    }

    public void setHint(@StringRes int resid) {
        editText.setHint(resid);
    }

    public void setHint(CharSequence hint) {
        editText.setHint(hint);
    }

    public void setOnVoiceClickListener(OnVoiceClickListener listener) {
        // Passed straight through to the inner field.
        editText.setOnVoiceClickListener(listener);
    }

    public void setText(@StringRes int resid) {
        editText.setText(resid);
    }

    public void setText(CharSequence text) {
        editText.setText(text);
    }
}

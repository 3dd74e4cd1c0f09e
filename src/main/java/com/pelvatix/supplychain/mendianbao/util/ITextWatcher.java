package com.pelvatix.supplychain.mendianbao.util;

import android.text.TextWatcher;

/**
 * TextWatcher for watchers that only act after the text changed: the two other callbacks do
 * nothing unless overridden.
 */
public interface ITextWatcher extends TextWatcher {
    @Override
    default void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    default void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}

/*
 * A TextWatcher with an extra onTextChanged(String) overload for a text value. The three
 * TextWatcher methods are declared again unchanged, so an implementer supplies all four.
 */
package com.pelvatix.supplychain.mendianbao.widget;

import android.text.Editable;
import android.text.TextWatcher;

public interface ITxtWatcher extends TextWatcher {
    void onTextChanged(String value);

    @Override
    void onTextChanged(CharSequence s, int start, int before, int count);

    @Override
    void beforeTextChanged(CharSequence s, int start, int count, int after);

    @Override
    void afterTextChanged(Editable s);
}

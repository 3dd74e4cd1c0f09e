/*
 * Provides two static hooks that take an ITextWatcher and the usual text-change arguments. Both
 * bodies are empty, so calling them has no effect.
 */
package com.pelvatix.supplychain.mendianbao.util;

public final class TextWatcherHelper {
    public static void beforeTextChanged(ITextWatcher iTextWatcher, CharSequence s, int start, int count, int after) {

    }

    public static void onTextChanged(ITextWatcher iTextWatcher, CharSequence s, int start, int before, int count) {

    }
}

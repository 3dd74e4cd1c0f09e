/*
 * Rejects money keystrokes that go past a digit limit. onTextChanged records where the latest edit
 * landed and how many characters it inserted. afterTextChanged then checks the whole text with
 * isAllowed and, if it fails, deletes exactly that inserted span, falling back to the last
 * character. The delete is itself an edit, so the watcher runs again on the shortened text.
 */
package com.pelvatix.supplychain.mendianbao.app.accountdetail;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;

import com.pelvatix.supplychain.util.ToastUtils;

/**
 * Keeps a money field to at most the given number of integer digits and decimal places: a keystroke
 * that breaks either limit is taken back.
 */
public class InputMoneyTextWatcher implements TextWatcher {
    private final int integerDigits;
    private final int decimalDigits;
    private final Context context;
    /**
     * Start and length of the text the latest edit inserted: set in onTextChanged and read by
     * afterTextChanged; a 3-character paste at position 5 gives 5 and 3.
     */
    private int changeStart;
    private int changeCount;

    public InputMoneyTextWatcher(int integerDigits, int decimalDigits, Context context) {
        this.integerDigits = integerDigits;
        this.decimalDigits = decimalDigits;
        this.context = context;
    }

    /**
     * True for "", "12", "12." and "12.34" with limits 8 and 2; false for "123456789" or "1.234".
     */
    public static boolean isAllowed(String text, int integerDigits, int decimalDigits) {
        if (text.isEmpty()) {
            return true;
        }
        // Only digits with at most one dot, so "1a" and "1.2.3" fail; a lone "." passes with both
        // parts empty.
        if (!text.matches("\\d*\\.?\\d*")) {
            return false;
        }
        int dot = text.indexOf('.');
        String integer = dot < 0 ? text : text.substring(0, dot);
        String decimal = dot < 0 ? "" : text.substring(dot + 1);
        return integer.length() <= integerDigits && decimal.length() <= decimalDigits;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        changeStart = start;
        changeCount = count;
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (!isAllowed(s.toString(), integerDigits, decimalDigits) && s.length() > 0) {
            // The recorded span is used only while it still fits in the text; otherwise only the
            // last character goes.
            if (changeCount > 0 && changeStart + changeCount <= s.length()) {
                s.delete(changeStart, changeStart + changeCount);
            } else {
                s.delete(s.length() - 1, s.length());
            }
            ToastUtils.showWarning(context, "请输入正确的金额");
        }
    }
}

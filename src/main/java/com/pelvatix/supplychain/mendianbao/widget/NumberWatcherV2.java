/*
 * Works like NumberWatcher but lets its listener veto a valid value: when the listener returns
 * false, the last character is removed. The parent's listener is set to null, and this class keeps
 * its own listener of a boolean-returning type.
 */
package com.pelvatix.supplychain.mendianbao.widget;

import android.text.Editable;
import android.text.TextUtils;

import com.pelvatix.supplychain.util.CommonUitls;
import com.pelvatix.supplychain.util.ToastUtils;
import com.pelvatix.supplychain.util.Utils;

public class NumberWatcherV2 extends NumberWatcher {

    private OnNumberChangedListener onTextChangedListener;

    public NumberWatcherV2(OnNumberChangedListener onTextChangedListener) {
        // Passing null leaves the inherited listener unused; every TextWatcher method is
        // overridden here.
        super(null);
        this.onTextChangedListener = onTextChangedListener;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int before, int count) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        if (!CommonUitls.isValidAmount(editable.toString()) && editable.length()-1 >= 0) {
            editable.delete(editable.length() - 1, editable.length());
            ToastUtils.showToastMessage(Utils.getAppContext(), "请输入正确的数值");
            return;
        }

        if (onTextChangedListener != null) {
            // The veto deletion calls afterTextChanged again with the shorter text, so the
            // listener is asked again. For example, if it rejects values over 100, typing 1000
            // falls back to 100, which is then reported.
            if (!onTextChangedListener.onTextChanged(TextUtils.isEmpty(editable) ? 0 : Double.valueOf(editable.toString()))) {
                if (editable.length()-1 >= 0) {
                    editable.delete(editable.length() - 1, editable.length());
                }
            }
        }
    }

    public interface OnNumberChangedListener {
        boolean onTextChanged(double number);
    }
}

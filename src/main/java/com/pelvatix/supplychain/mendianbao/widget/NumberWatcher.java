/*
 * Checks an edit field's text after each change with CommonUitls.isValidAmount and passes the
 * parsed value to a listener. If the text is invalid, it removes the last character and shows a
 * toast instead.
 */
package com.pelvatix.supplychain.mendianbao.widget;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.pelvatix.supplychain.util.CommonUitls;
import com.pelvatix.supplychain.util.ToastUtils;
import com.pelvatix.supplychain.util.Utils;

public class NumberWatcher implements TextWatcher {

    private OnNumberChangedListener onTextChangedListener;

    public NumberWatcher(OnNumberChangedListener onTextChangedListener) {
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
        // The deletion re-enters afterTextChanged with the shorter text. That nested call notifies
        // the listener if the text is now valid, while the outer call returns without notifying.
        if (!CommonUitls.isValidAmount(editable.toString()) && editable.length()-1 >= 0) {
            editable.delete(editable.length() - 1, editable.length());
            ToastUtils.showToastMessage(Utils.getAppContext(), "请输入正确的数值");
            return;
        }

        if (onTextChangedListener != null) {
            // Empty text is reported as 0 instead of being parsed.
            onTextChangedListener.onTextChanged(TextUtils.isEmpty(editable) ? 0 : Double.valueOf(editable.toString()));
        }
    }

    public interface OnNumberChangedListener {
        void onTextChanged(double number);
    }
}

/*
 * Shared body for numeric TextWatcher callbacks, where only afterTextChanged does anything. It
 * rejects text that CommonUitls.isValidAmount refuses and otherwise reports the parsed value to an
 * INumberWatcher.
 */
package com.pelvatix.supplychain.mendianbao.widget;

import android.text.Editable;
import android.text.TextUtils;

import com.pelvatix.supplychain.util.CommonUitls;
import com.pelvatix.supplychain.util.ToastUtils;
import com.pelvatix.supplychain.util.Utils;

public final class NumberWatcherUtils {

    public static void beforeTextChanged(INumberWatcher watcher, CharSequence s, int start, int count,
                                         int after) {
    }

    public static void onTextChanged(INumberWatcher watcher, CharSequence s, int start, int before,
                                     int count) {
    }

    public static void afterTextChanged(INumberWatcher watcher, Editable s) {
        // Invalid non-empty text loses its last character, which is not necessarily the one just
        // typed, and an error toast is shown. Because the deletion edits the Editable again, this
        // method runs once more on the shortened text. Empty text reports 0.
        if (!CommonUitls.isValidAmount(s.toString()) && s.length() - 1 >= 0) {
            s.delete(s.length() - 1, s.length());
            ToastUtils.showError(Utils.getContext(), "请输入正确的数值");
            return;
        }
        watcher.onTextChanged(TextUtils.isEmpty(s) ? 0 : Double.parseDouble(s.toString()));
    }
}

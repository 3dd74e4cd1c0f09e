/*
 * Applies the same pattern to signed whole-number input checked by CommonUitls.isSignedInteger,
 * reporting the value to an IScrapNumWatcher.
 */
package com.pelvatix.supplychain.mendianbao.widget;

import android.text.Editable;
import android.text.TextUtils;

import com.pelvatix.supplychain.util.CommonUitls;
import com.pelvatix.supplychain.util.ToastUtils;
import com.pelvatix.supplychain.util.Utils;

public final class ScrapNumWatcherUtils {

  public static void beforeTextChanged(IScrapNumWatcher watcher, CharSequence s, int start, int count,
      int after) {
  }

  public static void onTextChanged(IScrapNumWatcher watcher, CharSequence s, int start, int before,
      int count) {
  }

  public static void afterTextChanged(IScrapNumWatcher watcher, Editable s) {
    // Empty text reports 0 before validation runs.
    if(TextUtils.isEmpty(s.toString())){
      watcher.onTextChanged(0);
      return;
    }
    // Text that fails the check loses its last character and shows an error toast; the deletion
    // triggers the watcher again.
    if (!CommonUitls.isSignedInteger(s.toString()) && s.length() - 1 >= 0) {
      s.delete(s.length() - 1, s.length());
      ToastUtils.showError(Utils.getContext(), "请输入正确的数值");
      return;
    }
    // A lone minus sign, as when starting to type a negative number, reports 0 instead of being
    // parsed, because Double.parseDouble throws on "-".
    if(TextUtils.equals("-", s.toString())){
      watcher.onTextChanged(0);
      return;
    }
    watcher.onTextChanged(TextUtils.isEmpty(s) ? 0 : Double.parseDouble(s.toString()));
  }
}

/*
 * Passes the raw text to an ITxtWatcher after every change, with no validation; the before-change
 * and on-change hooks do nothing.
 */
package com.pelvatix.supplychain.mendianbao.widget;

import android.text.Editable;

public final class TxtWatcherUtils {

  public static void beforeTextChanged(ITxtWatcher watcher, CharSequence s, int start, int count,
      int after) {
  }

  public static void onTextChanged(ITxtWatcher watcher, CharSequence s, int start, int before,
      int count) {
  }

  public static void afterTextChanged(ITxtWatcher watcher, Editable s) {
    watcher.onTextChanged(s.toString());
  }
}

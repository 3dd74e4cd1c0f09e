/*
 * Text watcher for a ScanCodeActivity input. The platform TextWatcher callbacks are routed through
 * TxtWatcherUtils with this watcher. The ITxtWatcher string hook passes the text to the activity's
 * updateBatchNumber.
 */
package com.pelvatix.supplychain.mendianbao.app.delivery.zhouheiya;

import android.text.Editable;

import com.pelvatix.supplychain.mendianbao.widget.ITxtWatcher;
import com.pelvatix.supplychain.mendianbao.widget.TxtWatcherUtils;

public final class ScanCodeInputWatcher implements ITxtWatcher {
  /**
   * Fixed at construction, and each watcher reports to one activity.
   */
  private final ScanCodeActivity activity;

  public ScanCodeInputWatcher(ScanCodeActivity activity) {
    this.activity = activity;
  }

  @Override
  public void afterTextChanged(Editable editable) {
    TxtWatcherUtils.afterTextChanged(this, editable);
  }

  @Override
  public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {
    TxtWatcherUtils.beforeTextChanged(this, sequence, start, count, after);
  }

  @Override
  public void onTextChanged(CharSequence sequence, int start, int before, int count) {
    TxtWatcherUtils.onTextChanged(this, sequence, start, before, count);
  }

  /**
   * Forwards the string unchanged and does no parsing or validation.
   */
  @Override
  public final void onTextChanged(String s) {
    activity.updateBatchNumber(s);
  }
}

/*
 * Adapts an Android text watcher to plain text input. TextWatcher callbacks go to TxtWatcherUtils
 * with this watcher, and each resulting string is passed to the activity's remark setter.
 */
package com.pelvatix.supplychain.mendianbao.app.scancode.scancheckin;

import android.text.Editable;

import com.pelvatix.supplychain.mendianbao.widget.TxtWatcherUtils;
import com.pelvatix.supplychain.mendianbao.widget.ITxtWatcher;

/**
 * 条码扫描
 */
public final class ScanCodeWatcher implements ITxtWatcher {
  /**
   * Passes each change of the remark field, which ScanCheckInActivity attaches it to, to the
   * activity.
   */
  private final ScanCheckInActivity activity;

  public ScanCodeWatcher(ScanCheckInActivity activity) {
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

  @Override
  public final void onTextChanged(String barcode) {
    // The string is stored as the remark and is not looked up as a goods code; scanned codes are
    // matched by the presenter's updateCheckInByCode.
    activity.setRemark(barcode);
  }
}

/*
 * Adapts an Android text watcher to numeric input. The three TextWatcher callbacks go to
 * NumberWatcherUtils together with this watcher. The double it delivers through
 * onTextChanged(double) is stored on the activity as the inspection number.
 */
package com.pelvatix.supplychain.mendianbao.app.scancode.scancheckin;

import android.text.Editable;

import com.pelvatix.supplychain.mendianbao.widget.NumberWatcherUtils;
import com.pelvatix.supplychain.mendianbao.widget.INumberWatcher;

/**
 * Passes each change of the inspection number field, which ScanCheckInActivity attaches it to,
 * straight to the activity.
 */
public final class InspectionPriceWatcher implements INumberWatcher {
  private final ScanCheckInActivity activity;

  public InspectionPriceWatcher(ScanCheckInActivity activity) {
    this.activity = activity;
  }

  @Override
  public void afterTextChanged(Editable editable) {
    NumberWatcherUtils.afterTextChanged(this, editable);
  }

  @Override
  public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {
    NumberWatcherUtils.beforeTextChanged(this, sequence, start, count, after);
  }

  @Override
  public void onTextChanged(CharSequence sequence, int start, int before, int count) {
    NumberWatcherUtils.onTextChanged(this, sequence, start, before, count);
  }

  @Override
  public final void onTextChanged(double number) {
    // Each parsed value replaces the activity's inspection number; InspectionNumWatcher is the one
    // that uses the price setter.
    activity.setInspectionNum(number);
  }
}

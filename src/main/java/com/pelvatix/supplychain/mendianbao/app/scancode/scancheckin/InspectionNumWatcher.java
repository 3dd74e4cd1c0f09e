package com.pelvatix.supplychain.mendianbao.app.scancode.scancheckin;

import com.pelvatix.supplychain.mendianbao.widget.INumberWatcher;

/**
 * Passes each change to the inspection number straight to the activity.
 */
public final class InspectionNumWatcher implements INumberWatcher {
  private final ScanCheckInActivity activity;

  public InspectionNumWatcher(ScanCheckInActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onTextChanged(double number) {
    activity.onInspectionNumChanged(number);
  }
}

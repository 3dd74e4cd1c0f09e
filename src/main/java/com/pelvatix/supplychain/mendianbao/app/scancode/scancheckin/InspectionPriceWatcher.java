package com.pelvatix.supplychain.mendianbao.app.scancode.scancheckin;

import com.pelvatix.supplychain.mendianbao.widget.INumberWatcher;

/**
 * Passes each change to the inspection price straight to the activity.
 */
public final class InspectionPriceWatcher implements INumberWatcher {
  private final ScanCheckInActivity activity;

  public InspectionPriceWatcher(ScanCheckInActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onTextChanged(double number) {
    activity.onInspectionPriceChanged(number);
  }
}

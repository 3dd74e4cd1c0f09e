package com.pelvatix.supplychain.mendianbao.app.scancode.scancheckin;

import com.pelvatix.supplychain.mendianbao.widget.ITxtWatcher;

/**
 * 条码扫描
 */
public final class ScanCodeWatcher implements ITxtWatcher {
  /**
   * Passes each barcode text change straight to the activity's scan handler.
   */
  private final ScanCheckInActivity activity;

  public ScanCodeWatcher(ScanCheckInActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onTextChanged(String barcode) {
    activity.handleScanCode(barcode);
  }
}

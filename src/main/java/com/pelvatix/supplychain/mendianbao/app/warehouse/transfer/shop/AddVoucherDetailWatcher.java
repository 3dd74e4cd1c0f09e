/*
 * Connects Android text-change callbacks for one goods row to
 * ShopTransferOutNewAdapter.setDetailText, so that typed text is written into the AddVoucherDetail
 * given at construction. The three platform callbacks are handed to TxtWatcherUtils along with
 * this watcher, and onTextChanged(String) is where the resulting string is stored.
 */
package com.pelvatix.supplychain.mendianbao.app.warehouse.transfer.shop;

import com.pelvatix.supplychain.mendianbao.model.AddVoucherDetail;
import android.text.Editable;

import com.pelvatix.supplychain.mendianbao.widget.ITxtWatcher;
import com.pelvatix.supplychain.mendianbao.widget.TxtWatcherUtils;

public final class AddVoucherDetailWatcher implements ITxtWatcher {

  /**
   * Each instance is tied to one row, so every row needs its own watcher.
   */
  private final AddVoucherDetail detail;

  public AddVoucherDetailWatcher(AddVoucherDetail detail) {
    this.detail = detail;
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
  public final void onTextChanged(String s) {
    ShopTransferOutNewAdapter.setDetailText(detail,s);
  }
}

package com.pelvatix.supplychain.mendianbao.app.warehouse.transfer.shop;

import com.pelvatix.supplychain.mendianbao.model.AddVoucherDetail;
import com.pelvatix.supplychain.mendianbao.widget.ITxtWatcher;

/**
 * Forwards every text edit straight into the one detail this watcher was built for; the adapter's
 * static setter applies it.
 */
public final class AddVoucherDetailWatcher implements ITxtWatcher {

  private final AddVoucherDetail detail;

  public AddVoucherDetailWatcher(AddVoucherDetail detail) {
    this.detail = detail;
  }

  @Override
  public final void onTextChanged(String s) {
    ShopTransferOutNewAdapter.setDetailText(detail,s);
  }
}

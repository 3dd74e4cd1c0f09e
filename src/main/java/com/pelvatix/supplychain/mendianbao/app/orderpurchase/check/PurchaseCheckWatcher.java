/*
 * Forwards each afterTextChanged event to handleTextChanged on the PurchaseCheckActivity given at
 * construction; only afterTextChanged is implemented here.
 */
package com.pelvatix.supplychain.mendianbao.app.orderpurchase.check;

import android.text.Editable;

import com.pelvatix.supplychain.mendianbao.util.ITextWatcher;

public final class PurchaseCheckWatcher implements ITextWatcher {
  private final PurchaseCheckActivity activity;

  public PurchaseCheckWatcher(PurchaseCheckActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void afterTextChanged(Editable editable) {
    activity.handleTextChanged(editable);
  }
}

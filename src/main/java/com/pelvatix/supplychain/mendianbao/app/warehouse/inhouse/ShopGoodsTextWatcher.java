/*
 * Hands every finished edit of the search box straight to the activity's onSearchChanged, which
 * receives the whole Editable.
 */
package com.pelvatix.supplychain.mendianbao.app.warehouse.inhouse;

import android.text.Editable;

import com.pelvatix.supplychain.mendianbao.util.ITextWatcher;

public final class ShopGoodsTextWatcher implements ITextWatcher {
  private final ShopGoodsActivity activity;

  public ShopGoodsTextWatcher(ShopGoodsActivity activity) {
    this.activity = activity;
  }

  @Override public final void afterTextChanged(Editable s) {
    activity.onSearchChanged(s);
  }
}

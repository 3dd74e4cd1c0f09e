/*
 * Forwards every afterTextChanged callback to the owning PurchaseAddActivity's
 * onSearchTextChanged, holding a strong reference to that activity for its own lifetime.
 */
package com.pelvatix.supplychain.mendianbao.app.purchase.add;

import android.text.Editable;

import com.pelvatix.supplychain.mendianbao.util.ITextWatcher;

public final class PurchaseAddTextWatcher implements ITextWatcher {

    private final PurchaseAddActivity activity;

    public PurchaseAddTextWatcher(PurchaseAddActivity activity) {
        this.activity = activity;
    }

    @Override
    public void afterTextChanged(Editable s) {
        activity.onSearchTextChanged(s);
    }
}

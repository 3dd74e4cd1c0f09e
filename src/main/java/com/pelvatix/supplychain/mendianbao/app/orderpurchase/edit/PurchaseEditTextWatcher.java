package com.pelvatix.supplychain.mendianbao.app.orderpurchase.edit;

import android.text.Editable;

import com.pelvatix.supplychain.mendianbao.util.ITextWatcher;
import com.pelvatix.supplychain.mendianbao.util.TextWatcherHelper;

/**
 * FileName: PurchaseEditTextWatcher
 */
public final class PurchaseEditTextWatcher implements ITextWatcher {
    private final PurchaseEditActivity activity;

    public PurchaseEditTextWatcher(PurchaseEditActivity purchaseEditActivity) {
        this.activity = purchaseEditActivity;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Runs after every edit, typed or pasted, so the search is refreshed once per change.
        this.activity.onSearchTextChanged(editable);
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        TextWatcherHelper.beforeTextChanged(this, charSequence, i, i2, i3);
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        TextWatcherHelper.onTextChanged(this, charSequence, i, i2, i3);
    }
}

/*
 * Forwards text edits to PurchaseEditActivity: after each change, afterTextChanged hands the
 * Editable to onSearchTextChanged. The other two callbacks pass this watcher and their own
 * arguments to TextWatcherHelper's static methods.
 */
package com.pelvatix.supplychain.mendianbao.app.orderpurchase.edit;

import android.text.Editable;

import com.pelvatix.supplychain.mendianbao.util.ITextWatcher;
import com.pelvatix.supplychain.mendianbao.util.TextWatcherHelper;

/**
 * FileName: PurchaseEditTextWatcher
 */
public final class PurchaseEditTextWatcher implements ITextWatcher {
    /**
     * Held strongly, so the watcher keeps the activity reachable for as long as it stays
     * registered on a text field.
     */
    private final PurchaseEditActivity activity;

    public PurchaseEditTextWatcher(PurchaseEditActivity purchaseEditActivity) {
        this.activity = purchaseEditActivity;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        this.activity.onSearchTextChanged(editable);
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
        TextWatcherHelper.beforeTextChanged(this, charSequence, start, count, after);
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        TextWatcherHelper.onTextChanged(this, charSequence, start, before, count);
    }
}

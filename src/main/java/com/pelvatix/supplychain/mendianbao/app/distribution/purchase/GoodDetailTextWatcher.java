package com.pelvatix.supplychain.mendianbao.app.distribution.purchase;

import android.text.Editable;

import com.pelvatix.supplychain.mendianbao.util.ITextWatcher;
import com.pelvatix.supplychain.mendianbao.util.TextWatcherHelper;

/**
 * Forwards each finished edit to the activity so it can update the remark.
 */
public final class GoodDetailTextWatcher implements ITextWatcher {

    private final PurchaseBoardGoodDetailActivity activity;

    public GoodDetailTextWatcher(PurchaseBoardGoodDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        // Called after every change, including programmatic ones, with the full current text.
        this.activity.updateRemark(editable);
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        // The before and on hooks only defer to the shared helper; all work happens after the
        // change.
        TextWatcherHelper.beforeTextChanged(this, charSequence, i, i1, i2);
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        TextWatcherHelper.onTextChanged(this, charSequence, i, i1, i2);
    }
}

/*
 * Passes edits of a text field to the good-detail activity so that it can update its remark. The
 * other two text-watcher callbacks go to TextWatcherHelper and are not handled here.
 */
package com.pelvatix.supplychain.mendianbao.app.distribution.purchase;

import android.text.Editable;

import com.pelvatix.supplychain.mendianbao.util.ITextWatcher;
import com.pelvatix.supplychain.mendianbao.util.TextWatcherHelper;

public final class GoodDetailTextWatcher implements ITextWatcher {

    private final PurchaseBoardGoodDetailActivity activity;

    public GoodDetailTextWatcher(PurchaseBoardGoodDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        // Android calls this after every change to the text, so the remark is updated on each
        // keystroke or paste, not only when editing ends.
        this.activity.updateRemark(editable);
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

/*
 * Forwards each finished edit of the goods remark box to the activity's onRemarkChanged, passing
 * the Editable itself rather than a string.
 */
package com.pelvatix.supplychain.mendianbao.app.scrap.details;

import android.text.Editable;

import com.pelvatix.supplychain.mendianbao.util.ITextWatcher;

public final class GoodsRemarkWatcher implements ITextWatcher {
    private final ScrapDetailActivity inventory;

    public GoodsRemarkWatcher(ScrapDetailActivity inventory) {
        this.inventory = inventory;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        inventory.onRemarkChanged(editable);
    }
}

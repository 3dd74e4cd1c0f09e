package com.pelvatix.supplychain.mendianbao.app.bill;

import com.pelvatix.supplychain.mendianbao.widget.ITxtWatcher;

/**
 * Forwards every text change of the bill input to the fragment's search handler; holds the
 * fragment for its own lifetime.
 */
public final class BillInputWatcher implements ITxtWatcher {
    private final TxtBillFragment fragment;

    public BillInputWatcher(TxtBillFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onTextChanged(String newQuery) {
        fragment.onSearchTextChanged(newQuery);
    }
}

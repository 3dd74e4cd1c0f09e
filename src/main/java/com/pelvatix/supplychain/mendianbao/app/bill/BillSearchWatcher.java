package com.pelvatix.supplychain.mendianbao.app.bill;

import com.pelvatix.supplychain.mendianbao.widget.ITxtWatcher;

/**
 * Routes text changes of the remark field to the fragment's remark handler, not to search.
 */
public final class BillSearchWatcher implements ITxtWatcher {
    private final TxtBillFragment fragment;

    public BillSearchWatcher(TxtBillFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onTextChanged(String remark) {
        fragment.onRemarkChanged(remark);
    }
}

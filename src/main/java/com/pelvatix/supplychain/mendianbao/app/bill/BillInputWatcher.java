/*
 * Connects an edit field to the bill fragment's search. The three standard TextWatcher callbacks
 * go to TxtWatcherUtils together with this watcher. The single-string onTextChanged passes the
 * text to fragment.onSearchTextChanged. One instance serves one fragment, which is fixed at
 * construction.
 */
package com.pelvatix.supplychain.mendianbao.app.bill;

import android.text.Editable;

import com.pelvatix.supplychain.mendianbao.widget.ITxtWatcher;
import com.pelvatix.supplychain.mendianbao.widget.TxtWatcherUtils;

public final class BillInputWatcher implements ITxtWatcher {
    private final TxtBillFragment fragment;

    public BillInputWatcher(TxtBillFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onTextChanged(String newQuery) {
        // This only forwards the text; any filtering or querying happens in the fragment.
        fragment.onSearchTextChanged(newQuery);
    }

    @Override
    public void afterTextChanged(Editable editable) {
        TxtWatcherUtils.afterTextChanged(this, editable);
    }

    @Override
    public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {
        TxtWatcherUtils.beforeTextChanged(this, sequence, start, count, after);
    }

    @Override
    public void onTextChanged(CharSequence sequence, int start, int before, int count) {
        TxtWatcherUtils.onTextChanged(this, sequence, start, before, count);
    }
}

/*
 * Connects an edit field to the bill fragment's remark. The three standard TextWatcher callbacks
 * go to TxtWatcherUtils together with this watcher. The single-string onTextChanged passes the
 * text to fragment.onRemarkChanged. Each instance is bound to one fragment, set at construction.
 */
package com.pelvatix.supplychain.mendianbao.app.bill;

import android.text.Editable;

import com.pelvatix.supplychain.mendianbao.widget.ITxtWatcher;
import com.pelvatix.supplychain.mendianbao.widget.TxtWatcherUtils;

public final class BillSearchWatcher implements ITxtWatcher {
    private final TxtBillFragment fragment;

    public BillSearchWatcher(TxtBillFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onTextChanged(String remark) {
        // The remark is forwarded unchanged, with no trimming or empty check here.
        fragment.onRemarkChanged(remark);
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

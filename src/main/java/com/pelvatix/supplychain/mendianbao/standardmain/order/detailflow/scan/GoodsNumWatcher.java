/*
 * Keeps a BillDetail's goods quantity in step with a number input field. Each TextWatcher callback
 * is passed to NumberWatcherUtils together with this watcher, so the helper can call back
 * onTextChanged(double) with the number, which then goes straight into the detail given at
 * construction.
 */
package com.pelvatix.supplychain.mendianbao.standardmain.order.detailflow.scan;

import android.text.Editable;

import com.pelvatix.supplychain.mendianbao.model.BillDetail;
import com.pelvatix.supplychain.mendianbao.widget.INumberWatcher;
import com.pelvatix.supplychain.mendianbao.widget.NumberWatcherUtils;

public final class GoodsNumWatcher implements INumberWatcher {

    private final BillDetail detail;

    public GoodsNumWatcher(final BillDetail detail) {
        this.detail = detail;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        NumberWatcherUtils.afterTextChanged(this, editable);
    }

    @Override
    public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {
        NumberWatcherUtils.beforeTextChanged(this, sequence, start, count, after);
    }

    /**
     * The number is stored without rounding or range checks, so whatever value arrives here
     * becomes the detail's quantity.
     */
    @Override
    public final void onTextChanged(double goodsNum) {
        detail.setGoodsNum(goodsNum);
    }

    @Override
    public void onTextChanged(CharSequence sequence, int start, int before, int count) {
        NumberWatcherUtils.onTextChanged(this, sequence, start, before, count);
    }
}

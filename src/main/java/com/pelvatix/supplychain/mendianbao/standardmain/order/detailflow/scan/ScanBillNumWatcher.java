/*
 * Watches a quantity field on the scan screen, but sends each number to the activity instead of
 * writing it into the detail. The raw TextWatcher events go to NumberWatcherUtils along with this
 * watcher, and the number it reports comes back through onTextChanged(double). That number is then
 * passed with the row's BillDetail to ScanBillActivity.updateGoodsNum.
 */
package com.pelvatix.supplychain.mendianbao.standardmain.order.detailflow.scan;

import android.text.Editable;

import com.pelvatix.supplychain.mendianbao.model.BillDetail;
import com.pelvatix.supplychain.mendianbao.widget.INumberWatcher;
import com.pelvatix.supplychain.mendianbao.widget.NumberWatcherUtils;

public final class ScanBillNumWatcher implements INumberWatcher {

    private final ScanBillActivity activity;
    private final BillDetail detail;

    public ScanBillNumWatcher(final ScanBillActivity activity, final BillDetail detail) {
        this.activity = activity;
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
     * Unlike GoodsNumWatcher, this method leaves the detail untouched, so any change to the
     * quantity happens inside updateGoodsNum.
     */
    @Override
    public final void onTextChanged(double goodsNum) {
        activity.updateGoodsNum(detail, goodsNum);
    }

    @Override
    public void onTextChanged(CharSequence sequence, int start, int before, int count) {
        NumberWatcherUtils.onTextChanged(this, sequence, start, before, count);
    }
}

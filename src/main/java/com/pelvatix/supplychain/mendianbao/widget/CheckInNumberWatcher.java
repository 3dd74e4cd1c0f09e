/*
 * Sends edits in one quantity field to the scan-success adapter, together with the field, the row
 * holder and the ShopCheckIn record it was built with, so the adapter can update that one
 * check-in.
 */
package com.pelvatix.supplychain.mendianbao.widget;

import android.text.Editable;

import com.chad.library.adapter.base.BaseViewHolder;
import com.pelvatix.supplychain.base.widget.ClearEditText;
import com.pelvatix.supplychain.mendianbao.model.ShopCheckIn;

/**
 * Text watcher for a check-in quantity field. The raw TextWatcher callbacks go to
 * NumberWatcherUtils, which reports the parsed value through onTextChanged(double).
 */
public final class CheckInNumberWatcher implements INumberWatcher {
    /**
     * The four references are final and set only in the constructor, so each watcher only ever
     * updates the record it was created for.
     */
    private final ScanSuccessView.ScanSuccessAdapter adapter;
    private final ClearEditText editText;
    private final BaseViewHolder holder;
    private final ShopCheckIn checkIn;

    public CheckInNumberWatcher(ScanSuccessView.ScanSuccessAdapter adapter, ClearEditText editText, BaseViewHolder holder, ShopCheckIn checkIn) {
        this.adapter = adapter;
        this.editText = editText;
        this.holder = holder;
        this.checkIn = checkIn;
    }

    @Override
    public void afterTextChanged(Editable s) {
        NumberWatcherUtils.afterTextChanged(this, s);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        NumberWatcherUtils.beforeTextChanged(this, s, start, count, after);
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        NumberWatcherUtils.onTextChanged(this, s, start, before, count);
    }

    @Override
    public final void onTextChanged(double v) {
        this.adapter.updateCheckInNum(editText, holder, checkIn, v);
    }
}

/*
 * Binds one inventory row's counted quantity field to the scan result adapter: the three
 * TextWatcher callbacks are handed unchanged to NumberWatcherUtils, and the number that comes back
 * is sent to the adapter's inventory update with the row's holder and field.
 */
package com.pelvatix.supplychain.mendianbao.widget;

import android.text.Editable;

import com.chad.library.adapter.base.BaseViewHolder;
import com.pelvatix.supplychain.base.widget.ClearEditText;

/**
 * Text watcher for an inventory line's counted quantity field in the scan result list. The raw TextWatcher callbacks go to
 * NumberWatcherUtils, which reports the parsed value through onTextChanged(double).
 */
public final class InventoryTextWatcher implements INumberWatcher {
    /**
     * Adapter, holder and field are fixed when the watcher is built, so it always reports for the
     * row it was created for.
     */
    private final ScanSuccessView.ScanSuccessAdapter adapter;
    private final BaseViewHolder holder;
    private final ClearEditText editText;

    public InventoryTextWatcher(ScanSuccessView.ScanSuccessAdapter adapter, BaseViewHolder holder, ClearEditText editText) {
        this.adapter = adapter;
        this.holder = holder;
        this.editText = editText;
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
    public void onTextChanged(double v) {
        // The holder and field let the adapter find the inventory line behind this field and store
        // its counted quantity.
        adapter.updateInventoryNum(holder, editText, v);
    }
}

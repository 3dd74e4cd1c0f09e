/*
 * Forwards each finished edit of a text field to the delivery goods list activity's
 * onSearchTextChanged, so the activity need not implement the watcher itself.
 */
package com.pelvatix.supplychain.mendianbao.app.delivery.add.deliverygoods;

import android.text.Editable;

import com.pelvatix.supplychain.mendianbao.util.ITextWatcher;

public final class ActivityTextWatcher implements ITextWatcher {
    private final DeliveryGoodsListActivity activity;

    public ActivityTextWatcher(DeliveryGoodsListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        activity.onSearchTextChanged(editable);
    }
}

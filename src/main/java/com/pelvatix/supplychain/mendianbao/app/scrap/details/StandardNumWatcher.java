/*
 * Adapts the standard quantity edit box's text events for the scrap detail screen. The three
 * TextWatcher callbacks go to NumberWatcherUtils with this watcher as the first argument. The
 * numeric onTextChanged overload hands a double to the activity's onNumChanged.
 */
package com.pelvatix.supplychain.mendianbao.app.scrap.details;

import android.text.Editable;

import com.pelvatix.supplychain.mendianbao.widget.INumberWatcher;
import com.pelvatix.supplychain.mendianbao.widget.NumberWatcherUtils;

public final class StandardNumWatcher implements INumberWatcher {
    private final ScrapDetailActivity activity;

    public StandardNumWatcher(ScrapDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        NumberWatcherUtils.afterTextChanged(this, editable);
    }

    @Override
    public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {
        NumberWatcherUtils.beforeTextChanged(this, sequence, start, count, after);
    }

    @Override
    public void onTextChanged(CharSequence sequence, int start, int before, int count) {
        NumberWatcherUtils.onTextChanged(this, sequence, start, before, count);
    }

    /**
     * Differs from CostNumWatcher only in calling onNumChanged, which keeps quantity updates and
     * cost updates on separate activity handlers.
     */
    @Override
    public final void onTextChanged(double text) {
        activity.onNumChanged(text);
    }
}

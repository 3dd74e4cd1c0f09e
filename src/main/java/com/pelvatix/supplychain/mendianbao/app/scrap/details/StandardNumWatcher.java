package com.pelvatix.supplychain.mendianbao.app.scrap.details;

import com.pelvatix.supplychain.mendianbao.widget.INumberWatcher;

/**
 * Passes each parsed standard quantity on to the activity.
 */
public final class StandardNumWatcher implements INumberWatcher {
    private final ScrapDetailActivity activity;

    public StandardNumWatcher(ScrapDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onTextChanged(double text) {
        activity.onNumChanged(text);
    }
}

package com.pelvatix.supplychain.mendianbao.app.scrap.details;

import com.pelvatix.supplychain.mendianbao.widget.INumberWatcher;

/**
 * Passes each parsed cost quantity on to the activity.
 */
public final class CostNumWatcher implements INumberWatcher {
    private final ScrapDetailActivity activity;

    public CostNumWatcher(ScrapDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onTextChanged(double text) {
        activity.onCostChanged(text);
    }
}

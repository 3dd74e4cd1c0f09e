/*
 * Forwards each after-text-changed event from a search field to the activity's
 * onSearchTextChanged, passing the Editable unchanged and holding a strong reference to that
 * activity.
 */
package com.pelvatix.supplychain.mendianbao.standardmain.order.search.template;

import android.text.Editable;

import com.pelvatix.supplychain.mendianbao.util.ITextWatcher;

public final class SearchTextWatcher implements ITextWatcher {
    private final TemplateSearchActivity activity;

    public SearchTextWatcher(TemplateSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void afterTextChanged(final Editable editable) {
        activity.onSearchTextChanged(editable);
    }
}

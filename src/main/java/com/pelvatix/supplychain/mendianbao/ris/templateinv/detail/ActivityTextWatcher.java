/*
 * Forwards each finished edit of the activity's search field to
 * RisTemplateInvDetailActivity.onSearchTextChanged, so the activity runs the search itself.
 */
package com.pelvatix.supplychain.mendianbao.ris.templateinv.detail;

import android.text.Editable;

import com.pelvatix.supplychain.mendianbao.util.ITextWatcher;

public final class ActivityTextWatcher implements ITextWatcher
{

    private final RisTemplateInvDetailActivity activity;

    public ActivityTextWatcher(RisTemplateInvDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void afterTextChanged(Editable s) {
        activity.onSearchTextChanged(s);
    }
}

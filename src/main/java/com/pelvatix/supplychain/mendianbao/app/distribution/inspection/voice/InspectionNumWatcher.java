/*
 * Bridges text edits of a quantity field to one inspection record: the three TextWatcher callbacks
 * are all handed to NumberWatcherUtils along with this watcher. The numeric onTextChanged(double)
 * overload forwards a count, together with the record bound at construction, to
 * VoiceInspectionAdapter.ResultAdapter.onInspectionNumChanged.
 */
package com.pelvatix.supplychain.mendianbao.app.distribution.inspection.voice;

import android.text.Editable;

import com.pelvatix.supplychain.mendianbao.model.inspection.InspectionSendData;
import com.pelvatix.supplychain.mendianbao.widget.INumberWatcher;
import com.pelvatix.supplychain.mendianbao.widget.NumberWatcherUtils;

public final class InspectionNumWatcher implements INumberWatcher {
    /**
     * Bound once, so every count this watcher forwards is attributed to this record.
     */
    private final InspectionSendData data;

    public InspectionNumWatcher(InspectionSendData data) {
        this.data = data;
    }

    @Override
    public final void onTextChanged(double count) {
        VoiceInspectionAdapter.ResultAdapter.onInspectionNumChanged(data, count);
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
}

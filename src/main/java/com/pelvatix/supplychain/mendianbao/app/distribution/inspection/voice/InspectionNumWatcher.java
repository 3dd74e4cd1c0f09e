package com.pelvatix.supplychain.mendianbao.app.distribution.inspection.voice;

import com.pelvatix.supplychain.mendianbao.model.inspection.InspectionSendData;
import com.pelvatix.supplychain.mendianbao.widget.INumberWatcher;

/**
 * Sends quantity edits for one line to the adapter's shared handler.
 */
public final class InspectionNumWatcher implements INumberWatcher {
    private final InspectionSendData data;

    public InspectionNumWatcher(InspectionSendData data) {
        this.data = data;
    }

    @Override
    public final void onTextChanged(double count) {
        // count is the number now typed in the field; the line is the one captured at
        // construction.
        VoiceInspectionAdapter.ResultAdapter.onInspectionNumChanged(data, count);
    }

}

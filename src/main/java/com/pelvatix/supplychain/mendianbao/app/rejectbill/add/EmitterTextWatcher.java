/*
 * Bridges an edit field to an RxJava stream: each finished edit is pushed as a string into the
 * emitter given at construction, while the other two watcher callbacks are handed to
 * TextWatcherHelper together with this watcher.
 */
package com.pelvatix.supplychain.mendianbao.app.rejectbill.add;

import android.text.Editable;

import com.pelvatix.supplychain.mendianbao.util.ITextWatcher;
import com.pelvatix.supplychain.mendianbao.util.TextWatcherHelper;

import io.reactivex.ObservableEmitter;

public final class EmitterTextWatcher implements ITextWatcher {

    private final ObservableEmitter emitter;

    /**
     * The emitter must be non-null, since afterTextChanged calls it on every edit without a check.
     */
    public EmitterTextWatcher(ObservableEmitter emitter) {
        this.emitter = emitter;
    }

    @Override
    public final void afterTextChanged(Editable s) {
        // The edited text goes to the search of RejectBillAddActivity.
        emitter.onNext(s.toString());
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        TextWatcherHelper.onTextChanged(this, s, start, before, count);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        TextWatcherHelper.beforeTextChanged(this, s, start, count, after);
    }

}

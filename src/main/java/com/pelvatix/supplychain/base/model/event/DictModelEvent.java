/*
 * Event that passes one DictModel. The no-argument constructor leaves the model null, so receivers
 * must handle a missing model or wait for a setModel call.
 */
package com.pelvatix.supplychain.base.model.event;

import com.pelvatix.supplychain.base.model.DictModel;

public class DictModelEvent {
    private DictModel model;

    public DictModelEvent() {
    }

    public DictModelEvent(DictModel model) {
        this.model = model;
    }

    public DictModel getModel() {
        return model;
    }

    public void setModel(DictModel model) {
        this.model = model;
    }
}

/*
 * Wraps a single TmsDriverRes, stored by the constructor as passed and replaceable through
 * setTmsDriverRes, and the getter hands back that same reference.
 */
package com.pelvatix.supplychain.mendianbao.bean.event.update;

import com.pelvatix.supplychain.mendianbao.model.tms.TmsDriverRes;

public class TmsDriverEvent {
    private TmsDriverRes tmsDriverRes;

    public TmsDriverEvent(TmsDriverRes tmsDriverRes) {
        this.tmsDriverRes = tmsDriverRes;
    }

    public TmsDriverRes getTmsDriverRes() {
        return tmsDriverRes;
    }

    public void setTmsDriverRes(TmsDriverRes tmsDriverRes) {
        this.tmsDriverRes = tmsDriverRes;
    }
}

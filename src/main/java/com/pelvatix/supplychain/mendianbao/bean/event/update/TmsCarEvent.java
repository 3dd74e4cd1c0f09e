/*
 * Holds one TmsCar. The no-argument constructor leaves it null until setTmsCar is called, and
 * toString prints the car's own toString, or null when unset.
 */
package com.pelvatix.supplychain.mendianbao.bean.event.update;

import com.pelvatix.supplychain.mendianbao.model.tms.TmsCar;

public class TmsCarEvent {
    private TmsCar tmsCar;

    public TmsCarEvent() {}

    public TmsCarEvent(TmsCar tmsCar) {
        this.tmsCar = tmsCar;
    }

    public TmsCar getTmsCar() {
        return tmsCar;
    }

    public void setTmsCar(TmsCar tmsCar) {
        this.tmsCar = tmsCar;
    }

    @Override
    public String toString() {
        return "TmsCarEvent(tmsCar=" + this.getTmsCar() + ")";
    }
}

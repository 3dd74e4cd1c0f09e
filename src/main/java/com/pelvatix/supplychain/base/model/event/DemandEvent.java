/*
 * Event carrying demand entries as a collection of strings, set through the constructor. The
 * setter replaces the reference, and there is no default, so a null argument stays null.
 */
package com.pelvatix.supplychain.base.model.event;

import java.util.Collection;

public class DemandEvent {
    Collection<String> demandList;

    public DemandEvent(Collection<String> demandList) {
        this.demandList = demandList;
    }

    public Collection<String> getDemandList() {
        return demandList;
    }

    public void setDemandList(Collection<String> demandList) {
        this.demandList = demandList;
    }

    @Override
    public String toString() {
        return "DemandEvent(" +
                "demandList=" + getDemandList() + ")";
    }
}

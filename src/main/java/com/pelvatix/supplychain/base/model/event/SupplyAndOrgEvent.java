/*
 * Event holding a collection of strings. Its setter returns this, so an event can be created and
 * filled in one chained call: new SupplyAndOrgEvent().setSupplyList(list).
 */
package com.pelvatix.supplychain.base.model.event;

import java.util.Collection;

public class SupplyAndOrgEvent {
    Collection<String> supplyList;

    public Collection<String> getSupplyList() {
        return supplyList;
    }

    public SupplyAndOrgEvent setSupplyList(Collection<String> supplyList) {
        this.supplyList = supplyList;
        return this;
    }
}

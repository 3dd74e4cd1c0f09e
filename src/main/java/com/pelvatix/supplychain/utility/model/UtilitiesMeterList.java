/*
 * Wraps the list of UtilitiesMeter records that the meter queries return. The getter hands back
 * the stored list itself, or null if it was never set.
 */
package com.pelvatix.supplychain.utility.model;

import java.util.List;

public class UtilitiesMeterList {
    private List<UtilitiesMeter> utilitiesMeterList;

    public List<UtilitiesMeter> getUtilitiesMeterList() {
        return utilitiesMeterList;
    }

    public void setUtilitiesMeterList(List<UtilitiesMeter> utilitiesMeterList) {
        this.utilitiesMeterList = utilitiesMeterList;
    }
}

/*
 * Wraps a list of UtilitiesMeter objects. The getter returns the same list object the setter
 * received, or null if no list was ever set.
 */
package com.pelvatix.supplychain.mendianbao.model.utility;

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

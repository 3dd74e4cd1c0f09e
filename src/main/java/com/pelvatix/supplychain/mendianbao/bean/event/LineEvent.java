/*
 * Carries a line name and an allotIDs value, both set by the constructor and replaceable through
 * setters; allotIDs is held as a single String, not as a list.
 */
package com.pelvatix.supplychain.mendianbao.bean.event;

public class LineEvent {

    private String lineName;
    private String allotIDs;

    public LineEvent(String lineName, String allotIDs) {
        this.lineName = lineName;
        this.allotIDs = allotIDs;
    }

    public String getAllotIDs() {
        return allotIDs;
    }

    public String getLineName() {
        return lineName;
    }

    public void setAllotIDs(String allotIDs) {
        this.allotIDs = allotIDs;
    }

    public void setLineName(String lineName) {
        this.lineName = lineName;
    }
}

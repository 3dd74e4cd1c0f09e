/*
 * Holds a line name and a string of allot IDs as two independent string fields, each read and
 * written through plain accessors.
 */
package com.pelvatix.supplychain.mendianbao.bean.receive;

public class LineItem {
    private String lineName;
    private String allotIDs;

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

/*
 * Holds a status string and an itemIDs string, package-private with accessors, plus a readable
 * toString.
 */
package com.pelvatix.supplychain.mendianbao.model;

public class PayOutResp {

    String status;
    String itemIDs;

    public String getItemIDs() {
        return itemIDs;
    }

    public String getStatus() {
        return status;
    }

    public void setItemIDs(String itemIDs) {
        this.itemIDs = itemIDs;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Reads through the getters, so a null field prints as the text null.
     */
    @Override
    public String toString() {
        return "PayOutResp(status=" + getStatus() + ", itemIDs=" + getItemIDs() + ")";
    }
}

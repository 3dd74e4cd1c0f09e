/*
 * Pairs one inventory count header with the list of goods lines counted under it, as a plain
 * holder whose two fields stay null until the setters fill them.
 */
package com.pelvatix.supplychain.mendianbao.model;

import java.util.List;

public class InvetoryBill {
    Inventory invetory;
    List<InvetoryDetail> invetoryDetails;

    public Inventory getInvetory() {
        return invetory;
    }

    public List<InvetoryDetail> getInvetoryDetails() {
        return invetoryDetails;
    }

    public void setInvetory(Inventory invetory) {
        this.invetory = invetory;
    }

    public void setInvetoryDetails(List<InvetoryDetail> invetoryDetails) {
        this.invetoryDetails = invetoryDetails;
    }
}

/*
 * Holds one custom goods attribute returned by the attribute query.
 */
package com.pelvatix.supplychain.report.model.retail;

/**
 * One custom goods attribute; the retail balance report keys its filter options by itemName.
 */
public class RetailGoodsAttrResp {
    private String itemName;

    public String getItemName() {
        return itemName;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }
}

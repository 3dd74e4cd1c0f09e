/*
 * Adds to BaseResp the count returned by the inventory-history check. A primitive int, it is 0
 * when the field is absent, which reads the same as no inventory taken.
 */
package com.pelvatix.supplychain.base.model.baking;

import com.pelvatix.supplychain.base.http.BaseResp;

/**
 * Answer of the "inventory taken today" check: inventoryCount is how many were taken.
 */
public class InventoryHistoryResp extends BaseResp<Object> {
    private int inventoryCount;

    public int getInventoryCount() {
        return inventoryCount;
    }

    public void setInventoryCount(int inventoryCount) {
        this.inventoryCount = inventoryCount;
    }
}

/*
 * Holds one InventoryDetail. It can be built empty and filled later through setDetail, or given
 * the detail at construction, and stays null until either happens.
 */
package com.pelvatix.supplychain.mendianbao.bean.event.update;

import com.pelvatix.supplychain.mendianbao.model.InventoryDetail;

public class UpdateInventoryEvent {

    private InventoryDetail detail;

    public InventoryDetail getDetail() {
        return detail;
    }

    public void setDetail(InventoryDetail detail) {
        this.detail = detail;
    }

    public UpdateInventoryEvent() {
    }

    public UpdateInventoryEvent(InventoryDetail detail) {
        this.detail = detail;
    }
}

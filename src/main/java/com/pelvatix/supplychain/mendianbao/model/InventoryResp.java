/*
 * Response model that adds four inventory fields to the generic BaseResp<T> and passes its type
 * parameter straight through. The fields are filled by setters and read by getters, with no logic
 * between them.
 */
package com.pelvatix.supplychain.mendianbao.model;

import com.pelvatix.supplychain.base.http.BaseResp;

public class InventoryResp<T> extends BaseResp<T> {
    String inventoryUuid;
    String inventoryDate;
    Long inventoryID;
    /**
     * Primitive, so it reads false until set, while inventoryID is a Long and stays null.
     */
    boolean checkResult;


    public String getInventoryDate() {
        return inventoryDate;
    }

    public Long getInventoryID() {
        return inventoryID;
    }

    public String getInventoryUuid() {
        return inventoryUuid;
    }

    public boolean isCheckResult() {
        return checkResult;
    }

    public void setCheckResult(boolean checkResult) {
        this.checkResult = checkResult;
    }

    public void setInventoryDate(String inventoryDate) {
        this.inventoryDate = inventoryDate;
    }

    public void setInventoryID(Long inventoryID) {
        this.inventoryID = inventoryID;
    }

    public void setInventoryUuid(String inventoryUuid) {
        this.inventoryUuid = inventoryUuid;
    }


    @Override
    public String toString() {
        // Prints only the four fields declared here and none inherited from BaseResp.
        return "InventoryResp(inventoryUuid=" + this.getInventoryUuid() + ", inventoryDate=" + this.getInventoryDate() + ", inventoryID=" + this.getInventoryID() + ", checkResult=" + this.isCheckResult() + ")";
    }
}

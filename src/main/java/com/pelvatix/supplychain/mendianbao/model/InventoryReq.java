/*
 * Request carrying a single inventory id, which stays null when unset because it is a boxed Long.
 */
package com.pelvatix.supplychain.mendianbao.model;

public class InventoryReq {
   Long inventoryID;

   public Long getInventoryID() {
      return this.inventoryID;
   }

   public void setInventoryID(Long inventoryID) {
      this.inventoryID = inventoryID;
   }
}

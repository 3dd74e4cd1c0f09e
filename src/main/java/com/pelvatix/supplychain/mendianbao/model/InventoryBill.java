/*
 * Pairs one Inventory header with its list of InventoryDetail lines. Both fields start null and
 * are stored and returned without copying.
 */
package com.pelvatix.supplychain.mendianbao.model;

import com.pelvatix.supplychain.base.bean.inventory.Inventory;

import java.util.List;

public class InventoryBill {
   Inventory invetory;
   List<InventoryDetail> invetoryDetails;

   public Inventory getInvetory() {
      return this.invetory;
   }

   public List<InventoryDetail> getInvetoryDetails() {
      return this.invetoryDetails;
   }

   public void setInvetory(Inventory invetory) {
      this.invetory = invetory;
   }

   public void setInvetoryDetails(List<InventoryDetail> invetoryDetails) {
      this.invetoryDetails = invetoryDetails;
   }
}

/*
 * One page of inventory results: records holds the Inventory entries and pageInfo the paging data
 * returned with them. Both are null until set.
 */
package com.pelvatix.supplychain.mendianbao.model;

import com.pelvatix.supplychain.base.bean.inventory.Inventory;
import com.pelvatix.supplychain.base.model.PageInfo;

import java.util.List;

public class InventoryList {
   private PageInfo pageInfo;
   private List<Inventory> records;

   public PageInfo getPageInfo() {
      return this.pageInfo;
   }

   public List<Inventory> getRecords() {
      return this.records;
   }

   public void setPageInfo(PageInfo pageInfo) {
      this.pageInfo = pageInfo;
   }

   public void setRecords(List<Inventory> records) {
      this.records = records;
   }
}

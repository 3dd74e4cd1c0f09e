/*
 * Pairs one PageInfo with a list of DeliveryOrder records as a plain bean; fields start null, and
 * getters and setters pass the list reference through unchanged.
 */
package com.pelvatix.supplychain.mendianbao.model.delivery;

import com.pelvatix.supplychain.base.model.PageInfo;

import java.util.List;

public class DeliveryOrderList {
  private PageInfo pageInfo;
  private List<DeliveryOrder> records;

  public PageInfo getPageInfo() {
    return pageInfo;
  }

  public List<DeliveryOrder> getRecords() {
    return records;
  }

  public void setPageInfo(PageInfo pageInfo) {
    this.pageInfo = pageInfo;
  }

  public void setRecords(List<DeliveryOrder> records) {
    this.records = records;
  }
}

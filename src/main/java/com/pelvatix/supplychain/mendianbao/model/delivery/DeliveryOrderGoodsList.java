/*
 * Pairs one PageInfo with a list of DeliveryGoods rows as a plain bean; both fields start null,
 * and the setters store the given references without copying.
 */
package com.pelvatix.supplychain.mendianbao.model.delivery;

import com.pelvatix.supplychain.base.model.PageInfo;

import java.util.List;

public class DeliveryOrderGoodsList {
  private PageInfo pageInfo;
  private List<DeliveryGoods> records;

  public PageInfo getPageInfo() {
    return pageInfo;
  }

  public List<DeliveryGoods> getRecords() {
    return records;
  }

  public void setPageInfo(PageInfo pageInfo) {
    this.pageInfo = pageInfo;
  }

  public void setRecords(List<DeliveryGoods> records) {
    this.records = records;
  }
}

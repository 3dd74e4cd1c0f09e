/*
 * Extends BaseResp<Object> with its own bill ID and bill number fields; the overriding accessors
 * read and write only these two fields, and toString prints just them.
 */
package com.pelvatix.supplychain.mendianbao.model.delivery;

import com.pelvatix.supplychain.base.http.BaseResp;

public class DeliveryResp extends BaseResp<Object> {
  String billID;
  String billNo;

  @Override
  public String getBillID() { return billID; }

  @Override
  public String getBillNo() { return billNo; }

  @Override
  public void setBillID(String billID) { this.billID = billID; }

  @Override
  public void setBillNo(String billNo) { this.billNo = billNo; }

  @Override
  public String toString() {
    return "DeliveryResp(billID=" + this.getBillID() + ", billNo=" + this.getBillNo() + ")";
  }
}

/*
 * Request body pairing a Bill with its RawMaterial detail lines and a PurchaseBill with its
 * PurchaseDetail lines, plus a groupID. It only stores references and builds a text form, with no
 * check that each pair is filled together.
 */
package com.pelvatix.supplychain.mendianbao.bean.dishorder;

import com.pelvatix.supplychain.base.model.PurchaseBill;
import com.pelvatix.supplychain.base.model.bill.PurchaseDetail;
import com.pelvatix.supplychain.mendianbao.model.Bill;

import java.util.List;

public class BillReq {
  /**
   * The fields are package-private, so same-package code can fill them without the setters.
   */
  Bill bill;
  List<RawMaterial> details;
  Long groupID;
  PurchaseBill purchase;//采购直送
  List<PurchaseDetail> purchaseDetail;

  public Bill getBill() {
    return bill;
  }

  public List<RawMaterial> getDetails() {
    return details;
  }

  public Long getGroupID() {
    return groupID;
  }

  public PurchaseBill getPurchase() {
    return purchase;
  }

  public List<PurchaseDetail> getPurchaseDetail() {
    return purchaseDetail;
  }

  public void setBill(Bill bill) {
    this.bill = bill;
  }

  public void setDetails(List<RawMaterial> details) {
    this.details = details;
  }

  public void setGroupID(Long groupID) {
    this.groupID = groupID;
  }

  public void setPurchase(PurchaseBill purchase) {
    this.purchase = purchase;
  }

  public void setPurchaseDetail(List<PurchaseDetail> purchaseDetail) {
    this.purchaseDetail = purchaseDetail;
  }

  @Override
  public String toString() {
    return "BillReq(bill=" + this.getBill() + ", details=" + this.getDetails() + ", groupID=" + this.getGroupID() + ", purchase=" + this.getPurchase() + ", purchaseDetail=" + this.getPurchaseDetail() + ")";
  }
}

/*
 * Bundles one purchase submission: the bill header, its order-level promotion summary, its detail
 * lines and its gift lines. Each part is set and read on its own, with no checks between them.
 */
package com.pelvatix.supplychain.base.model.bill;

import com.pelvatix.supplychain.base.model.PurchaseBill;

import java.util.List;

public class PurchaseReq {
  /**
   * These fields carry no access modifier, so code in this package can read or replace them
   * without going through the accessors.
   */
  PurchaseBill                    purchase;
  PurchasePromoInfo               sumInfo;
  List<com.pelvatix.supplychain.base.model.bill.PurchaseDetail> purchaseDetail;
  List<PurchaseGift>              giftInfos;

  public List<PurchaseGift> getGiftInfos() {
    return giftInfos;
  }

  public PurchaseBill getPurchase() {
    return purchase;
  }

  public List<com.pelvatix.supplychain.base.model.bill.PurchaseDetail> getPurchaseDetail() {
    return purchaseDetail;
  }

  public PurchasePromoInfo getSumInfo() {
    return sumInfo;
  }

  public void setGiftInfos(List<PurchaseGift> giftInfos) {
    this.giftInfos = giftInfos;
  }

  public void setPurchase(PurchaseBill purchase) {
    this.purchase = purchase;
  }

  public void setPurchaseDetail(
      List<com.pelvatix.supplychain.base.model.bill.PurchaseDetail> purchaseDetail) {
    this.purchaseDetail = purchaseDetail;
  }

  public void setSumInfo(PurchasePromoInfo sumInfo) {
    this.sumInfo = sumInfo;
  }

  @Override
  public String toString() {
    // Delegates to each part's own toString, so sumInfo prints in PurchasePromoInfo's format;
    // unset parts print as "null".
    return "PurchaseReq(purchase=" + getPurchase() + ", sumInfo=" + getSumInfo() + ", purchaseDetail=" + getPurchaseDetail() + ", giftInfos=" + getGiftInfos() + ")";
  }
}

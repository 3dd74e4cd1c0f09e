/*
 * Generic request carrying a demand ID and name, shop and group IDs, a bill date and an execute
 * date, and a list of shop food entries of type T. The dates are plain Strings, and no format is
 * checked here. equals and hashCode compare all seven fields, so two separately built requests
 * with the same contents act as the same key in a map or set.
 */
package com.pelvatix.supplychain.mendianbao.bean.dishorder;

import java.util.List;

public class BillRequestBean<T> {
  private Long demandID;
  private Long shopID;
  private Long groupID;
  private String demandName;
  private String billDate;
  private String billExecuteDate;


  public Long getDemandID() {
    return demandID;
  }

  public void setDemandID(Long demandID) {
    this.demandID = demandID;
  }


  /**
   * Returns the stored list itself, so changes a caller makes to it show up in this bean and in
   * its equals and hashCode.
   */
  public List<T> getShopFoods() {
    return shopFoods;
  }

  public void setShopFoods(List<T> shopFoods) {
    this.shopFoods = shopFoods;
  }

  private List<T> shopFoods;

  public Long getShopID() {
    return shopID;
  }

  public void setShopID(Long shopID) {
    this.shopID = shopID;
  }

  public Long getGroupID() {
    return groupID;
  }

  public void setGroupID(Long groupID) {
    this.groupID = groupID;
  }

  public String getDemandName() {
    return demandName;
  }

  public void setDemandName(String demandName) {
    this.demandName = demandName;
  }

  public String getBillDate() {
    return billDate;
  }

  public void setBillDate(String billDate) {
    this.billDate = billDate;
  }

  public String getBillExecuteDate() {
    return billExecuteDate;
  }

  public void setBillExecuteDate(String billExecuteDate) {
    this.billExecuteDate = billExecuteDate;
  }

  /**
   * equals checks this as other.canEqual(this); a subclass can override it to refuse equality with
   * base instances.
   */
  protected boolean canEqual(Object o) {
    return o instanceof BillRequestBean;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof BillRequestBean)) {
      return false;
    }
    BillRequestBean<?> other = (BillRequestBean<?>) o;
    if (!other.canEqual(this)) {
      return false;
    }
    Long demandID = getDemandID();
    Long otherDemandID = other.getDemandID();
    if (demandID == null ? otherDemandID != null : !demandID.equals(otherDemandID)) {
      return false;
    }
    Long shopID = getShopID();
    Long otherShopID = other.getShopID();
    if (shopID == null ? otherShopID != null : !shopID.equals(otherShopID)) {
      return false;
    }
    Long groupID = getGroupID();
    Long otherGroupID = other.getGroupID();
    if (groupID == null ? otherGroupID != null : !groupID.equals(otherGroupID)) {
      return false;
    }
    String demandName = getDemandName();
    String otherDemandName = other.getDemandName();
    if (demandName == null ? otherDemandName != null : !demandName.equals(otherDemandName)) {
      return false;
    }
    String billDate = getBillDate();
    String otherBillDate = other.getBillDate();
    if (billDate == null ? otherBillDate != null : !billDate.equals(otherBillDate)) {
      return false;
    }
    String billExecuteDate = getBillExecuteDate();
    String otherBillExecuteDate = other.getBillExecuteDate();
    if (billExecuteDate == null ? otherBillExecuteDate != null : !billExecuteDate.equals(otherBillExecuteDate)) {
      return false;
    }
    List<T> shopFoods = getShopFoods();
    List<?> otherShopFoods = other.getShopFoods();
    if (shopFoods == null ? otherShopFoods != null : !shopFoods.equals(otherShopFoods)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    Long demandID = getDemandID();
    int result = (demandID == null ? 43 : demandID.hashCode()) + 59;
    Long shopID = getShopID();
    result = result * 59 + (shopID == null ? 43 : shopID.hashCode());
    Long groupID = getGroupID();
    result = result * 59 + (groupID == null ? 43 : groupID.hashCode());
    String demandName = getDemandName();
    result = result * 59 + (demandName == null ? 43 : demandName.hashCode());
    String billDate = getBillDate();
    result = result * 59 + (billDate == null ? 43 : billDate.hashCode());
    String billExecuteDate = getBillExecuteDate();
    result = result * 59 + (billExecuteDate == null ? 43 : billExecuteDate.hashCode());
    List<T> shopFoods = getShopFoods();
    return result * 59 + (shopFoods == null ? 43 : shopFoods.hashCode());
  }

  @Override
  public String toString() {
    return "BillRequestBean(demandID=" + this.getDemandID() + ", demandName=" + this.getDemandName() + ", billDate=" + this.getBillDate() + ", billExecuteDate=" + this.getBillExecuteDate() + ", shopID=" + this.getShopID() + ", groupID=" + this.getGroupID() + ", shopFoods=" + this.getShopFoods() + ")";
  }

}

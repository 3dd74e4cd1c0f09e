/*
 * Holds one delivery order as a mutable bean. The header covers allot, audit, bill, demand,
 * distribution, house, shop and supplier data, and two lists carry DeliveryOrderGoods lines.
 * Callers create it with the no-argument constructor, fill it through setters and read it back
 * through getters. No method checks, derives or links one field to another. The only logic is
 * toString, which joins every field, read through its getter, into one line.
 */
package com.pelvatix.supplychain.mendianbao.model.delivery;

import java.util.List;

public class DeliveryOrder {

  /**
   * The allot fields are independent values; none is filled from allotID, so the caller must set
   * name, address, phone and type alongside the ID.
   */
  private String allotAddress;
  private Long allotID;
  private String allotName;
  private String allotTel;
  /**
   * allotType is free text, unlike the int codes billType and demandType, so comparing it means
   * comparing strings.
   */
  private String allotType;
  private String auditBy;
  /**
   * auditTime, billCreateTime, billDate and deliveryAuditTime are kept as Strings and never parsed
   * here, so whatever format arrives passes through unchanged and comparing them compares text.
   */
  private String auditTime;
  /**
   * The int fields billAddSubStatus, billStatus, billType, deliveryAuditStatus and demandType read
   * 0 until set, so an unset status cannot be told apart from an explicit 0.
   */
  private int billAddSubStatus;
  /**
   * billCategory and billCategoryName are set separately; nothing keeps the name matching the ID.
   */
  private Long billCategory;
  private String billCategoryName;
  private String billCreateBy;
  private String billCreateTime;
  private String billDate;
  /**
   * The Long IDs such as billID, demandID and groupID stay null until set, so unboxing a getter
   * result into a long before its setter has run throws NullPointerException.
   */
  private Long billID;
  private String billNo;
  private String billRemark;
  private int billStatus;
  private int billType;
  /**
   * isChecked is a String, not a boolean; with getIsChecked and setIsChecked the bean property is
   * named isChecked, unlike isFrozen below.
   */
  private String isChecked;
  private String deliveryAuditBy;
  private int deliveryAuditStatus;
  private String deliveryAuditTime;
  private String deliveryMobile;
  private String deliveryName;
  private Long demandID;
  private String demandName;
  private int demandType;
  private Long distributionID;
  private String distributionName;
  private Long groupID;
  private Long houseID;
  private String houseName;
  private String imageUrl;
  private Long mainBillID;
  private String orgCode;
  private Long shopID;
  /**
   * shopIDs is one String beside the single Long shopID; this class neither splits it nor checks
   * that it agrees with shopID.
   */
  private String shopIDs;
  private String shopName;
  private String sourceTemplate;
  private Long supplierID;
  /**
   * supplierIDs is handled the same way as shopIDs: one unparsed String, not tied to supplierID.
   */
  private String supplierIDs;
  private String supplierLinkMan;
  private String supplierLinkTel;
  private String supplierName;
  private String reason;
  /**
   * Being primitive, it reads false until setFrozen is called; because its accessors are isFrozen
   * and setFrozen, JavaBeans introspection names the property frozen.
   */
  private boolean isFrozen;
  /**
   * totalPrice is stored, not summed from records or detailList, and may be null; unboxing it to
   * double before it is set throws NullPointerException.
   */
  private Double totalPrice;
  /**
   * records and detailList hold the same element type but are separate references; neither is
   * built from the other, and both stay null until their setters run.
   */
  private List<DeliveryOrderGoods> records;
  private List<DeliveryOrderGoods> detailList;
  /**
   * reasonID is a String kept apart from the reason text; setting one does not change the other.
   */
  private String reasonID;

  /**
   * Leaves every reference field null and every primitive at 0 or false, so any field not later
   * set through its setter keeps that default.
   */
  public DeliveryOrder() {

  }

  public String getAllotAddress() {
    return allotAddress;
  }

  public Long getAllotID() {
    return allotID;
  }

  public String getAllotName() {
    return allotName;
  }

  public String getAllotTel() {
    return allotTel;
  }

  public String getAllotType() {
    return allotType;
  }

  public String getAuditBy() {
    return auditBy;
  }

  public String getAuditTime() {
    return auditTime;
  }

  public int getBillAddSubStatus() {
    return billAddSubStatus;
  }

  public Long getBillCategory() {
    return billCategory;
  }

  public String getBillCategoryName() {
    return billCategoryName;
  }

  public String getBillCreateBy() {
    return billCreateBy;
  }

  public String getBillCreateTime() {
    return billCreateTime;
  }

  public String getBillDate() {
    return billDate;
  }

  public Long getBillID() {
    return billID;
  }

  public String getBillNo() {
    return billNo;
  }

  public String getBillRemark() {
    return billRemark;
  }

  public int getBillStatus() {
    return billStatus;
  }

  public int getBillType() {
    return billType;
  }

  public String getDeliveryAuditBy() {
    return deliveryAuditBy;
  }

  public int getDeliveryAuditStatus() {
    return deliveryAuditStatus;
  }

  public String getDeliveryAuditTime() {
    return deliveryAuditTime;
  }

  public String getDeliveryMobile() {
    return deliveryMobile;
  }

  public String getDeliveryName() {
    return deliveryName;
  }

  public Long getDemandID() {
    return demandID;
  }

  public String getDemandName() {
    return demandName;
  }

  public int getDemandType() {
    return demandType;
  }

  /**
   * Returns the stored list itself, not a copy, so a caller that adds or removes lines changes
   * this order's detailList too; returns null if never set.
   */
  public List<DeliveryOrderGoods> getDetailList() {
    return detailList;
  }

  public Long getDistributionID() {
    return distributionID;
  }

  public String getDistributionName() {
    return distributionName;
  }

  public Long getGroupID() {
    return groupID;
  }

  public Long getHouseID() {
    return houseID;
  }

  public String getHouseName() {
    return houseName;
  }

  public String getImageUrl() {
    return imageUrl;
  }

  public String getIsChecked() {
    return isChecked;
  }

  public Long getMainBillID() {
    return mainBillID;
  }

  public String getOrgCode() {
    return orgCode;
  }

  public String getReason() {
    return reason;
  }

  public String getReasonID() {
    return reasonID;
  }

  /**
   * Like getDetailList, returns the live records list, or null if never set.
   */
  public List<DeliveryOrderGoods> getRecords() {
    return records;
  }

  public Long getShopID() {
    return shopID;
  }

  public String getShopIDs() {
    return shopIDs;
  }

  public String getShopName() {
    return shopName;
  }

  public String getSourceTemplate() {
    return sourceTemplate;
  }

  public Long getSupplierID() {
    return supplierID;
  }

  public String getSupplierIDs() {
    return supplierIDs;
  }

  public String getSupplierLinkMan() {
    return supplierLinkMan;
  }

  public String getSupplierLinkTel() {
    return supplierLinkTel;
  }

  public String getSupplierName() {
    return supplierName;
  }

  public Double getTotalPrice() {
    return totalPrice;
  }

  public boolean isFrozen() {
    return isFrozen;
  }

  public void setAllotAddress(String allotAddress) {
    this.allotAddress = allotAddress;
  }

  public void setAllotID(Long allotID) {
    this.allotID = allotID;
  }

  public void setAllotName(String allotName) {
    this.allotName = allotName;
  }

  public void setAllotTel(String allotTel) {
    this.allotTel = allotTel;
  }

  public void setAllotType(String allotType) {
    this.allotType = allotType;
  }

  public void setAuditBy(String auditBy) {
    this.auditBy = auditBy;
  }

  public void setAuditTime(String auditTime) {
    this.auditTime = auditTime;
  }

  public void setBillAddSubStatus(int billAddSubStatus) {
    this.billAddSubStatus = billAddSubStatus;
  }

  public void setBillCategory(Long billCategory) {
    this.billCategory = billCategory;
  }

  public void setBillCategoryName(String billCategoryName) {
    this.billCategoryName = billCategoryName;
  }

  public void setBillCreateBy(String billCreateBy) {
    this.billCreateBy = billCreateBy;
  }

  public void setBillCreateTime(String billCreateTime) {
    this.billCreateTime = billCreateTime;
  }

  public void setBillDate(String billDate) {
    this.billDate = billDate;
  }

  public void setBillID(Long billID) {
    this.billID = billID;
  }

  public void setBillNo(String billNo) {
    this.billNo = billNo;
  }

  public void setBillRemark(String billRemark) {
    this.billRemark = billRemark;
  }

  public void setBillStatus(int billStatus) {
    this.billStatus = billStatus;
  }

  public void setBillType(int billType) {
    this.billType = billType;
  }

  public void setDeliveryAuditBy(String deliveryAuditBy) {
    this.deliveryAuditBy = deliveryAuditBy;
  }

  public void setDeliveryAuditStatus(int deliveryAuditStatus) {
    this.deliveryAuditStatus = deliveryAuditStatus;
  }

  public void setDeliveryAuditTime(String deliveryAuditTime) {
    this.deliveryAuditTime = deliveryAuditTime;
  }

  public void setDeliveryMobile(String deliveryMobile) {
    this.deliveryMobile = deliveryMobile;
  }

  public void setDeliveryName(String deliveryName) {
    this.deliveryName = deliveryName;
  }

  public void setDemandID(Long demandID) {
    this.demandID = demandID;
  }

  public void setDemandName(String demandName) {
    this.demandName = demandName;
  }

  public void setDemandType(int demandType) {
    this.demandType = demandType;
  }

  /**
   * Keeps the caller's list reference as is, so later changes to that list show up here; null is
   * accepted and simply clears the field.
   */
  public void setDetailList(List<DeliveryOrderGoods> detailList) {
    this.detailList = detailList;
  }

  public void setDistributionID(Long distributionID) {
    this.distributionID = distributionID;
  }

  public void setDistributionName(String distributionName) {
    this.distributionName = distributionName;
  }

  /**
   * Writes the isFrozen field; the parameter is named frozen, so it does not shadow the field and
   * needs no this qualifier.
   */
  public void setFrozen(boolean frozen) {
    isFrozen = frozen;
  }

  public void setGroupID(Long groupID) {
    this.groupID = groupID;
  }

  public void setHouseID(Long houseID) {
    this.houseID = houseID;
  }

  public void setHouseName(String houseName) {
    this.houseName = houseName;
  }

  public void setImageUrl(String imageUrl) {
    this.imageUrl = imageUrl;
  }

  public void setIsChecked(String isChecked) {
    this.isChecked = isChecked;
  }

  public void setMainBillID(Long mainBillID) {
    this.mainBillID = mainBillID;
  }

  public void setOrgCode(String orgCode) {
    this.orgCode = orgCode;
  }

  public void setReason(String reason) {
    this.reason = reason;
  }

  public void setReasonID(String reasonID) {
    this.reasonID = reasonID;
  }

  /**
   * Stores the given list the same way as setDetailList, without copying or null checks.
   */
  public void setRecords(List<DeliveryOrderGoods> records) {
    this.records = records;
  }

  public void setShopID(Long shopID) {
    this.shopID = shopID;
  }

  public void setShopIDs(String shopIDs) {
    this.shopIDs = shopIDs;
  }

  public void setShopName(String shopName) {
    this.shopName = shopName;
  }

  public void setSourceTemplate(String sourceTemplate) {
    this.sourceTemplate = sourceTemplate;
  }

  public void setSupplierID(Long supplierID) {
    this.supplierID = supplierID;
  }

  public void setSupplierIDs(String supplierIDs) {
    this.supplierIDs = supplierIDs;
  }

  public void setSupplierLinkMan(String supplierLinkMan) {
    this.supplierLinkMan = supplierLinkMan;
  }

  public void setSupplierLinkTel(String supplierLinkTel) {
    this.supplierLinkTel = supplierLinkTel;
  }

  public void setSupplierName(String supplierName) {
    this.supplierName = supplierName;
  }

  /**
   * Accepts any Double, including null or a value that does not match the goods lines; no check is
   * made.
   */
  public void setTotalPrice(Double totalPrice) {
    this.totalPrice = totalPrice;
  }

  /**
   * Builds one line from every field through its getter, starting with allotID rather than
   * following declaration order; string concatenation turns null fields into the text null, and
   * both lists print through their own toString.
   */
  @Override
  public String toString() {
    return "DeliveryOrder(allotID=" + this.getAllotID() + ", allotName=" + this.getAllotName() + ", allotType=" + this.getAllotType() + ", allotAddress=" + this.getAllotAddress() + ", allotTel=" + this.getAllotTel() + ", auditBy=" + this.getAuditBy() + ", auditTime=" + this.getAuditTime() + ", billAddSubStatus=" + this.getBillAddSubStatus() + ", billCategory=" + this.getBillCategory() + ", billCategoryName=" + this.getBillCategoryName() + ", billCreateBy=" + this.getBillCreateBy() + ", billCreateTime=" + this.getBillCreateTime() + ", billDate=" + this.getBillDate() + ", billID=" + this.getBillID() + ", billNo=" + this.getBillNo() + ", billRemark=" + this.getBillRemark() + ", billStatus=" + this.getBillStatus() + ", billType=" + this.getBillType() + ", isChecked=" + this.getIsChecked() + ", deliveryAuditBy=" + this.getDeliveryAuditBy() + ", deliveryAuditStatus=" + this.getDeliveryAuditStatus() + ", deliveryAuditTime=" + this.getDeliveryAuditTime() + ", deliveryMobile=" + this.getDeliveryMobile() + ", deliveryName=" + this.getDeliveryName() + ", demandID=" + this.getDemandID() + ", demandName=" + this.getDemandName() + ", demandType=" + this.getDemandType() + ", distributionID=" + this.getDistributionID() + ", distributionName=" + this.getDistributionName() + ", groupID=" + this.getGroupID() + ", houseID=" + this.getHouseID() + ", houseName=" + this.getHouseName() + ", imageUrl=" + this.getImageUrl() + ", mainBillID=" + this.getMainBillID() + ", orgCode=" + this.getOrgCode() + ", shopID=" + this.getShopID() + ", shopIDs=" + this.getShopIDs() + ", shopName=" + this.getShopName() + ", sourceTemplate=" + this.getSourceTemplate() + ", supplierID=" + this.getSupplierID() + ", supplierIDs=" + this.getSupplierIDs() + ", supplierLinkMan=" + this.getSupplierLinkMan() + ", supplierLinkTel=" + this.getSupplierLinkTel() + ", supplierName=" + this.getSupplierName() + ", reason=" + this.getReason() + ", isFrozen=" + this.isFrozen() + ", totalPrice=" + this.getTotalPrice() + ", records=" + this.getRecords() + ", detailList=" + this.getDetailList() + ", reasonID=" + this.getReasonID() + ")";
  }
}

/*
 * Carries one bill record as mutable text fields plus a single tri-state flag, and lets Android
 * move it between components through a Parcel. Callers fill the record with setters, or with the
 * no-argument constructor followed by setters, and read it back with getters. Nothing here parses
 * or checks the stored text, so amounts, dates, IDs and status values stay exactly as given.
 * Marshalling goes through writeToParcel and unmarshalling through the Parcel constructor, which
 * CREATOR calls. Those two methods must handle the fields in the same sequence, because a Parcel
 * is read back strictly in the order it was written.
 */
package com.pelvatix.supplychain.base.model.bill;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Instances are plain holders with no equals or hashCode override, so Object identity rules apply.
 * Two records with identical field values compare unequal and hash differently, whether in
 * collections or after a round trip through a Parcel.
 */
public class BillListResp implements Parcelable {

    /**
     * The field declarations are in the same order as the writeString and readString calls below.
     * When adding, removing or moving a field, change the declaration, writeToParcel and the
     * Parcel constructor together. A field handled in only one of the two methods shifts every
     * later value into the wrong field after unmarshalling.
     */
    private String totalNums;
    private String goodsNames;
    private String imagePath;
    private String reason;
    private String auditBy;
    private String settleState;
    private String discountAmount;
    private String allotName;
    private String demandType;
    /**
     * Dates and times, such as this one, auditTime, billDate and billCreateTime, are held as text
     * with no format enforced here. Any parsing or comparison belongs to callers and depends on
     * whatever text the record was given.
     */
    private String billExecuteDate;
    private String purchaseDeliveryDate;
    private String action;
    private String billNo;
    private String subBillExecuteDate;
    private String salesmanName;
    private String supplierID;
    private String paymentWay;
    private String supplierLinkMan;
    private String auditTime;
    private String auditStep;
    private String deliveryName;
    private String status;
    private String agentRules;
    private String sourceTemplate;
    private String shopMallBillNo;
    private String salesmanID;
    /**
     * Monetary and quantity values, such as this one, totalPrice, discountAmount and
     * deliveryCostAmount, are strings rather than numbers. No arithmetic or rounding happens in
     * this class. A value like "12.50" is stored and parcelled character for character.
     */
    private String purchasePayAmount;
    private String totalPrice;
    private String sourceTemplateID;
    private String allotID;
    private String shopMallShipperID;
    private String demandName;
    private String houseName;
    private String billID;
    private String mainBillNo;
    private String billStatus;
    private String purchaseInspectionDate;
    private String mainBillID;
    private String deliveryAddressID;
    private String distributionID;
    private String deliveryTypeName;
    private String subject;
    private String payRefundKey;
    private String shopMallSupplierID;
    private String billRemark;
    /**
     * checked and isChecked are two independent String fields. Setting one never changes the
     * other, and both travel separately through the Parcel.
     */
    private String checked;
    private String paymentState;
    private String shopMallBillID;
    private String billCreateBy;
    private String allotType;
    private String billCategory;
    private String houseID;
    private String specialTag;
    private String groupID;
    private String billDate;
    private String isChecked;
    private String serialNo;
    private String purchaseSupplierType;
    /**
     * isChangeExecuteDate is free text, unlike changeBillAndExecuteDate below, which is a Boolean
     * object. Neither is derived from the other.
     */
    private String isChangeExecuteDate;
    private String deliveryCostAmount;
    private String supplierIDs;
    /**
     * This is the only non-String field. Being a boxed Boolean, it has three states: null, true
     * and false. writeToParcel and the Parcel constructor keep all three distinct through a byte
     * code.
     */
    private Boolean changeBillAndExecuteDate;
    private String allAdjustmentAmount;
    private String discountPrice;
    private String billCreateTime;
    private String deliveryTypeID;
    private String orgCode;
    private String supplierName;
    private String billType;
    private String subBillExecuteEndDate;
    private String demandID;
    private String supplierLinkTel;

    /**
     * Each getter returns the stored reference directly. A field that was never set, or that was
     * null when parcelled, comes back as null, so callers must handle null for every getter.
     */
    public String getAction() {
        return action;
    }

    public String getAgentRules() {
        return agentRules;
    }

    public String getAllAdjustmentAmount() {
        return allAdjustmentAmount;
    }

    public String getAllotID() {
        return allotID;
    }

    public String getAllotName() {
        return allotName;
    }

    public String getAllotType() {
        return allotType;
    }

    public String getAuditBy() {
        return auditBy;
    }

    public String getAuditStep() {
        return auditStep;
    }

    public String getAuditTime() {
        return auditTime;
    }

    public String getBillCategory() {
        return billCategory;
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

    public String getBillExecuteDate() {
        return billExecuteDate;
    }

    public String getBillID() {
        return billID;
    }

    public String getBillNo() {
        return billNo;
    }

    public String getBillRemark() {
        return billRemark;
    }

    public String getBillStatus() {
        return billStatus;
    }

    public String getBillType() {
        return billType;
    }

    /**
     * The result may be null. Assigning it to a primitive boolean, or using it directly in an if
     * condition, unboxes it and throws a NullPointerException when no value was set.
     */
    public Boolean getChangeBillAndExecuteDate() {
        return changeBillAndExecuteDate;
    }

    public String getChecked() {
        return checked;
    }

    public String getDeliveryAddressID() {
        return deliveryAddressID;
    }

    public String getDeliveryCostAmount() {
        return deliveryCostAmount;
    }

    public String getDeliveryName() {
        return deliveryName;
    }

    public String getDeliveryTypeID() {
        return deliveryTypeID;
    }

    public String getDeliveryTypeName() {
        return deliveryTypeName;
    }

    public String getDemandID() {
        return demandID;
    }

    public String getDemandName() {
        return demandName;
    }

    public String getDemandType() {
        return demandType;
    }

    public String getDiscountAmount() {
        return discountAmount;
    }

    public String getDiscountPrice() {
        return discountPrice;
    }

    public String getDistributionID() {
        return distributionID;
    }

    public String getGoodsNames() {
        return goodsNames;
    }

    public String getGroupID() {
        return groupID;
    }

    public String getHouseID() {
        return houseID;
    }

    public String getHouseName() {
        return houseName;
    }

    public String getImagePath() {
        return imagePath;
    }

    public String getIsChangeExecuteDate() {
        return isChangeExecuteDate;
    }

    public String getIsChecked() {
        return isChecked;
    }

    public String getMainBillID() {
        return mainBillID;
    }

    public String getMainBillNo() {
        return mainBillNo;
    }

    public String getOrgCode() {
        return orgCode;
    }

    public String getPayRefundKey() {
        return payRefundKey;
    }

    public String getPaymentState() {
        return paymentState;
    }

    public String getPaymentWay() {
        return paymentWay;
    }

    public String getPurchaseDeliveryDate() {
        return purchaseDeliveryDate;
    }

    public String getPurchaseInspectionDate() {
        return purchaseInspectionDate;
    }

    public String getPurchasePayAmount() {
        return purchasePayAmount;
    }

    public String getPurchaseSupplierType() {
        return purchaseSupplierType;
    }

    public String getReason() {
        return reason;
    }

    public String getSalesmanID() {
        return salesmanID;
    }

    public String getSalesmanName() {
        return salesmanName;
    }

    public String getSerialNo() {
        return serialNo;
    }

    public String getSettleState() {
        return settleState;
    }

    public String getShopMallBillID() {
        return shopMallBillID;
    }

    public String getShopMallBillNo() {
        return shopMallBillNo;
    }

    public String getShopMallShipperID() {
        return shopMallShipperID;
    }

    public String getShopMallSupplierID() {
        return shopMallSupplierID;
    }

    public String getSourceTemplate() {
        return sourceTemplate;
    }

    public String getSourceTemplateID() {
        return sourceTemplateID;
    }

    public String getSpecialTag() {
        return specialTag;
    }

    public String getStatus() {
        return status;
    }

    public String getSubBillExecuteDate() {
        return subBillExecuteDate;
    }

    public String getSubBillExecuteEndDate() {
        return subBillExecuteEndDate;
    }

    public String getSubject() {
        return subject;
    }

    public String getSupplierID() {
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

    public String getTotalNums() {
        return totalNums;
    }

    public String getTotalPrice() {
        return totalPrice;
    }

    /**
     * Each setter stores its argument as is, with no trimming, validation or copying. Null is
     * accepted and is later written to the Parcel as a null string, which reads back as null.
     */
    public void setAction(String action) {
        this.action = action;
    }

    public void setAgentRules(String agentRules) {
        this.agentRules = agentRules;
    }

    public void setAllAdjustmentAmount(String allAdjustmentAmount) {
        this.allAdjustmentAmount = allAdjustmentAmount;
    }

    public void setAllotID(String allotID) {
        this.allotID = allotID;
    }

    public void setAllotName(String allotName) {
        this.allotName = allotName;
    }

    public void setAllotType(String allotType) {
        this.allotType = allotType;
    }

    public void setAuditBy(String auditBy) {
        this.auditBy = auditBy;
    }

    public void setAuditStep(String auditStep) {
        this.auditStep = auditStep;
    }

    public void setAuditTime(String auditTime) {
        this.auditTime = auditTime;
    }

    public void setBillCategory(String billCategory) {
        this.billCategory = billCategory;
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

    public void setBillExecuteDate(String billExecuteDate) {
        this.billExecuteDate = billExecuteDate;
    }

    public void setBillID(String billID) {
        this.billID = billID;
    }

    public void setBillNo(String billNo) {
        this.billNo = billNo;
    }

    public void setBillRemark(String billRemark) {
        this.billRemark = billRemark;
    }

    public void setBillStatus(String billStatus) {
        this.billStatus = billStatus;
    }

    public void setBillType(String billType) {
        this.billType = billType;
    }

    /**
     * Passing null here is meaningful rather than an error. It is encoded as byte 0 when parcelled
     * and restored as null, so "not set" survives transport separately from false.
     */
    public void setChangeBillAndExecuteDate(Boolean changeBillAndExecuteDate) {
        this.changeBillAndExecuteDate = changeBillAndExecuteDate;
    }

    public void setChecked(String checked) {
        this.checked = checked;
    }

    public void setDeliveryAddressID(String deliveryAddressID) {
        this.deliveryAddressID = deliveryAddressID;
    }

    public void setDeliveryCostAmount(String deliveryCostAmount) {
        this.deliveryCostAmount = deliveryCostAmount;
    }

    public void setDeliveryName(String deliveryName) {
        this.deliveryName = deliveryName;
    }

    public void setDeliveryTypeID(String deliveryTypeID) {
        this.deliveryTypeID = deliveryTypeID;
    }

    public void setDeliveryTypeName(String deliveryTypeName) {
        this.deliveryTypeName = deliveryTypeName;
    }

    public void setDemandID(String demandID) {
        this.demandID = demandID;
    }

    public void setDemandName(String demandName) {
        this.demandName = demandName;
    }

    public void setDemandType(String demandType) {
        this.demandType = demandType;
    }

    public void setDiscountAmount(String discountAmount) {
        this.discountAmount = discountAmount;
    }

    public void setDiscountPrice(String discountPrice) {
        this.discountPrice = discountPrice;
    }

    public void setDistributionID(String distributionID) {
        this.distributionID = distributionID;
    }

    public void setGoodsNames(String goodsNames) {
        this.goodsNames = goodsNames;
    }

    public void setGroupID(String groupID) {
        this.groupID = groupID;
    }

    public void setHouseID(String houseID) {
        this.houseID = houseID;
    }

    public void setHouseName(String houseName) {
        this.houseName = houseName;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public void setIsChangeExecuteDate(String isChangeExecuteDate) {
        this.isChangeExecuteDate = isChangeExecuteDate;
    }

    public void setIsChecked(String isChecked) {
        this.isChecked = isChecked;
    }

    public void setMainBillID(String mainBillID) {
        this.mainBillID = mainBillID;
    }

    public void setMainBillNo(String mainBillNo) {
        this.mainBillNo = mainBillNo;
    }

    public void setOrgCode(String orgCode) {
        this.orgCode = orgCode;
    }

    public void setPayRefundKey(String payRefundKey) {
        this.payRefundKey = payRefundKey;
    }

    public void setPaymentState(String paymentState) {
        this.paymentState = paymentState;
    }

    public void setPaymentWay(String paymentWay) {
        this.paymentWay = paymentWay;
    }

    public void setPurchaseDeliveryDate(String purchaseDeliveryDate) {
        this.purchaseDeliveryDate = purchaseDeliveryDate;
    }

    public void setPurchaseInspectionDate(String purchaseInspectionDate) {
        this.purchaseInspectionDate = purchaseInspectionDate;
    }

    public void setPurchasePayAmount(String purchasePayAmount) {
        this.purchasePayAmount = purchasePayAmount;
    }

    public void setPurchaseSupplierType(String purchaseSupplierType) {
        this.purchaseSupplierType = purchaseSupplierType;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public void setSalesmanID(String salesmanID) {
        this.salesmanID = salesmanID;
    }

    public void setSalesmanName(String salesmanName) {
        this.salesmanName = salesmanName;
    }

    public void setSerialNo(String serialNo) {
        this.serialNo = serialNo;
    }

    public void setSettleState(String settleState) {
        this.settleState = settleState;
    }

    public void setShopMallBillID(String shopMallBillID) {
        this.shopMallBillID = shopMallBillID;
    }

    public void setShopMallBillNo(String shopMallBillNo) {
        this.shopMallBillNo = shopMallBillNo;
    }

    public void setShopMallShipperID(String shopMallShipperID) {
        this.shopMallShipperID = shopMallShipperID;
    }

    public void setShopMallSupplierID(String shopMallSupplierID) {
        this.shopMallSupplierID = shopMallSupplierID;
    }

    public void setSourceTemplate(String sourceTemplate) {
        this.sourceTemplate = sourceTemplate;
    }

    public void setSourceTemplateID(String sourceTemplateID) {
        this.sourceTemplateID = sourceTemplateID;
    }

    public void setSpecialTag(String specialTag) {
        this.specialTag = specialTag;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setSubBillExecuteDate(String subBillExecuteDate) {
        this.subBillExecuteDate = subBillExecuteDate;
    }

    public void setSubBillExecuteEndDate(String subBillExecuteEndDate) {
        this.subBillExecuteEndDate = subBillExecuteEndDate;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public void setSupplierID(String supplierID) {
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

    public void setTotalNums(String totalNums) {
        this.totalNums = totalNums;
    }

    public void setTotalPrice(String totalPrice) {
        this.totalPrice = totalPrice;
    }

    /**
     * Leaves every field at its default of null, including the Boolean flag. A record built this
     * way parcels as a run of null strings with a 0 flag byte.
     */
    public BillListResp() {
    }


    @Override
    public int describeContents() {
        // Returning 0 declares that the written data contains no file descriptors. That holds as
        // long as the class only writes strings and a byte.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the fields one after another in declaration order, each as a possibly-null
        // string, with one byte in place of the Boolean. The flags argument is not consulted, so
        // the output is the same whatever write flags the caller passes.
        dest.writeString(this.totalNums);
        dest.writeString(this.goodsNames);
        dest.writeString(this.imagePath);
        dest.writeString(this.reason);
        dest.writeString(this.auditBy);
        dest.writeString(this.settleState);
        dest.writeString(this.discountAmount);
        dest.writeString(this.allotName);
        dest.writeString(this.demandType);
        dest.writeString(this.billExecuteDate);
        dest.writeString(this.purchaseDeliveryDate);
        dest.writeString(this.action);
        dest.writeString(this.billNo);
        dest.writeString(this.subBillExecuteDate);
        dest.writeString(this.salesmanName);
        dest.writeString(this.supplierID);
        dest.writeString(this.paymentWay);
        dest.writeString(this.supplierLinkMan);
        dest.writeString(this.auditTime);
        dest.writeString(this.auditStep);
        dest.writeString(this.deliveryName);
        dest.writeString(this.status);
        dest.writeString(this.agentRules);
        dest.writeString(this.sourceTemplate);
        dest.writeString(this.shopMallBillNo);
        dest.writeString(this.salesmanID);
        dest.writeString(this.purchasePayAmount);
        dest.writeString(this.totalPrice);
        dest.writeString(this.sourceTemplateID);
        dest.writeString(this.allotID);
        dest.writeString(this.shopMallShipperID);
        dest.writeString(this.demandName);
        dest.writeString(this.houseName);
        dest.writeString(this.billID);
        dest.writeString(this.mainBillNo);
        dest.writeString(this.billStatus);
        dest.writeString(this.purchaseInspectionDate);
        dest.writeString(this.mainBillID);
        dest.writeString(this.deliveryAddressID);
        dest.writeString(this.distributionID);
        dest.writeString(this.deliveryTypeName);
        dest.writeString(this.subject);
        dest.writeString(this.payRefundKey);
        dest.writeString(this.shopMallSupplierID);
        dest.writeString(this.billRemark);
        dest.writeString(this.checked);
        dest.writeString(this.paymentState);
        dest.writeString(this.shopMallBillID);
        dest.writeString(this.billCreateBy);
        dest.writeString(this.allotType);
        dest.writeString(this.billCategory);
        dest.writeString(this.houseID);
        dest.writeString(this.specialTag);
        dest.writeString(this.groupID);
        dest.writeString(this.billDate);
        dest.writeString(this.isChecked);
        dest.writeString(this.serialNo);
        dest.writeString(this.purchaseSupplierType);
        dest.writeString(this.isChangeExecuteDate);
        dest.writeString(this.deliveryCostAmount);
        // After supplierIDs comes the single flag byte for changeBillAndExecuteDate, using the
        // code in the comment that follows. The Parcel constructor reads that byte at exactly this
        // position, between supplierIDs and allAdjustmentAmount.
        dest.writeString(this.supplierIDs);
        // 0 = null, 1 = true, 2 = false
        dest.writeByte(this.changeBillAndExecuteDate == null ? (byte) 0 : this.changeBillAndExecuteDate ? (byte) 1 : (byte) 2);
        // String writes resume after the flag byte, still in declaration order. The readString
        // calls from allAdjustmentAmount onward must stay in this same sequence.
        dest.writeString(this.allAdjustmentAmount);
        dest.writeString(this.discountPrice);
        dest.writeString(this.billCreateTime);
        dest.writeString(this.deliveryTypeID);
        dest.writeString(this.orgCode);
        dest.writeString(this.supplierName);
        dest.writeString(this.billType);
        dest.writeString(this.subBillExecuteEndDate);
        dest.writeString(this.demandID);
        dest.writeString(this.supplierLinkTel);
    }

    /**
     * Rebuilds a record by reading values in the exact order writeToParcel wrote them. It keeps no
     * markers or field names, so its correctness depends entirely on that order matching. It is
     * protected, so outside code normally obtains instances through CREATOR.
     */
    protected BillListResp(Parcel in) {
        this.totalNums = in.readString();
        this.goodsNames = in.readString();
        this.imagePath = in.readString();
        this.reason = in.readString();
        this.auditBy = in.readString();
        this.settleState = in.readString();
        this.discountAmount = in.readString();
        this.allotName = in.readString();
        this.demandType = in.readString();
        this.billExecuteDate = in.readString();
        this.purchaseDeliveryDate = in.readString();
        this.action = in.readString();
        this.billNo = in.readString();
        this.subBillExecuteDate = in.readString();
        this.salesmanName = in.readString();
        this.supplierID = in.readString();
        this.paymentWay = in.readString();
        this.supplierLinkMan = in.readString();
        this.auditTime = in.readString();
        this.auditStep = in.readString();
        this.deliveryName = in.readString();
        this.status = in.readString();
        this.agentRules = in.readString();
        this.sourceTemplate = in.readString();
        this.shopMallBillNo = in.readString();
        this.salesmanID = in.readString();
        this.purchasePayAmount = in.readString();
        this.totalPrice = in.readString();
        this.sourceTemplateID = in.readString();
        this.allotID = in.readString();
        this.shopMallShipperID = in.readString();
        this.demandName = in.readString();
        this.houseName = in.readString();
        this.billID = in.readString();
        this.mainBillNo = in.readString();
        this.billStatus = in.readString();
        this.purchaseInspectionDate = in.readString();
        this.mainBillID = in.readString();
        this.deliveryAddressID = in.readString();
        this.distributionID = in.readString();
        this.deliveryTypeName = in.readString();
        this.subject = in.readString();
        this.payRefundKey = in.readString();
        this.shopMallSupplierID = in.readString();
        this.billRemark = in.readString();
        this.checked = in.readString();
        this.paymentState = in.readString();
        this.shopMallBillID = in.readString();
        this.billCreateBy = in.readString();
        this.allotType = in.readString();
        this.billCategory = in.readString();
        this.houseID = in.readString();
        this.specialTag = in.readString();
        this.groupID = in.readString();
        this.billDate = in.readString();
        this.isChecked = in.readString();
        this.serialNo = in.readString();
        this.purchaseSupplierType = in.readString();
        this.isChangeExecuteDate = in.readString();
        this.deliveryCostAmount = in.readString();
        this.supplierIDs = in.readString();
        // The flag is read as one byte at the position where writeToParcel placed it. Reading it
        // as a string or skipping it would misalign every later field.
        byte tmpChangeBillAndExecuteDate = in.readByte();
        // Decodes the byte back into a Boolean. For example, 0 gives null; 1 gives true, because
        // it is not 0 and equals 1; 2 gives false, because it is not 0 and not 1. Any other
        // non-zero value would also decode as false.
        this.changeBillAndExecuteDate = tmpChangeBillAndExecuteDate == 0 ? null : tmpChangeBillAndExecuteDate == 1;
        // From here the remaining strings are read in the order they were written after the flag
        // byte, ending with supplierLinkTel as the last value.
        this.allAdjustmentAmount = in.readString();
        this.discountPrice = in.readString();
        this.billCreateTime = in.readString();
        this.deliveryTypeID = in.readString();
        this.orgCode = in.readString();
        this.supplierName = in.readString();
        this.billType = in.readString();
        this.subBillExecuteEndDate = in.readString();
        this.demandID = in.readString();
        this.supplierLinkTel = in.readString();
    }

    /**
     * Android requires this public static CREATOR field to recreate Parcelable objects, for
     * example when reading one out of a Bundle or Intent extra. Renaming it or removing static or
     * public would break that lookup.
     */
    public static final Creator<BillListResp> CREATOR = new Creator<BillListResp>() {
        @Override
        public BillListResp createFromParcel(Parcel source) {
            // Delegates to the Parcel constructor, which reads the source from its current
            // position. The source must therefore be positioned at the start of a record written
            // by writeToParcel.
            return new BillListResp(source);
        }

        @Override
        public BillListResp[] newArray(int size) {
            // Returns an array of the requested length with every slot null. It only supports
            // building typed arrays during unmarshalling and creates no records itself.
            return new BillListResp[size];
        }
    };
}

/*
 * Holds one bill as a mutable bean. It carries identifiers, names, audit and delivery values,
 * amounts and measures, plus a list of BillDetail lines, all read and written through plain
 * getters and setters. Jackson maps it to and from JSON by property name: @JsonIgnore keeps
 * checked and isControl out, and @JsonProperty pins the isNeedWorkFlow key. For Android hand-off,
 * writeToParcel writes a fixed subset of fields in a set order, and the Parcel constructor,
 * reached through CREATOR, reads them back in exactly that order. Fields outside that subset come
 * back at their initial values in the rebuilt copy.
 */
package com.pelvatix.supplychain.mendianbao.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

/**
 * No setter validates its argument, so null strings, zero ids and negative counts are all stored
 * as given. equals and hashCode are not overridden, so two bills with the same values are still
 * different objects.
 */
public class Bill implements Parcelable {
    /**
     * Android finds this public static field by the name CREATOR when it unpacks a Bill from a
     * Parcel, so the field's name and modifiers must stay as they are.
     */
    public static final Parcelable.Creator<Bill> CREATOR = new Parcelable.Creator<Bill>() {
        @Override
        public Bill createFromParcel(Parcel in) {
            // Delegates to the protected constructor, which consumes values in the order
            // writeToParcel produced them.
            return new Bill(in);
        }

        @Override
        public Bill[] newArray(int size) {
            // Returns an array of the given size with every slot null; Parcel fills it when it
            // unpacks an array of bills.
            return new Bill[size];
        }
    };

    /**
     * String fields start as null and numeric ones as 0 until a setter, JSON binding or the Parcel
     * constructor fills them.
     */
    String traceID;
    String auditFlag;
    String payeeType;
    String orgCode;
    /**
     * The long ids default to 0, so a bill whose id was never set cannot be told apart from one
     * whose id is 0.
     */
    long billID;
    long groupID;
    int demandType;
    long distributionID;
    String distributionName;
    long demandID;
    String demandName;
    String billNo;
    String serialNo;
    int billType;
    int billStatus;
    /**
     * Dates and creation times are kept as strings, exactly as received, while auditTime and
     * deliveryAuditTime are long values; this class never converts between the two forms.
     */
    String billDate;
    String billCreateBy;
    String billCreateTime;
    String auditBy;
    long auditTime;
    String billRemark;
    long supplierID;
    String supplierName;
    String supplierLinkMan;
    String supplierLinkTel;
    String supplyKey;
    long houseID;
    String houseName;
    long allotID;
    String allotName;
    String allotCode;
    /**
     * Held as a double and written with writeDouble, so the exact bit pattern survives a parcel
     * round trip.
     */
    double totalPrice;

    /**
     * A bean made with the no-arg constructor starts with these initializer values. The Parcel
     * constructor replaces sourceTemplate with whatever was written, null included.
     * sourceTemplateID is never parcelled, so it keeps its initializer value in a rebuilt copy.
     */
    String sourceTemplate = "";
    String sourceTemplateID = "";

    String deliveryAuditBy;
    long deliveryAuditTime;
    int deliveryAuditStatus;
    String deliveryName;
    String deliveryMobile;
    int billCount;

    String allotType;
    String actionBy;

    /**
     * Line items of this bill, possibly null; the getter and setter pass the same list reference
     * in and out, so edits made through either side show up in this bill.
     */
    List<BillDetail> records;
    String shopID;
    String shopName;
    String billCategory;
    /**
     * Private, unlike most fields here, so even code in this package must go through
     * getBillCategoryName and setBillCategoryName.
     */
    private String billCategoryName; //单据分类

    String billExecuteDate;          //预计执行时间
    @JsonIgnore
    boolean checked;                  //是否选中
    String mainBillID;
    String reason;
    String action;
    String imageUrl;
    String billDetailIDs;

    String sellerType;               //卖家类型
    String mallCompanyID;
    String mallSellerCode;           //零售商编码
    String mallSellerName;           //零售商名称
    /**
     * Private and never parcelled, so a copy rebuilt from a parcel holds 0 whatever the original
     * held.
     */
    private int quantity;               //数量
    /**
     * unitType, volume and weight are left out of writeToParcel, so a rebuilt copy has null, 0.0
     * and 0.0 for them.
     */
    String unitType;                 //商品的单位类型
    double volume;                   //商品单位体积
    double weight;                   //商品单位重量
    /**
     * A String rather than a boolean. The annotation here and on its setter fixes the JSON key,
     * and the value is not parcelled.
     */
    @JsonProperty("isNeedWorkFlow")
    String isNeedWorkFlow;           //是否需要工作流
    /**
     * Private String value that is parcelled, as the second-to-last entry.
     */
    private String isCheckDeliveryFee; //是否检查运单费
    /**
     * Ignored by JSON like checked, but not parcelled at all, so a copy rebuilt from a parcel
     * starts with false.
     */
    @JsonIgnore
    boolean isControl;
    /**
     * A String id kept apart from the long billID; it is the last value written to and read from
     * the parcel.
     */
    String id;

    public String getAction() {
        return action;
    }

    public String getActionBy() {
        return actionBy;
    }

    public String getAllotCode() {
        return allotCode;
    }

    public long getAllotID() {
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

    public String getAuditFlag() {
        return auditFlag;
    }

    public long getAuditTime() {
        return auditTime;
    }

    public String getBillCategory() {
        return billCategory;
    }

    public String getBillCategoryName() {
        return billCategoryName;
    }

    public int getBillCount() {
        return billCount;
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

    public String getBillDetailIDs() {
        return billDetailIDs;
    }

    public String getBillExecuteDate() {
        return billExecuteDate;
    }

    public long getBillID() {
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

    public long getDeliveryAuditTime() {
        return deliveryAuditTime;
    }

    public String getDeliveryMobile() {
        return deliveryMobile;
    }

    public String getDeliveryName() {
        return deliveryName;
    }

    public long getDemandID() {
        return demandID;
    }

    public String getDemandName() {
        return demandName;
    }

    public int getDemandType() {
        return demandType;
    }

    public long getDistributionID() {
        return distributionID;
    }

    public String getDistributionName() {
        return distributionName;
    }

    public long getGroupID() {
        return groupID;
    }

    public long getHouseID() {
        return houseID;
    }

    public String getHouseName() {
        return houseName;
    }

    public String getId() {
        return id;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getIsCheckDeliveryFee() {
        return isCheckDeliveryFee;
    }

    public String getIsNeedWorkFlow() {
        return isNeedWorkFlow;
    }

    public String getMainBillID() {
        return mainBillID;
    }

    public String getMallCompanyID() {
        return mallCompanyID;
    }

    public String getMallSellerCode() {
        return mallSellerCode;
    }

    public String getMallSellerName() {
        return mallSellerName;
    }

    public String getOrgCode() {
        return orgCode;
    }

    public String getPayeeType() {
        return payeeType;
    }

    /**
     * Returns 0 on a copy rebuilt from a parcel, because quantity is not parcelled.
     */
    public int getQuantity() {
        return quantity;
    }

    public String getReason() {
        return reason;
    }

    /**
     * Returns the stored list itself, not a copy, or null when none was set or a null list was
     * parcelled.
     */
    public List<BillDetail> getRecords() {
        return records;
    }

    public String getSellerType() {
        return sellerType;
    }

    public String getSerialNo() {
        return serialNo;
    }

    public String getShopID() {
        return shopID;
    }

    public String getShopName() {
        return shopName;
    }

    /**
     * Returns the initializer value on a fresh bean, but can return null on a parcelled copy if
     * null was written.
     */
    public String getSourceTemplate() {
        return sourceTemplate;
    }

    /**
     * On a copy rebuilt from a parcel this returns the initializer value rather than the
     * original's value, since the field is not parcelled.
     */
    public String getSourceTemplateID() {
        return sourceTemplateID;
    }

    public long getSupplierID() {
        return supplierID;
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

    public String getSupplyKey() {
        return supplyKey;
    }

    public double getTotalPrice() {
        return totalPrice;
    }

    public String getTraceID() {
        return traceID;
    }

    public String getUnitType() {
        return unitType;
    }

    public double getVolume() {
        return volume;
    }

    /**
     * Like getVolume and getUnitType, this returns the default on a parcelled copy.
     */
    public double getWeight() {
        return weight;
    }

    public boolean isChecked() {
        return checked;
    }

    /**
     * By JavaBeans naming, isControl() names a boolean property called control, which is why the
     * matching setter is setControl.
     */
    public boolean isControl() {
        return isControl;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public void setActionBy(String actionBy) {
        this.actionBy = actionBy;
    }

    public void setAllotCode(String allotCode) {
        this.allotCode = allotCode;
    }

    public void setAllotID(long allotID) {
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

    public void setAuditFlag(String auditFlag) {
        this.auditFlag = auditFlag;
    }

    public void setAuditTime(long auditTime) {
        this.auditTime = auditTime;
    }

    public void setBillCategory(String billCategory) {
        this.billCategory = billCategory;
    }

    public void setBillCategoryName(String billCategoryName) {
        this.billCategoryName = billCategoryName;
    }

    public void setBillCount(int billCount) {
        this.billCount = billCount;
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

    public void setBillDetailIDs(String billDetailIDs) {
        this.billDetailIDs = billDetailIDs;
    }

    public void setBillExecuteDate(String billExecuteDate) {
        this.billExecuteDate = billExecuteDate;
    }

    public void setBillID(long billID) {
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

    @JsonIgnore
    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    @JsonIgnore
    public void setControl(boolean control) {
        isControl = control;
    }

    public void setDeliveryAuditBy(String deliveryAuditBy) {
        this.deliveryAuditBy = deliveryAuditBy;
    }

    public void setDeliveryAuditStatus(int deliveryAuditStatus) {
        this.deliveryAuditStatus = deliveryAuditStatus;
    }

    public void setDeliveryAuditTime(long deliveryAuditTime) {
        this.deliveryAuditTime = deliveryAuditTime;
    }

    public void setDeliveryMobile(String deliveryMobile) {
        this.deliveryMobile = deliveryMobile;
    }

    public void setDeliveryName(String deliveryName) {
        this.deliveryName = deliveryName;
    }

    public void setDemandID(long demandID) {
        this.demandID = demandID;
    }

    public void setDemandName(String demandName) {
        this.demandName = demandName;
    }

    public void setDemandType(int demandType) {
        this.demandType = demandType;
    }

    public void setDistributionID(long distributionID) {
        this.distributionID = distributionID;
    }

    public void setDistributionName(String distributionName) {
        this.distributionName = distributionName;
    }

    public void setGroupID(long groupID) {
        this.groupID = groupID;
    }

    public void setHouseID(long houseID) {
        this.houseID = houseID;
    }

    public void setHouseName(String houseName) {
        this.houseName = houseName;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setIsCheckDeliveryFee(String isCheckDeliveryFee) {
        this.isCheckDeliveryFee = isCheckDeliveryFee;
    }

    /**
     * Carries the same key as the field annotation, so JSON input with that key binds through this
     * setter.
     */
    @JsonProperty("isNeedWorkFlow")
    public void setIsNeedWorkFlow(String isNeedWorkFlow) {
        this.isNeedWorkFlow = isNeedWorkFlow;
    }

    public void setMainBillID(String mainBillID) {
        this.mainBillID = mainBillID;
    }

    public void setMallCompanyID(String mallCompanyID) {
        this.mallCompanyID = mallCompanyID;
    }

    public void setMallSellerCode(String mallSellerCode) {
        this.mallSellerCode = mallSellerCode;
    }

    public void setMallSellerName(String mallSellerName) {
        this.mallSellerName = mallSellerName;
    }

    public void setOrgCode(String orgCode) {
        this.orgCode = orgCode;
    }

    public void setPayeeType(String payeeType) {
        this.payeeType = payeeType;
    }

    /**
     * Stores the value as given, with no range check, so a negative or zero quantity is accepted.
     */
    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    /**
     * Keeps the caller's list without copying, so later edits to that list are seen by this bill
     * and by writeToParcel.
     */
    public void setRecords(List<BillDetail> records) {
        this.records = records;
    }

    public void setSellerType(String sellerType) {
        this.sellerType = sellerType;
    }

    public void setSerialNo(String serialNo) {
        this.serialNo = serialNo;
    }

    public void setShopID(String shopID) {
        this.shopID = shopID;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    /**
     * Passing null replaces the initializer value, and getSourceTemplate then returns null.
     */
    public void setSourceTemplate(String sourceTemplate) {
        this.sourceTemplate = sourceTemplate;
    }

    public void setSourceTemplateID(String sourceTemplateID) {
        this.sourceTemplateID = sourceTemplateID;
    }

    public void setSupplierID(long supplierID) {
        this.supplierID = supplierID;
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

    public void setSupplyKey(String supplyKey) {
        this.supplyKey = supplyKey;
    }

    public void setTotalPrice(double totalPrice) {
        this.totalPrice = totalPrice;
    }

    public void setTraceID(String traceID) {
        this.traceID = traceID;
    }

    public void setUnitType(String unitType) {
        this.unitType = unitType;
    }

    public void setVolume(double volume) {
        this.volume = volume;
    }

    public void setWeight(double weight) {
        this.weight = weight;
    }

    /**
     * Builds one line listing every field through its getter, including the six fields the parcel
     * skips; records is printed through the list's own toString, and a null field appears as the
     * text null.
     */
    @Override
    public String toString() {
        return "Bill(traceID=" + this.getTraceID() + ", auditFlag=" + this.getAuditFlag() + ", payeeType=" + this.getPayeeType() + ", orgCode=" + this.getOrgCode() + ", billID=" + this.getBillID() + ", groupID=" + this.getGroupID() + ", demandType=" + this.getDemandType() + ", distributionID=" + this.getDistributionID() + ", distributionName=" + this.getDistributionName() + ", demandID=" + this.getDemandID() + ", demandName=" + this.getDemandName() + ", billNo=" + this.getBillNo() + ", serialNo=" + this.getSerialNo() + ", billType=" + this.getBillType() + ", billStatus=" + this.getBillStatus() + ", billDate=" + this.getBillDate() + ", billCreateBy=" + this.getBillCreateBy() + ", billCreateTime=" + this.getBillCreateTime() + ", auditBy=" + this.getAuditBy() + ", auditTime=" + this.getAuditTime() + ", billRemark=" + this.getBillRemark() + ", supplierID=" + this.getSupplierID() + ", supplierName=" + this.getSupplierName() + ", supplierLinkMan=" + this.getSupplierLinkMan() + ", supplierLinkTel=" + this.getSupplierLinkTel() + ", supplyKey=" + this.getSupplyKey() + ", houseID=" + this.getHouseID() + ", houseName=" + this.getHouseName() + ", allotID=" + this.getAllotID() + ", allotName=" + this.getAllotName() + ", allotCode=" + this.getAllotCode() + ", totalPrice=" + this.getTotalPrice() + ", sourceTemplate=" + this.getSourceTemplate() + ", sourceTemplateID=" + this.getSourceTemplateID() + ", deliveryAuditBy=" + this.getDeliveryAuditBy() + ", deliveryAuditTime=" + this.getDeliveryAuditTime() + ", deliveryAuditStatus=" + this.getDeliveryAuditStatus() + ", deliveryName=" + this.getDeliveryName() + ", deliveryMobile=" + this.getDeliveryMobile() + ", billCount=" + this.getBillCount() + ", allotType=" + this.getAllotType() + ", actionBy=" + this.getActionBy() + ", records=" + this.getRecords() + ", shopID=" + this.getShopID() + ", shopName=" + this.getShopName() + ", billCategory=" + this.getBillCategory() + ", billCategoryName=" + this.getBillCategoryName() + ", billExecuteDate=" + this.getBillExecuteDate() + ", checked=" + this.isChecked() + ", mainBillID=" + this.getMainBillID() + ", reason=" + this.getReason() + ", action=" + this.getAction() + ", imageUrl=" + this.getImageUrl() + ", billDetailIDs=" + this.getBillDetailIDs() + ", sellerType=" + this.getSellerType() + ", mallCompanyID=" + this.getMallCompanyID() + ", mallSellerCode=" + this.getMallSellerCode() + ", mallSellerName=" + this.getMallSellerName() + ", unitType=" + this.getUnitType() + ", volume=" + this.getVolume() + ", weight=" + this.getWeight() + ", isNeedWorkFlow=" + this.getIsNeedWorkFlow() + ", isCheckDeliveryFee=" + this.getIsCheckDeliveryFee() + ", isControl=" + this.isControl() + ", id=" + this.getId() + ", quantity=" + this.getQuantity() + ")";
    }

    /**
     * Gives Jackson and plain callers an empty bean: every field is at its Java default except
     * sourceTemplate and sourceTemplateID, which take their initializers.
     */
    public Bill() {
    }

    /**
     * Reads each value with the same type and in the same position writeToParcel used. Adding,
     * dropping or reordering one read without the matching write shifts every later value and
     * corrupts the rebuilt bill. Field initializers run before this body, so unparcelled fields
     * keep their initial values.
     */
    protected Bill(Parcel in) {
        traceID = in.readString();
        auditFlag = in.readString();
        payeeType = in.readString();
        orgCode = in.readString();
        billID = in.readLong();
        groupID = in.readLong();
        demandType = in.readInt();
        distributionID = in.readLong();
        distributionName = in.readString();
        demandID = in.readLong();
        demandName = in.readString();
        billNo = in.readString();
        serialNo = in.readString();
        billType = in.readInt();
        billStatus = in.readInt();
        billDate = in.readString();
        billCreateBy = in.readString();
        billCreateTime = in.readString();
        auditBy = in.readString();
        auditTime = in.readLong();
        billRemark = in.readString();
        supplierID = in.readLong();
        supplierName = in.readString();
        supplierLinkMan = in.readString();
        supplierLinkTel = in.readString();
        supplyKey = in.readString();
        houseID = in.readLong();
        houseName = in.readString();
        allotID = in.readLong();
        allotName = in.readString();
        allotCode = in.readString();
        totalPrice = in.readDouble();
        sourceTemplate = in.readString();
        deliveryAuditBy = in.readString();
        deliveryAuditTime = in.readLong();
        deliveryAuditStatus = in.readInt();
        deliveryName = in.readString();
        deliveryMobile = in.readString();
        billCount = in.readInt();
        allotType = in.readString();
        actionBy = in.readString();
        // Rebuilds each line through BillDetail.CREATOR; a records list that was null when written
        // comes back as null.
        records = in.createTypedArrayList(BillDetail.CREATOR);
        shopID = in.readString();
        shopName = in.readString();
        billCategory = in.readString();
        billCategoryName = in.readString();
        billExecuteDate = in.readString();
        // Any nonzero byte reads as true, which matches the 1 or 0 written for checked.
        checked = in.readByte() != 0;
        mainBillID = in.readString();
        reason = in.readString();
        action = in.readString();
        imageUrl = in.readString();
        billDetailIDs = in.readString();
        sellerType = in.readString();
        mallCompanyID = in.readString();
        mallSellerCode = in.readString();
        mallSellerName = in.readString();
        // isCheckDeliveryFee and id close the sequence; none of the skipped fields has a slot in
        // between.
        isCheckDeliveryFee = in.readString();
        id = in.readString();
    }

    @Override
    public int describeContents() {
        // Returns 0 because nothing written into the parcel is a file descriptor.
        return 0;
    }

    /**
     * Writes the parcelled subset in a fixed order that the Parcel constructor mirrors, so any
     * field added here needs a read at the same position there. The flags argument is not
     * consulted.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(traceID);
        dest.writeString(auditFlag);
        dest.writeString(payeeType);
        dest.writeString(orgCode);
        dest.writeLong(billID);
        dest.writeLong(groupID);
        dest.writeInt(demandType);
        dest.writeLong(distributionID);
        dest.writeString(distributionName);
        dest.writeLong(demandID);
        dest.writeString(demandName);
        dest.writeString(billNo);
        dest.writeString(serialNo);
        dest.writeInt(billType);
        dest.writeInt(billStatus);
        dest.writeString(billDate);
        dest.writeString(billCreateBy);
        dest.writeString(billCreateTime);
        dest.writeString(auditBy);
        dest.writeLong(auditTime);
        dest.writeString(billRemark);
        dest.writeLong(supplierID);
        dest.writeString(supplierName);
        dest.writeString(supplierLinkMan);
        dest.writeString(supplierLinkTel);
        dest.writeString(supplyKey);
        dest.writeLong(houseID);
        dest.writeString(houseName);
        dest.writeLong(allotID);
        dest.writeString(allotName);
        dest.writeString(allotCode);
        dest.writeDouble(totalPrice);
        dest.writeString(sourceTemplate);
        dest.writeString(deliveryAuditBy);
        dest.writeLong(deliveryAuditTime);
        dest.writeInt(deliveryAuditStatus);
        dest.writeString(deliveryName);
        dest.writeString(deliveryMobile);
        dest.writeInt(billCount);
        dest.writeString(allotType);
        dest.writeString(actionBy);
        // Writes the list length and then each BillDetail through its own writeToParcel, or a null
        // marker when records is null.
        dest.writeTypedList(records);
        dest.writeString(shopID);
        dest.writeString(shopName);
        dest.writeString(billCategory);
        dest.writeString(billCategoryName);
        dest.writeString(billExecuteDate);
        // Encodes the flag as one byte, 1 for true and 0 for false, which the reader decodes by
        // testing for nonzero.
        dest.writeByte((byte) (checked ? 1 : 0));
        dest.writeString(mainBillID);
        dest.writeString(reason);
        dest.writeString(action);
        dest.writeString(imageUrl);
        dest.writeString(billDetailIDs);
        dest.writeString(sellerType);
        dest.writeString(mallCompanyID);
        dest.writeString(mallSellerCode);
        dest.writeString(mallSellerName);
        dest.writeString(isCheckDeliveryFee);
        dest.writeString(id);
    }
}

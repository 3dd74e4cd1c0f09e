/*
 * Holds one bill as a flat set of fields with getters and setters, and passes it between Android
 * components as a Parcelable. writeToParcel writes a fixed sequence of strings, longs, ints, a
 * double, a typed list of BillDetail and one byte. The protected Parcel constructor, reached
 * through CREATOR, reads them back in the same sequence. A Parcel carries no field names, so the
 * two sides must stay in step: a write or read that is added, dropped or moved shifts every later
 * value. toString reports every field through its getter, including the ones the Parcel skips.
 */
package com.pelvatix.supplychain.base.model.bill;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonIgnore;

import java.util.List;

/**
 * Every field except billCategoryName is package-private, so other classes in this package can
 * read and write them directly, not only through the accessors.
 */
public class Bill implements Parcelable {
    String traceID;
    String auditFlag;
    String payeeType;
    String orgCode;
    /**
     * billID is a long here, while BillCheckOut in the same package keeps its billID as a String,
     * so moving an ID between the two needs a conversion.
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
    String billDate;
    String billCreateBy;
    long billCreateTime;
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
    /**
     * totalPrice is a double and goes into the Parcel with writeDouble, so the exact binary value
     * survives a round trip, including any rounding error it already carries.
     */
    double totalPrice;
    /**
     * Both source template fields start as empty strings, so a Bill made with new Bill() returns
     * "" rather than null from their getters until a setter changes them.
     */
    String sourceTemplate="";
    String sourceTemplateID="";
    String deliveryAuditBy;
    long deliveryAuditTime;
    int deliveryAuditStatus;
    String deliveryName;
    String deliveryMobile;
    int billCount;
    String allotType;
    String actionBy;
    /**
     * The BillDetail records travel inside the Parcel as a typed list. Each element is written and
     * rebuilt through BillDetail's own Parcelable code.
     */
    List<BillDetail>records;
    String shopID;
    String shopName;
    String billCategory;
    /**
     * This is the only private field, so even code in this package reaches it only through
     * getBillCategoryName and setBillCategoryName.
     */
    private String billCategoryName;
    String billExecuteDate;
    @JsonIgnore
    boolean checked;
    String mainBillID;
    String reason;
    String action;
    String imageUrl;
    String billDetailIDs;
    String sellerType;
    String mallCompanyID;
    String mallSellerCode;
    String mallSellerName;
    /**
     * unitType is neither written to nor read from the Parcel, so a Bill rebuilt from a Parcel has
     * unitType null.
     */
    String unitType;
    @JsonIgnore
    boolean isControl;
    String id;

    /**
     * Reads fields in exactly the order writeToParcel wrote them. For example, traceID, auditFlag,
     * payeeType and orgCode are four strings followed by billID and groupID as longs. Reading a
     * long where a string was written would misread that value and every one after it.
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
        billCreateTime = in.readLong();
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
        totalPrice = in.readDouble();
        // sourceTemplate is overwritten with whatever string was written, which may be null even
        // though its initializer set it to "".
        sourceTemplate = in.readString();
        deliveryAuditBy = in.readString();
        deliveryAuditTime = in.readLong();
        deliveryAuditStatus = in.readInt();
        deliveryName = in.readString();
        deliveryMobile = in.readString();
        billCount = in.readInt();
        allotType = in.readString();
        actionBy = in.readString();
        // createTypedArrayList reads the element count written by writeTypedList and builds each
        // element with BillDetail.CREATOR. A list that was null when written comes back as null,
        // not as an empty list.
        records = in.createTypedArrayList(BillDetail.CREATOR);
        shopID = in.readString();
        shopName = in.readString();
        billCategory = in.readString();
        billCategoryName = in.readString();
        billExecuteDate = in.readString();
        // Any nonzero byte reads as true; writeToParcel only ever writes 0 or 1.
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
        // id is the last value read. Fields with no read here keep their initial values:
        // sourceTemplateID stays "", unitType stays null and isControl stays false.
        id = in.readString();

    }
    /**
     * Leaves every field at its Java default except sourceTemplate and sourceTemplateID, which
     * start as empty strings. Values are then filled in through the setters or direct field
     * access.
     */
    public Bill(){}

    @Override
    public int describeContents() {
        // Returns 0 because the Parcel written by this class holds no file descriptors.
        return 0;
    }

    public String getAction() {
        return action;
    }

    public String getActionBy() {
        return actionBy;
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

    public long getBillCreateTime() {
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

    public String getReason() {
        return reason;
    }

    /**
     * Returns the stored list itself, not a copy, so changes the caller makes to it show up in
     * this bill, in toString output and in the next writeToParcel.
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

    public String getSourceTemplate() {
        return sourceTemplate;
    }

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

    public boolean isChecked() {
        return checked;
    }

    public boolean isControl() {
        return isControl;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public void setActionBy(String actionBy) {
        this.actionBy = actionBy;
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

    public void setBillCreateTime(long billCreateTime) {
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

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    /**
     * The setter is named for the property "control", but it assigns the field isControl.
     */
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

    public void setReason(String reason) {
        this.reason = reason;
    }

    /**
     * Keeps the given list reference as it is. Passing null leaves records null, and the Parcel
     * then carries a null list.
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

    public void setSourceTemplate(String sourceTemplate) {
        this.sourceTemplate = sourceTemplate;
    }

    /**
     * This value lives only in memory: the Parcel skips it, so a Bill rebuilt from a Parcel has
     * sourceTemplateID back at "" whatever was set here.
     */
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

    /**
     * Stores the price as given, with no rounding or range check; negative values are accepted.
     */
    public void setTotalPrice(double totalPrice) {
        this.totalPrice = totalPrice;
    }

    public void setTraceID(String traceID) {
        this.traceID = traceID;
    }

    /**
     * Like sourceTemplateID, this value is not parcelled and is lost when the Bill is rebuilt from
     * a Parcel.
     */
    public void setUnitType(String unitType) {
        this.unitType = unitType;
    }

    @Override
    public String toString() {
        // Builds the text through the getters, so it also shows sourceTemplateID, unitType and
        // isControl, which the Parcel omits. Null strings print as "null". records prints through
        // List.toString, which calls toString on each BillDetail.
        return "Bill(" +
                "traceID=" + getTraceID() +
                ", auditFlag=" + getAuditFlag() +
                ", payeeType=" + getPayeeType() +
                ", orgCode=" + getOrgCode() +
                ", billID=" + getBillID() +
                ", groupID=" + getGroupID() +
                ", demandType=" + getDemandType() +
                ", distributionID=" + getDistributionID() +
                ", distributionName=" + getDistributionName() +
                ", demandID=" + getDemandID() +
                ", demandName=" + getDemandName() +
                ", billNo=" + getBillNo() +
                ", serialNo=" + getSerialNo() +
                ", billType=" + getBillType() +
                ", billStatus=" + getBillStatus() +
                ", billDate=" + getBillDate() +
                ", billCreateBy=" + getBillCreateBy() +
                ", billCreateTime=" + getBillCreateTime() +
                ", auditBy=" + getAuditBy() +
                ", auditTime=" + getAuditTime() +
                ", billRemark=" + getBillRemark() +
                ", supplierID=" + getSupplierID() +
                ", supplierName=" + getSupplierName() +
                ", supplierLinkMan=" + getSupplierLinkMan() +
                ", supplierLinkTel=" + getSupplierLinkTel() +
                ", supplyKey=" + getSupplyKey() +
                ", houseID=" + getHouseID() +
                ", houseName=" + getHouseName() +
                ", allotID=" + getAllotID() +
                ", allotName=" + getAllotName() +
                ", totalPrice=" + getTotalPrice() +
                ", sourceTemplate=" + getSourceTemplate() +
                ", sourceTemplateID=" + getSourceTemplateID() +
                ", deliveryAuditBy=" + getDeliveryAuditBy() +
                ", deliveryAuditTime=" + getDeliveryAuditTime() +
                ", deliveryAuditStatus=" + getDeliveryAuditStatus() +
                ", deliveryName=" + getDeliveryName() +
                ", deliveryMobile=" + getDeliveryMobile() +
                ", billCount=" + getBillCount() +
                ", allotType=" + getAllotType() +
                ", actionBy=" + getActionBy() +
                ", records=" + getRecords() +
                ", shopID=" + getShopID() +
                ", shopName=" + getShopName() +
                ", billCategory=" + getBillCategory() +
                ", billCategoryName=" + getBillCategoryName() +
                ", billExecuteDate=" + getBillExecuteDate() +
                ", checked=" + isChecked() +
                ", mainBillID=" + getMainBillID() +
                ", reason=" + getReason() +
                ", action=" + getAction() +
                ", imageUrl=" + getImageUrl() +
                ", billDetailIDs=" + getBillDetailIDs() +
                ", sellerType=" + getSellerType() +
                ", mallCompanyID=" + getMallCompanyID() +
                ", mallSellerCode=" + getMallSellerCode() +
                ", mallSellerName=" + getMallSellerName() +
                ", unitType=" + getUnitType() +
                ", isControl=" + isControl() +
                ", id=" + getId() +
                ")";
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes in the same order the Parcel constructor reads, and flags is not consulted. To
        // add a field, add a write here and a read at the matching position in the constructor.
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
        dest.writeLong(billCreateTime);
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
        // writeTypedList writes the list size, or a null marker, and then each BillDetail through
        // that element's own writeToParcel.
        dest.writeTypedList(records);
        dest.writeString(shopID);
        dest.writeString(shopName);
        dest.writeString(billCategory);
        dest.writeString(billCategoryName);
        dest.writeString(billExecuteDate);
        // The boolean is packed into one byte as 1 or 0, because it is read back as byte != 0.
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
        // id is the last value written. sourceTemplateID, unitType and isControl are never
        // written.
        dest.writeString(id);
    }

    /**
     * Android finds this public static field named CREATOR when it rebuilds a Bill from a Parcel.
     * createFromParcel passes the Parcel to the protected constructor.
     */
    public static final Creator<Bill> CREATOR = new Creator<Bill>() {
        @Override
        public Bill createFromParcel(Parcel in) {
            return new Bill(in);
        }

        @Override
        public Bill[] newArray(int size) {
            // Returns an array of the requested size with every slot null, for the Parcel code to
            // fill.
            return new Bill[size];
        }
    };
}

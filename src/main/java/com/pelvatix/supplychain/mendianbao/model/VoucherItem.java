/*
 * Carries one voucher's data as strings, plus a selection flag and a nullable Integer status, so
 * it can be written to a Parcel and rebuilt from one. The parcel layout is twenty-five strings in
 * a fixed order, then one byte for isSelected, then the status value. A Parcel has no field names,
 * so a reader knows each value only by its position. Apart from the constructors and CREATOR, the
 * members are plain getters and setters with no validation.
 */
package com.pelvatix.supplychain.mendianbao.model;

import android.os.Parcel;
import android.os.Parcelable;

public class VoucherItem implements Parcelable {

    private String voucherTypeName;
    private String supplierName;
    private String houseID;
    private String supplierID;
    private String flag;
    private String auditBy;
    private String voucherType;
    /**
     * Totals are kept as strings, so any arithmetic on them needs parsing by the caller.
     */
    private String totalPrice;
    private String totalNum;
    private String groupID;
    private String allotID;
    private String allotName;
    private String parentType;
    private String voucherNo;
    private String houseName;
    private String createBy;
    private String payType;
    private String voucherStatus;
    private String createTime;
    private String auditTime;
    private String voucherID;
    private String voucherDate;
    private String purchaseNo;
    private String voucherRemark;
    private String isInOut;
    private String isSubtracted;
    /**
     * Defaults to false and is parceled as a single byte, 1 for true and 0 for false.
     */
    private boolean isSelected;
    /**
     * A boxed Integer, unlike the other fields, so an absent status stays distinct from 0.
     */
    private Integer status;

    public String getAllotID() {
        return allotID;
    }

    public String getAllotName() {
        return allotName;
    }

    public String getAuditBy() {
        return auditBy;
    }

    public String getAuditTime() {
        return auditTime;
    }

    public String getCreateBy() {
        return createBy;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getFlag() {
        return flag;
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

    public String getIsInOut() {
        return isInOut;
    }

    public String getIsSubtracted() {
        return isSubtracted;
    }

    public String getParentType() {
        return parentType;
    }

    public String getPayType() {
        return payType;
    }

    public String getPurchaseNo() {
        return purchaseNo;
    }

    public Integer getStatus() {
        return status;
    }

    public String getSupplierID() {
        return supplierID;
    }

    public String getSupplierName() {
        return supplierName;
    }

    public String getTotalNum() {
        return totalNum;
    }

    public String getTotalPrice() {
        return totalPrice;
    }

    public String getVoucherDate() {
        return voucherDate;
    }

    public String getVoucherID() {
        return voucherID;
    }

    public String getVoucherNo() {
        return voucherNo;
    }

    public String getVoucherRemark() {
        return voucherRemark;
    }

    public String getVoucherStatus() {
        return voucherStatus;
    }

    public String getVoucherType() {
        return voucherType;
    }

    public String getVoucherTypeName() {
        return voucherTypeName;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setAllotID(String allotID) {
        this.allotID = allotID;
    }

    public void setAllotName(String allotName) {
        this.allotName = allotName;
    }

    public void setAuditBy(String auditBy) {
        this.auditBy = auditBy;
    }

    public void setAuditTime(String auditTime) {
        this.auditTime = auditTime;
    }

    public void setCreateBy(String createBy) {
        this.createBy = createBy;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setFlag(String flag) {
        this.flag = flag;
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

    public void setIsInOut(String isInOut) {
        this.isInOut = isInOut;
    }

    public void setIsSubtracted(String isSubtracted) {
        this.isSubtracted = isSubtracted;
    }

    public void setParentType(String parentType) {
        this.parentType = parentType;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public void setPurchaseNo(String purchaseNo) {
        this.purchaseNo = purchaseNo;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public void setSupplierID(String supplierID) {
        this.supplierID = supplierID;
    }

    public void setSupplierName(String supplierName) {
        this.supplierName = supplierName;
    }

    public void setTotalNum(String totalNum) {
        this.totalNum = totalNum;
    }

    public void setTotalPrice(String totalPrice) {
        this.totalPrice = totalPrice;
    }

    public void setVoucherDate(String voucherDate) {
        this.voucherDate = voucherDate;
    }

    public void setVoucherID(String voucherID) {
        this.voucherID = voucherID;
    }

    public void setVoucherNo(String voucherNo) {
        this.voucherNo = voucherNo;
    }

    public void setVoucherRemark(String voucherRemark) {
        this.voucherRemark = voucherRemark;
    }

    public void setVoucherStatus(String voucherStatus) {
        this.voucherStatus = voucherStatus;
    }

    public void setVoucherType(String voucherType) {
        this.voucherType = voucherType;
    }

    public void setVoucherTypeName(String voucherTypeName) {
        this.voucherTypeName = voucherTypeName;
    }

    /**
     * 状态
     * @param voucherStatus
     */
    public VoucherItem(String voucherStatus){
        // Only voucherStatus is set; every other string and status stay null, and isSelected stays
        // false.
        this.voucherStatus=voucherStatus;
    }
    /**
     * Needed alongside the one-argument constructor, because declaring that constructor removes
     * Java's implicit no-argument one.
     */
    public VoucherItem(){};


    /**
     * Reads back exactly what writeToParcel wrote: twenty-five strings starting with supplierName,
     * then the selection byte, then status.
     */
    protected VoucherItem(Parcel in) {
        supplierName = in.readString();
        houseID = in.readString();
        supplierID = in.readString();
        flag = in.readString();
        auditBy = in.readString();
        voucherType = in.readString();
        totalPrice = in.readString();
        totalNum = in.readString();
        groupID = in.readString();
        allotID = in.readString();
        allotName = in.readString();
        parentType = in.readString();
        voucherNo = in.readString();
        houseName = in.readString();
        createBy = in.readString();
        payType = in.readString();
        voucherStatus = in.readString();
        createTime = in.readString();
        auditTime = in.readString();
        voucherID = in.readString();
        voucherDate = in.readString();
        purchaseNo = in.readString();
        voucherRemark = in.readString();
        isInOut = in.readString();
        isSubtracted = in.readString();
        // Any nonzero byte counts as true; writeToParcel only ever writes 1 or 0.
        isSelected = in.readByte() != 0;
        // Must stay the last read, paired with the final writeValue, or every value after a change
        // would shift.
        status=(Integer) in.readValue(Integer.class.getClassLoader());
    }

    /**
     * Parcel readers use this to rebuild VoucherItem through the protected Parcel constructor;
     * newArray supplies typed arrays for array reads.
     */
    public static final Creator<VoucherItem> CREATOR = new Creator<VoucherItem>() {
        @Override
        public VoucherItem createFromParcel(Parcel in) {
            return new VoucherItem(in);
        }

        @Override
        public VoucherItem[] newArray(int size) {
            return new VoucherItem[size];
        }
    };

    @Override
    public int describeContents() {
        // Zero because no file descriptors are written into the parcel.
        return 0;
    }

    /**
     * Write order defines the parcel layout. It must match the Parcel constructor line for line,
     * including the trailing byte and status value.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(supplierName);
        dest.writeString(houseID);
        dest.writeString(supplierID);
        dest.writeString(flag);
        dest.writeString(auditBy);
        dest.writeString(voucherType);
        dest.writeString(totalPrice);
        dest.writeString(totalNum);
        dest.writeString(groupID);
        dest.writeString(allotID);
        dest.writeString(allotName);
        dest.writeString(parentType);
        dest.writeString(voucherNo);
        dest.writeString(houseName);
        dest.writeString(createBy);
        dest.writeString(payType);
        // voucherStatus is the seventeenth string written, and the constructor reads it as its
        // seventeenth string too; counting positions is how to check the two methods still agree.
        dest.writeString(voucherStatus);
        dest.writeString(createTime);
        dest.writeString(auditTime);
        dest.writeString(voucherID);
        dest.writeString(voucherDate);
        dest.writeString(purchaseNo);
        dest.writeString(voucherRemark);
        dest.writeString(isInOut);
        dest.writeString(isSubtracted);
        // The flag is encoded as a byte, which the constructor turns back into a boolean with !=
        // 0.
        dest.writeByte((byte) (isSelected ? 1 : 0));
        // status is an Integer and is written as a value, so null is preserved.
        dest.writeValue(status);
    }
}

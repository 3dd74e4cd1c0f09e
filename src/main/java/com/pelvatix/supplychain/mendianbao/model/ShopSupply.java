/*
 * A mutable bean for one supplier or demand record, with plain getters and setters. It implements
 * Android's Parcelable so it can be passed between components. The Parcel constructor and
 * writeToParcel must handle the same fields in the same order, because a parcel holds values by
 * position only, not by name. The check flag is hidden from Jackson but still goes into the
 * parcel, so it survives an in-app hand-off but not a JSON round trip.
 */
package com.pelvatix.supplychain.mendianbao.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonIgnore;

public class ShopSupply implements Parcelable {
    /**
     * Three public int codes with the distinct values 0, 1 and 2; this class never compares any
     * field against them, so callers apply their meaning.
     */
    public static final int DISTRIBUTION_TYPE = 2;
    public static final int HOUSE_TYPE = 0;
    public static final int SUPPLIER_TYPE = 1;
    /**
     * Starts as the string "0", not null, so a newly built object already holds a value. The
     * parcel still copies whatever it holds at write time, null included.
     */
    String acctperiodType = "0";
    String bankName;
    String bankNo;
    /**
     * Jackson skips this property when reading or writing JSON, but writeToParcel still writes it
     * as the first byte of the parcel.
     */
    @JsonIgnore
    public boolean check;
    String endTime;
    String linkMan;
    String linkManAddress;
    String linkManEmail;
    String linkManTel;
    String plateSupplierKey;
    String rateID;
    String rateName;
    String rateNo;
    String remark;
    String supplierCode;
    /**
     * Boxed, so it can be null. It is parcelled with writeValue/readValue, which carry that null
     * through.
     */
    Long supplierID;
    String supplierMnemonicCode;
    String supplierName;
    int supplierType;
    /**
     * Primitive, unlike supplierID: it defaults to 0 and cannot be null. It is parcelled with
     * writeLong/readLong.
     */
    long suppliercID;
    String categoryName;
    int demandType;
    String demandCode;
    String demandName;
    /**
     * Boxed like supplierID and groupID, and parcelled the same way, so null survives the trip.
     */
    Long demandID;
    Long groupID;
    int isActive;
    /**
     * The accessors are isSelect() and setSelect(), not getIsSelect(); code that looks up the
     * property by name must use those.
     */
    boolean isSelect;
    String type;

    public ShopSupply() {
    }

    public String getAcctperiodType() {
        return this.acctperiodType;
    }

    public String getBankName() {
        return this.bankName;
    }

    public String getBankNo() {
        return this.bankNo;
    }

    public String getCategoryName() {
        return this.categoryName;
    }

    public String getDemandCode() {
        return this.demandCode;
    }

    public Long getDemandID() {
        return this.demandID;
    }

    public String getDemandName() {
        return this.demandName;
    }

    public int getDemandType() {
        return this.demandType;
    }

    public String getEndTime() {
        return this.endTime;
    }

    public Long getGroupID() {
        return this.groupID;
    }

    public int getIsActive() {
        return this.isActive;
    }

    public String getLinkMan() {
        return this.linkMan;
    }

    public String getLinkManAddress() {
        return this.linkManAddress;
    }

    public String getLinkManEmail() {
        return this.linkManEmail;
    }

    public String getLinkManTel() {
        return this.linkManTel;
    }

    public String getPlateSupplierKey() {
        return this.plateSupplierKey;
    }

    public String getRateID() {
        return this.rateID;
    }

    public String getRateName() {
        return this.rateName;
    }

    public String getRateNo() {
        return this.rateNo;
    }

    public String getRemark() {
        return this.remark;
    }

    public String getSupplierCode() {
        return this.supplierCode;
    }

    public Long getSupplierID() {
        return this.supplierID;
    }

    public String getSupplierMnemonicCode() {
        return this.supplierMnemonicCode;
    }

    public String getSupplierName() {
        return this.supplierName;
    }

    public int getSupplierType() {
        return this.supplierType;
    }

    public long getSuppliercID() {
        return this.suppliercID;
    }

    public String getType() {
        return this.type;
    }

    public boolean isCheck() {
        return this.check;
    }

    public boolean isSelect() {
        return this.isSelect;
    }

    public void setAcctperiodType(String acctperiodType) {
        this.acctperiodType = acctperiodType;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public void setBankNo(String bankNo) {
        this.bankNo = bankNo;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    public void setDemandCode(String demandCode) {
        this.demandCode = demandCode;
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

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setGroupID(Long groupID) {
        this.groupID = groupID;
    }

    public void setIsActive(int isActive) {
        this.isActive = isActive;
    }

    public void setLinkMan(String linkMan) {
        this.linkMan = linkMan;
    }

    public void setLinkManAddress(String linkManAddress) {
        this.linkManAddress = linkManAddress;
    }

    public void setLinkManEmail(String linkManEmail) {
        this.linkManEmail = linkManEmail;
    }

    public void setLinkManTel(String linkManTel) {
        this.linkManTel = linkManTel;
    }

    public void setPlateSupplierKey(String plateSupplierKey) {
        this.plateSupplierKey = plateSupplierKey;
    }

    public void setRateID(String rateID) {
        this.rateID = rateID;
    }

    public void setRateName(String rateName) {
        this.rateName = rateName;
    }

    public void setRateNo(String rateNo) {
        this.rateNo = rateNo;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setSelect(boolean select) {
        this.isSelect = select;
    }

    public void setSupplierCode(String supplierCode) {
        this.supplierCode = supplierCode;
    }

    public void setSupplierID(Long supplierID) {
        this.supplierID = supplierID;
    }

    public void setSupplierMnemonicCode(String supplierMnemonicCode) {
        this.supplierMnemonicCode = supplierMnemonicCode;
    }

    public void setSupplierName(String supplierName) {
        this.supplierName = supplierName;
    }

    public void setSupplierType(int supplierType) {
        this.supplierType = supplierType;
    }

    public void setSuppliercID(long suppliercID) {
        this.suppliercID = suppliercID;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Android uses this static CREATOR to rebuild objects from a parcel. createFromParcel hands
     * the work to the protected constructor. newArray returns an array of the requested size with
     * every slot null.
     */
    public static final Creator<ShopSupply> CREATOR = new Creator<ShopSupply>() {
        @Override
        public ShopSupply createFromParcel(Parcel parcel) {
            return new ShopSupply(parcel);
        }

        @Override
        public ShopSupply[] newArray(int size) {
            return new ShopSupply[size];
        }
    };

    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    public int describeContents() {
        return 0;
    }

    /**
     * Reads fields in the exact order writeToParcel writes them. Inserting, removing or reordering
     * a read without the matching change on the write side shifts every later value, so strings
     * land in the wrong fields or types mismatch.
     */
    protected ShopSupply(Parcel parcel) {
        // Booleans travel as one byte. Any non-zero byte reads back as true, so check=true is
        // written as 1 and restored as true.
        this.check = (parcel.readByte() != 0);
        demandType = parcel.readInt();
        demandCode = parcel.readString();
        demandName = parcel.readString();
        // readValue returns the boxed Long that writeValue stored, or null if null was written.
        // The cast fails only if the write side is changed to put a different type here.
        demandID = (Long) parcel.readValue(Long.class.getClassLoader());
        supplierCode = parcel.readString();
        supplierName = parcel.readString();
        plateSupplierKey = parcel.readString();
        supplierID = (Long) parcel.readValue(Long.class.getClassLoader());
        groupID = (Long) parcel.readValue(Long.class.getClassLoader());
        isSelect = (parcel.readByte() != 0);
        supplierType = parcel.readInt();
        bankName = parcel.readString();
        bankNo = parcel.readString();
        isActive = parcel.readInt();
        linkMan = parcel.readString();
        linkManTel = parcel.readString();
        linkManEmail = parcel.readString();
        supplierMnemonicCode = parcel.readString();
        linkManAddress = parcel.readString();
        endTime = parcel.readString();
        remark = parcel.readString();
        rateName = parcel.readString();
        rateID = parcel.readString();
        rateNo = parcel.readString();
        acctperiodType = parcel.readString();
        categoryName = parcel.readString();
        // Paired with writeLong, so this slot is always a plain 64-bit value, never null.
        suppliercID = parcel.readLong();
        type = parcel.readString();
    }

    /**
     * A new field must be written here and read in the constructor at the same position. Appending
     * it after type on both sides is the least disruptive spot.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeByte((byte) (check ? 1 : 0));
        parcel.writeInt(demandType);
        parcel.writeString(demandCode);
        parcel.writeString(demandName);
        parcel.writeValue(demandID);
        parcel.writeString(supplierCode);
        parcel.writeString(supplierName);
        parcel.writeString(plateSupplierKey);
        parcel.writeValue(supplierID);
        parcel.writeValue(groupID);
        // Written the other way round from check, but it yields the same encoding: true becomes 1
        // and false becomes 0.
        parcel.writeByte((byte) (!isSelect ? 0 : 1));
        parcel.writeInt(supplierType);
        parcel.writeString(bankName);
        parcel.writeString(bankNo);
        parcel.writeInt(isActive);
        parcel.writeString(linkMan);
        parcel.writeString(linkManTel);
        parcel.writeString(linkManEmail);
        parcel.writeString(supplierMnemonicCode);
        parcel.writeString(linkManAddress);
        parcel.writeString(endTime);
        parcel.writeString(remark);
        parcel.writeString(rateName);
        parcel.writeString(rateID);
        parcel.writeString(rateNo);
        parcel.writeString(acctperiodType);
        parcel.writeString(categoryName);
        parcel.writeLong(suppliercID);
        parcel.writeString(type);
    }
}

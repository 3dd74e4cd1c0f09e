/*
 * Holds one supplier-related record that is exchanged as JSON and passed between Android
 * components as a Parcelable or Serializable. Jackson skips the check, isSelect and isSupply
 * flags, but they still travel through the Parcel. writeToParcel and the Parcel constructor handle
 * every field in the same order and with the same kind of read or write. Nullable Long fields go
 * through writeValue/readValue, so null survives the round trip, while primitive fields use
 * fixed-size int, long or byte slots.
 */
package com.pelvatix.supplychain.base.model.supply;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@ToString
public class ShopSupply implements Serializable, Parcelable {

    /**
     * Type codes 0, 1 and 2; the next two carry their own labels.
     */
    public static final int HOUSE_TYPE = 0;
    /**
     * 供应商
     */
    public static final int SUPPLIER_TYPE = 1;
    /**
     * 配送商
     */
    public static final int DISTRIBUTION_TYPE = 2;

    /**
     * JsonIgnore keeps this flag out of JSON, but it is still written to and read from the Parcel.
     */
    @JsonIgnore
    public boolean check;
    int demandType;
    String demandCode;
    String demandName;
    Long demandID;
    String supplierCode;
    String supplierName;
    String plateSupplierKey;
    Long supplierID;
    Long groupID;
    @JsonIgnore
    boolean isSelect;
    int supplierType;
    String bankName;
    String bankNo;
    /**
     * Pins the JSON key to "isActive" for this int field.
     */
    @JsonProperty("isActive")
    int isActive;
    String linkMan;
    String linkManTel;
    String linkManEmail;
    String supplierMnemonicCode;
    String linkManAddress;
    String endTime;
    String remark;
    String rateName;
    String rateID;
    String rateNo;
    /**
     * Defaults to "0" for objects built by the no-arg constructor or by JSON that omits the field.
     * The Parcel constructor overwrites it with whatever string was written, which may be null.
     */
    String acctperiodType = "0";
    String categoryName;
    long suppliercID;
    String type;
    /**
     * Defaults to 0 and is excluded from JSON, so only code or a Parcel round trip sets it.
     */
    @JsonIgnore
    int isSupply = 0;
    private Long shopMallSupplierID;
    private String shopMallSupplierName;
    String shopCustom;

    public ShopSupply() {
    }

    protected ShopSupply(Parcel in) {
        // Booleans travel as one byte: 1 for true, 0 for false; any nonzero byte reads back as
        // true.
        check = in.readByte() != 0;
        demandType = in.readInt();
        demandCode = in.readString();
        demandName = in.readString();
        // readValue returns a boxed Long or null, matching writeValue. A plain readLong here would
        // break the positional order for the fields that follow.
        demandID = (Long) in.readValue(Long.class.getClassLoader());
        supplierCode = in.readString();
        supplierName = in.readString();
        plateSupplierKey = in.readString();
        supplierID = (Long) in.readValue(Long.class.getClassLoader());
        groupID = (Long) in.readValue(Long.class.getClassLoader());
        isSelect = in.readByte() != 0;
        supplierType = in.readInt();
        bankName = in.readString();
        bankNo = in.readString();
        isActive = in.readInt();
        linkMan = in.readString();
        linkManTel = in.readString();
        linkManEmail = in.readString();
        supplierMnemonicCode = in.readString();
        linkManAddress = in.readString();
        endTime = in.readString();
        remark = in.readString();
        rateName = in.readString();
        rateID = in.readString();
        rateNo = in.readString();
        acctperiodType = in.readString();
        categoryName = in.readString();
        // A primitive long, so it uses readLong; it can never be null and defaults to 0.
        suppliercID = in.readLong();
        type = in.readString();
        isSupply = in.readInt();
        shopMallSupplierID = (Long) in.readValue(Long.class.getClassLoader());
        shopMallSupplierName = in.readString();
        shopCustom = in.readString();
    }

    public static final Creator<ShopSupply> CREATOR = new Creator<ShopSupply>() {
        @Override
        public ShopSupply createFromParcel(Parcel in) {
            return new ShopSupply(in);
        }

        @Override
        public ShopSupply[] newArray(int size) {
            return new ShopSupply[size];
        }
    };

    @Override
    public int describeContents() {
        // Returns 0 because the Parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte((byte) (check ? 1 : 0));
        dest.writeInt(demandType);
        dest.writeString(demandCode);
        dest.writeString(demandName);
        dest.writeValue(demandID);
        dest.writeString(supplierCode);
        dest.writeString(supplierName);
        dest.writeString(plateSupplierKey);
        dest.writeValue(supplierID);
        dest.writeValue(groupID);
        dest.writeByte((byte) (isSelect ? 1 : 0));
        dest.writeInt(supplierType);
        dest.writeString(bankName);
        dest.writeString(bankNo);
        dest.writeInt(isActive);
        dest.writeString(linkMan);
        dest.writeString(linkManTel);
        dest.writeString(linkManEmail);
        dest.writeString(supplierMnemonicCode);
        dest.writeString(linkManAddress);
        dest.writeString(endTime);
        dest.writeString(remark);
        dest.writeString(rateName);
        dest.writeString(rateID);
        dest.writeString(rateNo);
        dest.writeString(acctperiodType);
        dest.writeString(categoryName);
        dest.writeLong(suppliercID);
        dest.writeString(type);
        dest.writeInt(isSupply);
        // Uses writeValue so a null shopMallSupplierID survives the Parcel round trip.
        dest.writeValue(shopMallSupplierID);
        dest.writeString(shopMallSupplierName);
        dest.writeString(shopCustom);
    }
}

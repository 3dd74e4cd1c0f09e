/*
 * A mutable holder for query and filter values (IDs, names, date strings, flag strings and paging
 * numbers) that Jackson maps to and from JSON and that Android can pass between components as a
 * Parcelable. Lombok generates the accessors and toString. writeToParcel writes every field in one
 * fixed order, and the protected Parcel constructor reads them back in that same order. CREATOR
 * builds instances through that constructor. A Parcel carries no field names, so adding, removing
 * or moving a field needs matching edits in both methods.
 */
package com.pelvatix.supplychain.base.model.user;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;
import java.util.List;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

/**
 * Lombok's getters and setters cover the package-private fields as well as the private ones, so
 * both groups are reachable through the same accessors.
 */
@Getter
@Setter
@ToString
public class UserInfo implements Parcelable {

    /**
     * Jackson and callers use this constructor. It leaves every object field null except itemType,
     * and leaves the two primitive ints at 0.
     */
    public UserInfo() {
    }

    /**
     * These fields have no access modifier, so other classes in this package can read and write
     * them directly, bypassing the Lombok setters.
     */
    Long distributionID;
    Long demandID, allotID;
    Long houseID;
    Long groupID;
    Long shopID;
    Long orgID;
    Long supplierID;
    Long parentID;
    String shopName;
    String createBy;
    String orgDuty;
    String orgTypeIDs;
    Integer demandCode;
    String demandName;
    String allotName;
    String demandAlias;
    String flag;
    Integer demandType;
    String billStatus;
    String inventoryDate;
    String endDate, startDate, billEndDate, billStartDate;
    String voucherType;
    Integer inventoryStatus;
    Integer checkedWay;
    Integer pageNo;
    Integer pageSize;
    /**
     * The explicit JSON key keeps the serialized name equal to the field name, whatever name is
     * derived from the generated accessor for an "is"-prefixed field.
     */
    @JsonProperty("isExistStall")
    Integer isExistStall;
    @JsonProperty("isActive")
    Integer isActive;
    /**
     * Each element goes through Parcel's generic value writing, so each Demand must be a type the
     * Parcel can write and rebuild with Demand's class loader.
     */
    List<Demand> demandInfo;
    @JsonProperty("isOrdered")
    String isOrdered;
    String supplierIDs, allotIDs, billType, houseIDs, shopCustom;
    String houseExpend;
    String orgCode;
    private String salesmanID;
    private Long billID;
    private Long billIDs;
    @JsonProperty("isSuppositionalGoods")
    private String isSuppositionalGoods;
    private String removeNoInventoryGoods;
    @JsonProperty("isCombination")
    private String isCombination;
    @JsonProperty("isProcesed")
    private String isProcesed;
    @JsonProperty("isInStorage")
    private String isInStorage;
    @JsonProperty("isAllowReturned")
    private String isAllowReturned;
    private String name;
    private String goodsID;
    /**
     * This field is a primitive, unlike the boxed Integer fields, so it can never be null and is
     * parceled with writeInt rather than writeValue.
     */
    private int type;
    private String action;
    /**
     * The "1" default applies only to objects created through the no-arg constructor. The Parcel
     * constructor overwrites it with whatever was written, which may be null.
     */
    private String itemType = "1";
    private String unitType;
    private String searchKey;
    private String suppliercID;
    private int meterType;
    @JsonProperty("isChecked")
    private String isChecked;
    @JsonProperty("isSubmit")
    private String isSubmit;
    private String inspectionMan;
    private Long inventoryID;
    private String houseAuthority;
    @JsonProperty("isOutStore")
    private String isOutStore;
    private String voucherDate;
    private String needStall;
    private String rejectFlag;
    private String filterPendingOnWaitAudit;

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Boxed numbers use writeValue, which writes a type tag before the value and can encode
        // null, so an unset ID survives the round trip as null rather than 0.
        dest.writeValue(this.distributionID);
        dest.writeValue(this.demandID);
        dest.writeValue(this.allotID);
        dest.writeValue(this.houseID);
        dest.writeValue(this.groupID);
        dest.writeValue(this.shopID);
        dest.writeValue(this.orgID);
        dest.writeValue(this.supplierID);
        dest.writeValue(this.parentID);
        // writeString also accepts null, and readString gives that null back on the reading side.
        dest.writeString(this.shopName);
        dest.writeString(this.createBy);
        dest.writeString(this.orgDuty);
        dest.writeString(this.orgTypeIDs);
        dest.writeValue(this.demandCode);
        dest.writeString(this.demandName);
        dest.writeString(this.allotName);
        dest.writeString(this.demandAlias);
        dest.writeString(this.flag);
        dest.writeValue(this.demandType);
        dest.writeString(this.billStatus);
        dest.writeString(this.inventoryDate);
        dest.writeString(this.endDate);
        dest.writeString(this.startDate);
        dest.writeString(this.billEndDate);
        dest.writeString(this.billStartDate);
        dest.writeString(this.voucherType);
        dest.writeValue(this.inventoryStatus);
        dest.writeValue(this.checkedWay);
        dest.writeValue(this.pageNo);
        dest.writeValue(this.pageSize);
        dest.writeValue(this.isExistStall);
        dest.writeValue(this.isActive);
        // The list is written with its length followed by each element as a tagged value.
        dest.writeList(this.demandInfo);
        dest.writeString(this.isOrdered);
        dest.writeString(this.supplierIDs);
        dest.writeString(this.allotIDs);
        dest.writeString(this.billType);
        dest.writeString(this.houseIDs);
        dest.writeString(this.shopCustom);
        dest.writeString(this.salesmanID);
        dest.writeValue(this.billID);
        dest.writeValue(this.billIDs);
        dest.writeString(this.isSuppositionalGoods);
        dest.writeString(this.isCombination);
        dest.writeString(this.isProcesed);
        dest.writeString(this.isInStorage);
        dest.writeString(this.isAllowReturned);
        dest.writeString(this.name);
        dest.writeString(this.goodsID);
        // type and meterType are the only two values written with writeInt. The reader must use
        // readInt at the matching positions.
        dest.writeInt(this.type);
        dest.writeString(this.action);
        dest.writeString(this.itemType);
        dest.writeString(this.unitType);
        dest.writeString(this.searchKey);
        dest.writeString(this.suppliercID);
        dest.writeInt(this.meterType);
        dest.writeString(this.isChecked);
        dest.writeString(this.isSubmit);
        dest.writeString(this.inspectionMan);
        dest.writeValue(this.inventoryID);
        dest.writeString(this.houseAuthority);
        dest.writeString(this.isOutStore);
        dest.writeString(this.voucherDate);
        dest.writeString(this.needStall);
        // The last five writes do not follow declaration order: filterPendingOnWaitAudit,
        // houseExpend, orgCode, removeNoInventoryGoods and rejectFlag. The reader mirrors this
        // tail exactly, so new fields are safest appended after rejectFlag in both methods.
        dest.writeString(this.filterPendingOnWaitAudit);
        dest.writeString(this.houseExpend);
        dest.writeString(this.orgCode);
        dest.writeString(this.removeNoInventoryGoods);
        dest.writeString(this.rejectFlag);
    }

    /**
     * Reads run in exactly the write order. If one position slips, every later field receives
     * another field's data, and a read tag of the wrong type makes the casts below throw
     * ClassCastException.
     */
    protected UserInfo(Parcel in) {
        // The class loader only matters for custom classes. For Long the tagged value is rebuilt
        // directly and cast back.
        this.distributionID = (Long) in.readValue(Long.class.getClassLoader());
        this.demandID = (Long) in.readValue(Long.class.getClassLoader());
        this.allotID = (Long) in.readValue(Long.class.getClassLoader());
        this.houseID = (Long) in.readValue(Long.class.getClassLoader());
        this.groupID = (Long) in.readValue(Long.class.getClassLoader());
        this.shopID = (Long) in.readValue(Long.class.getClassLoader());
        this.orgID = (Long) in.readValue(Long.class.getClassLoader());
        this.supplierID = (Long) in.readValue(Long.class.getClassLoader());
        this.parentID = (Long) in.readValue(Long.class.getClassLoader());
        this.shopName = in.readString();
        this.createBy = in.readString();
        this.orgDuty = in.readString();
        this.orgTypeIDs = in.readString();
        this.demandCode = (Integer) in.readValue(Integer.class.getClassLoader());
        this.demandName = in.readString();
        this.allotName = in.readString();
        this.demandAlias = in.readString();
        this.flag = in.readString();
        this.demandType = (Integer) in.readValue(Integer.class.getClassLoader());
        this.billStatus = in.readString();
        this.inventoryDate = in.readString();
        this.endDate = in.readString();
        this.startDate = in.readString();
        this.billEndDate = in.readString();
        this.billStartDate = in.readString();
        this.voucherType = in.readString();
        this.inventoryStatus = (Integer) in.readValue(Integer.class.getClassLoader());
        this.checkedWay = (Integer) in.readValue(Integer.class.getClassLoader());
        this.pageNo = (Integer) in.readValue(Integer.class.getClassLoader());
        this.pageSize = (Integer) in.readValue(Integer.class.getClassLoader());
        this.isExistStall = (Integer) in.readValue(Integer.class.getClassLoader());
        this.isActive = (Integer) in.readValue(Integer.class.getClassLoader());
        // A fresh ArrayList is always created for readList to fill. The list is never shared with
        // the source object.
        this.demandInfo = new ArrayList<Demand>();
        in.readList(this.demandInfo, Demand.class.getClassLoader());
        this.isOrdered = in.readString();
        this.supplierIDs = in.readString();
        this.allotIDs = in.readString();
        this.billType = in.readString();
        this.houseIDs = in.readString();
        this.shopCustom = in.readString();
        this.salesmanID = in.readString();
        this.billID = (Long) in.readValue(Long.class.getClassLoader());
        this.billIDs = (Long) in.readValue(Long.class.getClassLoader());
        this.isSuppositionalGoods = in.readString();
        this.isCombination = in.readString();
        this.isProcesed = in.readString();
        this.isInStorage = in.readString();
        this.isAllowReturned = in.readString();
        this.name = in.readString();
        this.goodsID = in.readString();
        // This must stay readInt to match the writeInt above. Reading it with readValue would
        // consume the wrong bytes.
        this.type = in.readInt();
        this.action = in.readString();
        // This overwrites the "1" field initializer with whatever value was written.
        this.itemType = in.readString();
        this.unitType = in.readString();
        this.searchKey = in.readString();
        this.suppliercID = in.readString();
        this.meterType = in.readInt();
        this.isChecked = in.readString();
        this.isSubmit = in.readString();
        this.inspectionMan = in.readString();
        this.inventoryID = (Long) in.readValue(Long.class.getClassLoader());
        this.houseAuthority = in.readString();
        this.isOutStore = in.readString();
        this.voucherDate = in.readString();
        this.needStall = in.readString();
        this.filterPendingOnWaitAudit = in.readString();
        this.houseExpend = in.readString();
        this.orgCode = in.readString();
        this.removeNoInventoryGoods = in.readString();
        // rejectFlag is the final value in the stream. Any new trailing field must be read after
        // it and written after it.
        this.rejectFlag = in.readString();
    }

    /**
     * Android finds this public static field by the name CREATOR when it rebuilds a UserInfo from
     * a Parcel, for example from Intent extras or a Bundle.
     */
    public static final Parcelable.Creator<UserInfo> CREATOR = new Parcelable.Creator<UserInfo>() {
        @Override
        public UserInfo createFromParcel(Parcel source) {
            return new UserInfo(source);
        }

        @Override
        public UserInfo[] newArray(int size) {
            // Returns an array of nulls of the requested size. The Parcel machinery fills its
            // slots when it unparcels a UserInfo array.
            return new UserInfo[size];
        }
    };
}

/*
 * Carries the search criteria for a voucher list, including paging values, id filters, a date
 * range and a list of selected ids. It can travel inside a Parcel between Android components. The
 * protected constructor and writeToParcel handle the sixteen strings and the trailing string list
 * by position. The CREATOR field is what Android calls to rebuild an instance. Apart from that,
 * every member only reads or assigns its field.
 */
package com.pelvatix.supplychain.mendianbao.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class VoucherListReq implements Parcelable{
    private String demandID;
    private String pageNum;
    private String pageSize;
    /**
     * A single String even though the name is plural. This class stores and parcels it unchanged
     * and never splits it.
     */
    private String voucherTypes;
    private String createBy;

    /**
     * This setter sits above its field declaration, which Java allows. What decides the parcel
     * layout is the sequence of reads and writes in the constructor and writeToParcel, not where
     * fields are declared.
     */
    public void setVoucherStatus(String voucherStatus) {
        this.voucherStatus = voucherStatus;
    }

    private String voucherStatus;
    private String voucherNo;
    private String supplierID;
    private String houseID;
    private String allotID;
    private String endDate;
    private String startDate;
    private String groupID;
    private String voucherID;
    private String voucherIDs;
    private String supplierIDs;
    /**
     * The only member that is not a String. It is written and read last in the Parcel.
     */
    private List<String> idsForSelect;

    public VoucherListReq() {
    }

    /**
     * Reads sixteen strings, from demandID through supplierIDs, then the selection list, in the
     * order writeToParcel writes them. Both methods must change together.
     */
    protected VoucherListReq(Parcel in) {
        demandID = in.readString();
        pageNum = in.readString();
        pageSize = in.readString();
        voucherTypes = in.readString();
        createBy = in.readString();
        voucherStatus = in.readString();
        voucherNo = in.readString();
        supplierID = in.readString();
        houseID = in.readString();
        allotID = in.readString();
        endDate = in.readString();
        startDate = in.readString();
        groupID = in.readString();
        voucherID = in.readString();
        voucherIDs = in.readString();
        supplierIDs = in.readString();
        // createStringArrayList returns null when a null list was written and otherwise a new
        // ArrayList. Either way, the receiver never shares the sender's list instance.
        idsForSelect = in.createStringArrayList();
    }

    @Override
    public int describeContents() {
        // Zero means the contents hold no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Values are written by position with no names, so this sequence must mirror the
        // constructor exactly. A null String is preserved as null.
        dest.writeString(demandID);
        dest.writeString(pageNum);
        dest.writeString(pageSize);
        dest.writeString(voucherTypes);
        dest.writeString(createBy);
        dest.writeString(voucherStatus);
        dest.writeString(voucherNo);
        dest.writeString(supplierID);
        dest.writeString(houseID);
        dest.writeString(allotID);
        dest.writeString(endDate);
        dest.writeString(startDate);
        dest.writeString(groupID);
        dest.writeString(voucherID);
        dest.writeString(voucherIDs);
        dest.writeString(supplierIDs);
        // writeStringList writes a length of -1 for a null list, which createStringArrayList turns
        // back into null.
        dest.writeStringList(idsForSelect);
    }

    /**
     * Android finds this by reflection under the exact name CREATOR.
     */
    public static final Creator<VoucherListReq> CREATOR = new Creator<VoucherListReq>() {
        @Override
        public VoucherListReq createFromParcel(Parcel source) {
            return new VoucherListReq(source);
        }

        @Override
        public VoucherListReq[] newArray(int size) {
            return new VoucherListReq[size];
        }
    };

    public String getAllotID() {
        return allotID;
    }

    public String getCreateBy() {
        return createBy;
    }

    public String getDemandID() {
        return demandID;
    }

    public String getEndDate() {
        return endDate;
    }

    public String getGroupID() {
        return groupID;
    }

    public String getHouseID() {
        return houseID;
    }

    /**
     * Returns the held list itself, so edits through it change this request.
     */
    public List<String> getIdsForSelect() {
        return idsForSelect;
    }

    public String getPageNum() {
        return pageNum;
    }

    public String getPageSize() {
        return pageSize;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getSupplierID() {
        return supplierID;
    }

    public String getSupplierIDs() {
        return supplierIDs;
    }

    public String getVoucherID() {
        return voucherID;
    }

    public String getVoucherIDs() {
        return voucherIDs;
    }

    public String getVoucherNo() {
        return voucherNo;
    }

    public String getVoucherStatus() {
        return voucherStatus;
    }

    public String getVoucherTypes() {
        return voucherTypes;
    }

    public void setAllotID(String allotID) {
        this.allotID = allotID;
    }

    public void setCreateBy(String createBy) {
        this.createBy = createBy;
    }

    public void setDemandID(String demandID) {
        this.demandID = demandID;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public void setGroupID(String groupID) {
        this.groupID = groupID;
    }

    public void setHouseID(String houseID) {
        this.houseID = houseID;
    }

    /**
     * Keeps the caller's list reference without copying, so later changes by the caller also show
     * up here.
     */
    public void setIdsForSelect(List<String> idsForSelect) {
        this.idsForSelect = idsForSelect;
    }

    public void setPageNum(String pageNum) {
        this.pageNum = pageNum;
    }

    public void setPageSize(String pageSize) {
        this.pageSize = pageSize;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public void setSupplierID(String supplierID) {
        this.supplierID = supplierID;
    }

    public void setSupplierIDs(String supplierIDs) {
        this.supplierIDs = supplierIDs;
    }

    public void setVoucherID(String voucherID) {
        this.voucherID = voucherID;
    }

    public void setVoucherIDs(String voucherIDs) {
        this.voucherIDs = voucherIDs;
    }

    public void setVoucherNo(String voucherNo) {
        this.voucherNo = voucherNo;
    }

    public void setVoucherTypes(String voucherTypes) {
        this.voucherTypes = voucherTypes;
    }
}

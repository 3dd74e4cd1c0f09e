/*
 * Holds one bill's header data as a plain getter-and-setter bean: supplier, allot and demand names
 * and IDs, bill ID and number, date, remark, creator, status, inspection figures and total price.
 * All seventeen fields are Strings, so amounts and dates are never parsed and keep whatever format
 * was given to the setter. It implements Parcelable so it can be passed between Android
 * components. writeToParcel writes the fields in declaration order, and the protected Parcel
 * constructor, reached through CREATOR, reads them back in that same order.
 */
package com.pelvatix.supplychain.mendianbao.bean.receive;

import android.os.Parcel;
import android.os.Parcelable;

public class ScanReceiveItem implements Parcelable {
    private String supplierName;
    private String inspectionNum;
    private String supplierID;
    /**
     * Stored as text, so no arithmetic or rounding happens in this class; a caller that adds
     * prices has to parse the value and deal with null or empty input itself.
     */
    private String totalPrice;
    private String billOrVoucher;
    private String billDate;
    private String allotID;
    private String allotName;
    private String demandName;
    private String checkStatus;
    private String demandID;
    private String inspectionAmount;
    private String createTime;
    private String billID;
    private String billRemark;
    private String billNo;
    private String billCreateBy;

    /**
     * Leaves every field null, to be filled through the setters.
     */
    public ScanReceiveItem() {
    }

    /**
     * Reads the seventeen strings in writeToParcel's order, since position is the only link
     * between a value and its field. Reading billNo before billRemark here would give each field
     * the other's value. A string written as null comes back null.
     */
    protected ScanReceiveItem(Parcel in) {
        supplierName = in.readString();
        inspectionNum = in.readString();
        supplierID = in.readString();
        totalPrice = in.readString();
        billOrVoucher = in.readString();
        billDate = in.readString();
        allotID = in.readString();
        allotName = in.readString();
        demandName = in.readString();
        checkStatus = in.readString();
        demandID = in.readString();
        inspectionAmount = in.readString();
        createTime = in.readString();
        billID = in.readString();
        billRemark = in.readString();
        billNo = in.readString();
        billCreateBy = in.readString();
    }

    /**
     * Android requires this public static field and finds it by name when rebuilding instances;
     * newArray returns an array whose slots are all null.
     */
    public static final Creator<ScanReceiveItem> CREATOR = new Creator<ScanReceiveItem>() {
        @Override
        public ScanReceiveItem createFromParcel(Parcel in) {
            return new ScanReceiveItem(in);
        }

        @Override
        public ScanReceiveItem[] newArray(int size) {
            return new ScanReceiveItem[size];
        }
    };

    public String getAllotID() {
        return allotID;
    }

    public String getAllotName() {
        return allotName;
    }

    public String getBillCreateBy() {
        return billCreateBy;
    }

    public String getBillDate() {
        return billDate;
    }

    public String getBillID() {
        return billID;
    }

    public String getBillNo() {
        return billNo;
    }

    public String getBillOrVoucher() {
        return billOrVoucher;
    }

    public String getBillRemark() {
        return billRemark;
    }

    public String getCheckStatus() {
        return checkStatus;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getDemandID() {
        return demandID;
    }

    public String getDemandName() {
        return demandName;
    }

    public String getInspectionAmount() {
        return inspectionAmount;
    }

    public String getInspectionNum() {
        return inspectionNum;
    }

    public String getSupplierID() {
        return supplierID;
    }

    public String getSupplierName() {
        return supplierName;
    }

    public String getTotalPrice() {
        return totalPrice;
    }

    public void setAllotID(String allotID) {
        this.allotID = allotID;
    }

    public void setAllotName(String allotName) {
        this.allotName = allotName;
    }

    public void setBillCreateBy(String billCreateBy) {
        this.billCreateBy = billCreateBy;
    }

    public void setBillDate(String billDate) {
        this.billDate = billDate;
    }

    public void setBillID(String billID) {
        this.billID = billID;
    }

    public void setBillNo(String billNo) {
        this.billNo = billNo;
    }

    public void setBillOrVoucher(String billOrVoucher) {
        this.billOrVoucher = billOrVoucher;
    }

    public void setBillRemark(String billRemark) {
        this.billRemark = billRemark;
    }

    public void setCheckStatus(String checkStatus) {
        this.checkStatus = checkStatus;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setDemandID(String demandID) {
        this.demandID = demandID;
    }

    public void setDemandName(String demandName) {
        this.demandName = demandName;
    }

    public void setInspectionAmount(String inspectionAmount) {
        this.inspectionAmount = inspectionAmount;
    }

    public void setInspectionNum(String inspectionNum) {
        this.inspectionNum = inspectionNum;
    }

    public void setSupplierID(String supplierID) {
        this.supplierID = supplierID;
    }

    public void setSupplierName(String supplierName) {
        this.supplierName = supplierName;
    }

    public void setTotalPrice(String totalPrice) {
        this.totalPrice = totalPrice;
    }

    /**
     * Returns 0, meaning no field is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes each field once, from supplierName to billCreateBy in declaration order, and ignores
     * flags. A new field has to go here and at the matching point in the Parcel constructor, or
     * every later value shifts by one on read.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(supplierName);
        dest.writeString(inspectionNum);
        dest.writeString(supplierID);
        dest.writeString(totalPrice);
        dest.writeString(billOrVoucher);
        dest.writeString(billDate);
        dest.writeString(allotID);
        dest.writeString(allotName);
        dest.writeString(demandName);
        dest.writeString(checkStatus);
        dest.writeString(demandID);
        dest.writeString(inspectionAmount);
        dest.writeString(createTime);
        dest.writeString(billID);
        dest.writeString(billRemark);
        dest.writeString(billNo);
        dest.writeString(billCreateBy);
    }
}

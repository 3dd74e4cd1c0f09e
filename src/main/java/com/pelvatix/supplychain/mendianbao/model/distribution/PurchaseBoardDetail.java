/*
 * Holds one bill summary as string fields plus an AppendixData and a boolean checked flag, and
 * lets Android pass it between components as a Parcelable. writeToParcel and the Parcel
 * constructor must handle the same fields in the same order, because a Parcel is read back
 * strictly in sequence. CREATOR is how the platform rebuilds objects from that stream. The checked
 * flag travels through the parcel but is excluded from JSON by @JsonIgnore, while the string
 * isChecked is handled by Jackson through getIsChecked and setIsChecked.
 */
package com.pelvatix.supplychain.mendianbao.model.distribution;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.pelvatix.supplychain.mendianbao.model.voucher.AppendixData;

public class PurchaseBoardDetail implements Parcelable {

    /**
     * 配送单名称
     */
    private String allotName;
    /**
     * 审核时间
     */
    private String auditTime;
    /**
     * 制单数量
     */
    private String billCount;
    /**
     * 制单人
     */
    private String billCreateBy;
    /**
     * 制单时间
     */
    private String billCreateTime;
    /**
     * 制单日期
     */
    private String billDate;
    /**
     * 配送单ID
     */
    private String billID;
    /**
     * 单据号
     */
    private String billNo;
    /**
     * 备注
     */
    private String billRemark;
    /**
     * 配送费用
     */
    private String deliveryCostAmount;
    /**
     * 来源单据名称
     */
    private String demandName;
    /**
     * 是否已选择 ( 0:未选择 1：已选择)
     */
    private String isChecked;
    /**
     * 审核不通过原因
     */
    private String reason;
    /**
     * 执行时间
     */
    private String billExecuteDate;
    /**
     * 来源单据类型
     */
    private String sourceTemplate;
    /**
     * 票面金额
     */
    private String subTotal;
    /**
     * 制单时的总规格数
     */
    private String totalGoodsNum;
    /**
     * 总金额
     */
    private String totalPrice;
    /**
     * 制单时的总行数
     */
    private String totalTransNum;
    /**
     * 特殊标识
     */
    private String specialTag;
    /**
     * 单据凭证
     */
    private String imagePath;


    /**
     * Stored as a string, so its value is whatever text the caller or JSON supplies; it is null
     * until set.
     */
    private String isDiscount;

    /**
     * Nested Parcelable that may be null; writeParcelable and readParcelable turn a null back into
     * null.
     */
    private AppendixData appendixData;


    /**
     * Android looks up this field by the exact name CREATOR when unparcelling, so it must stay
     * public, static and final under this name.
     */
    public static final Creator<PurchaseBoardDetail> CREATOR = new Creator<PurchaseBoardDetail>() {
        @Override
        public PurchaseBoardDetail createFromParcel(Parcel in) {
            return new PurchaseBoardDetail(in);
        }

        @Override
        public PurchaseBoardDetail[] newArray(int size) {
            // Used by the platform to create a typed array when arrays of this class are
            // unparcelled; the slots start null.
            return new PurchaseBoardDetail[size];
        }
    };

    @Override
    public int describeContents() {
        // 0 means none of the parcelled contents is a file descriptor that needs special handling.
        return 0;
    }

    /**
     * Leaves every string and appendixData null and checked false, so an instance built this way
     * gets its data only through setters.
     */
    public PurchaseBoardDetail() {
    }

    /**
     * Protected, so only CREATOR, subclasses and classes in this package build objects from a
     * parcel. Each read must mirror the write at the same position in writeToParcel; inserting,
     * removing or reordering one read without its matching write shifts every later field onto the
     * wrong value.
     */
    protected PurchaseBoardDetail(Parcel in) {
        // readString returns null for a string written as null, so unset fields stay null across
        // the round trip.
        allotName = in.readString();
        auditTime = in.readString();
        billCount = in.readString();
        billCreateBy = in.readString();
        billCreateTime = in.readString();
        billDate = in.readString();
        billID = in.readString();
        billNo = in.readString();
        billRemark = in.readString();
        deliveryCostAmount = in.readString();
        demandName = in.readString();
        isChecked = in.readString();
        reason = in.readString();
        billExecuteDate = in.readString();
        sourceTemplate = in.readString();
        subTotal = in.readString();
        totalGoodsNum = in.readString();
        totalPrice = in.readString();
        totalTransNum = in.readString();
        specialTag = in.readString();
        imagePath = in.readString();
        // The class loader of AppendixData is passed so the parcel can load that class when
        // recreating the nested object. This read comes after all the strings, matching where it
        // was written.
        appendixData = in.readParcelable(AppendixData.class.getClassLoader());
        // Any non-zero byte reads as true; writeToParcel writes only 1 or 0.
        checked = in.readByte() != 0;
    }

    /**
     * Selection state kept apart from the string isChecked. The class never synchronises the two,
     * so setting one leaves the other as it was.
     */
    @JsonIgnore
    boolean checked;

    @JsonIgnore
    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    /**
     * Returns the boolean flag, not the string isChecked; bean naming maps this getter to a
     * property called checked.
     */
    public boolean isChecked() {
        return checked;
    }


    public String getIsChecked() {
        return isChecked;
    }

    public AppendixData getAppendixData() {
        return appendixData;
    }

    public String getIsDiscount() {
        return isDiscount;
    }

    public void setIsChecked(String isChecked) {
        this.isChecked = isChecked;
    }

    public void setIsDiscount(String isDiscount) {
        this.isDiscount = isDiscount;
    }

    public void setAppendixData(AppendixData appendixData) {
        this.appendixData = appendixData;
    }

    public String getAllotName() {
        return allotName;
    }

    public String getAuditTime() {
        return auditTime;
    }

    public String getBillCount() {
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

    public String getBillID() {
        return billID;
    }

    public String getBillNo() {
        return billNo;
    }

    public String getBillRemark() {
        return billRemark;
    }

    public String getDeliveryCostAmount() {
        return deliveryCostAmount;
    }

    public String getDemandName() {
        return demandName;
    }

    public String getReason() {
        return reason;
    }

    public String getBillExecuteDate() {
        return billExecuteDate;
    }

    public String getSourceTemplate() {
        return sourceTemplate;
    }

    public String getSubTotal() {
        return subTotal;
    }

    public String getTotalGoodsNum() {
        return totalGoodsNum;
    }

    public String getTotalPrice() {
        return totalPrice;
    }

    public String getTotalTransNum() {
        return totalTransNum;
    }

    public String getSpecialTag() {
        return specialTag;
    }

    public String getImagePath() {
        return imagePath;
    }

    public void setAllotName(String allotName) {
        this.allotName = allotName;
    }

    public void setAuditTime(String auditTime) {
        this.auditTime = auditTime;
    }

    public void setBillCount(String billCount) {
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

    public void setBillID(String billID) {
        this.billID = billID;
    }

    public void setBillNo(String billNo) {
        this.billNo = billNo;
    }

    public void setBillRemark(String billRemark) {
        this.billRemark = billRemark;
    }

    public void setDeliveryCostAmount(String deliveryCostAmount) {
        this.deliveryCostAmount = deliveryCostAmount;
    }

    public void setDemandName(String demandName) {
        this.demandName = demandName;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public void setBillExecuteDate(String billExecuteDate) {
        this.billExecuteDate = billExecuteDate;
    }

    public void setSourceTemplate(String sourceTemplate) {
        this.sourceTemplate = sourceTemplate;
    }

    public void setSubTotal(String subTotal) {
        this.subTotal = subTotal;
    }

    public void setTotalGoodsNum(String totalGoodsNum) {
        this.totalGoodsNum = totalGoodsNum;
    }

    public void setTotalPrice(String totalPrice) {
        this.totalPrice = totalPrice;
    }

    public void setTotalTransNum(String totalTransNum) {
        this.totalTransNum = totalTransNum;
    }

    public void setSpecialTag(String specialTag) {
        this.specialTag = specialTag;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    /**
     * Writes fields in exactly the order the Parcel constructor reads them; flags is forwarded to
     * the nested writeParcelable call.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(allotName);
        dest.writeString(auditTime);
        dest.writeString(billCount);
        dest.writeString(billCreateBy);
        dest.writeString(billCreateTime);
        dest.writeString(billDate);
        dest.writeString(billID);
        dest.writeString(billNo);
        dest.writeString(billRemark);
        dest.writeString(deliveryCostAmount);
        dest.writeString(demandName);
        dest.writeString(isChecked);
        dest.writeString(reason);
        dest.writeString(billExecuteDate);
        dest.writeString(sourceTemplate);
        dest.writeString(subTotal);
        dest.writeString(totalGoodsNum);
        dest.writeString(totalPrice);
        dest.writeString(totalTransNum);
        dest.writeString(specialTag);
        dest.writeString(imagePath);
        // Writes the class name of appendixData followed by its contents, or a null marker when it
        // is null.
        dest.writeParcelable(appendixData, flags);
        // The flag is stored as one byte: 1 for true, 0 for false.
        dest.writeByte((byte) (checked ? 1 : 0));
    }
}

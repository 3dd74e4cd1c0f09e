/*
 * Holds one purchase bill and lets Android pass it between components by flattening it into a
 * Parcel. The fields are exposed through plain getters and setters. writeToParcel writes all 37
 * fields in a fixed order. The protected Parcel constructor, reached through CREATOR, reads them
 * back in that same order, so the two sequences form one layout that must change together. A bill
 * built with the no-arg constructor starts with empty strings in the four supplier contact, org
 * code and supply key fields, "0" in allotType, and null, zero or false elsewhere. A parceled copy
 * instead carries whatever values were written.
 */
package com.pelvatix.supplychain.mendianbao.model;

import android.os.Parcel;
import android.os.Parcelable;

public class PurchaseBill implements Parcelable {

    /**
     * 配送点名称
     */
    private String deliveryName;
    /**
     * 集团ID
     */
    private long groupID;
    /**
     * 单据类型
     */
    private int billType;
    /**
     * 供应商ID
     */
    private long supplierID;
    /**
     * 需求方名称
     */
    private String demandName;
    /**
     * 创建人
     */
    private String billCreateBy;
    /**
     * 供应商名称
     */
    private String supplierName;
    /**
     * 审核人
     */
    private String auditBy;
    /**
     * 单据ID
     */
    private long billID;
    /**
     * 模板名称
     */
    private String sourceTemplate;
    /**
     * 序列号
     */
    private String serialNo;
    /**
     * 审核时间
     */
    private String auditTime;
    /**
     * 单据备注
     */
    private String billRemark;
    /**
     * 供应商联系电话
     */
    private String supplierLinkTel = "";
    /**
     * 点编号
     */
    private String orgCode = "";
    /**
     * 单据状态
     */
    private int billStatus;
    /**
     * 需求方类型
     */
    private int demandType;
    /**
     * 审核步骤
     */
    private String auditStep;
    /**
     * 期望收货日
     */
    private String billExecuteDate;
    /**
     * 单据编号
     */
    private String billNo;
    /**
     * 要货日期
     */
    private String billDate;
    /**
     * 总金额
     */
    private double totalPrice;
    /**
     * 采购单位ID
     */
    private long allotID;
    /**
     * 供应商联系人
     */
    private String supplierLinkMan = "";
    /**
     * 单据创建日期
     */
    private String billCreateTime;
    /**
     * 需求方ID
     */
    private long demandID;
    /**
     * 配送员联系电话
     */
    private String deliveryMobile;
    /**
     * 主单据ID
     */
    private long mainBillID;
    /**
     * 采购单位
     */
    private String allotName;
    /**
     * 供应商密钥
     */
    private String supplyKey = "";
    /**
     * 支付状态
     */
    private int paymentState;
    /**
     * 配送方ID
     */
    private long distributionID;
    /**
     * 配送方名称
     */
    private String distributionName;
    /**
     * 采购单位类型
     */
    private String purchaseSupplierType;
    /**
     * 是否选中
     */
    private String isChecked;

    /**
     * Starts as "0" rather than null, so a new bill already has a value here. It is the last field
     * in the parcel layout and is read back last.
     */
    private String allotType = "0";

    public String getAllotType() {
        return allotType;
    }

    /**
     * Accepts any string, including null, which replaces the "0" default and is then written to
     * the parcel as null.
     */
    public void setAllotType(String allotType) {
        this.allotType = allotType;
    }

    /**
     * Returns the editing flag. It is false on a new bill and only becomes true through setEdit or
     * by restoring a parcel written with edit true.
     */
    public boolean isEdit() {
        return edit;
    }

    public void setEdit(boolean edit) {
        this.edit = edit;
    }

    /**
     * 是否处于编辑状态中
     */
    private boolean edit;

    /**
     * Leaves every field at its declared default: "" for supplierLinkTel, orgCode, supplierLinkMan
     * and supplyKey, "0" for allotType, null for the other strings, 0 for numbers and false for
     * edit.
     */
    public PurchaseBill() {

    }

    /**
     * Rebuilds a bill by reading fields in exactly the order writeToParcel wrote them. A Parcel
     * carries no field names, so adding, removing or moving a read here without the same change
     * there shifts every later value. For example, groupID's long would be read as billType's int.
     */
    protected PurchaseBill(Parcel in) {
        deliveryName = in.readString();
        groupID = in.readLong();
        billType = in.readInt();
        supplierID = in.readLong();
        demandName = in.readString();
        billCreateBy = in.readString();
        supplierName = in.readString();
        auditBy = in.readString();
        billID = in.readLong();
        sourceTemplate = in.readString();
        serialNo = in.readString();
        auditTime = in.readString();
        billRemark = in.readString();
        // These reads replace the "" initialisers, so a restored bill holds whatever was written,
        // including null if the source field had been set to null.
        supplierLinkTel = in.readString();
        orgCode = in.readString();
        billStatus = in.readInt();
        demandType = in.readInt();
        auditStep = in.readString();
        billExecuteDate = in.readString();
        billNo = in.readString();
        billDate = in.readString();
        // The only floating-point field. It is read with readDouble to match the writeDouble at
        // the same position in writeToParcel.
        totalPrice = in.readDouble();
        allotID = in.readLong();
        supplierLinkMan = in.readString();
        billCreateTime = in.readString();
        demandID = in.readLong();
        deliveryMobile = in.readString();
        mainBillID = in.readLong();
        allotName = in.readString();
        supplyKey = in.readString();
        paymentState = in.readInt();
        distributionID = in.readLong();
        distributionName = in.readString();
        purchaseSupplierType = in.readString();
        // isChecked is a String, not a boolean, and travels through the parcel as a string.
        isChecked = in.readString();
        // The flag arrives as one byte and any non-zero value means true. If edit was true,
        // writeToParcel wrote byte 1, and 1 != 0 restores true here.
        edit = in.readByte() != 0;
        allotType = in.readString();
    }

    public long getAllotID() {
        return allotID;
    }

    public String getAllotName() {
        return allotName;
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

    /**
     * Returns the selection marker as the raw String; nothing in this class interprets its
     * content.
     */
    public String getIsChecked() {
        return isChecked;
    }

    public long getMainBillID() {
        return mainBillID;
    }

    public String getOrgCode() {
        return orgCode;
    }

    public int getPaymentState() {
        return paymentState;
    }

    public String getPurchaseSupplierType() {
        return purchaseSupplierType;
    }

    public String getSerialNo() {
        return serialNo;
    }

    public String getSourceTemplate() {
        return sourceTemplate;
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

    /**
     * Returns the double as stored. No rounding is applied here or when the bill is parceled.
     */
    public double getTotalPrice() {
        return totalPrice;
    }

    public void setAllotID(long allotID) {
        this.allotID = allotID;
    }

    public void setAllotName(String allotName) {
        this.allotName = allotName;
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

    public void setIsChecked(String isChecked) {
        this.isChecked = isChecked;
    }

    public void setMainBillID(long mainBillID) {
        this.mainBillID = mainBillID;
    }

    public void setOrgCode(String orgCode) {
        this.orgCode = orgCode;
    }

    public void setPaymentState(int paymentState) {
        this.paymentState = paymentState;
    }

    public void setPurchaseSupplierType(String purchaseSupplierType) {
        this.purchaseSupplierType = purchaseSupplierType;
    }

    public void setSerialNo(String serialNo) {
        this.serialNo = serialNo;
    }

    public void setSourceTemplate(String sourceTemplate) {
        this.sourceTemplate = sourceTemplate;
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

    /**
     * Returns 0 because the parcel holds only strings, numbers and a byte, with no file
     * descriptors that would need special handling.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Flattens the bill field by field in the order the Parcel constructor mirrors; the flags
     * argument is not consulted. Strings go through writeString, which also accepts null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(deliveryName);
        dest.writeLong(groupID);
        dest.writeInt(billType);
        dest.writeLong(supplierID);
        dest.writeString(demandName);
        dest.writeString(billCreateBy);
        dest.writeString(supplierName);
        dest.writeString(auditBy);
        dest.writeLong(billID);
        dest.writeString(sourceTemplate);
        dest.writeString(serialNo);
        dest.writeString(auditTime);
        dest.writeString(billRemark);
        dest.writeString(supplierLinkTel);
        dest.writeString(orgCode);
        dest.writeInt(billStatus);
        dest.writeInt(demandType);
        dest.writeString(auditStep);
        dest.writeString(billExecuteDate);
        dest.writeString(billNo);
        dest.writeString(billDate);
        dest.writeDouble(totalPrice);
        dest.writeLong(allotID);
        dest.writeString(supplierLinkMan);
        dest.writeString(billCreateTime);
        dest.writeLong(demandID);
        dest.writeString(deliveryMobile);
        dest.writeLong(mainBillID);
        dest.writeString(allotName);
        dest.writeString(supplyKey);
        dest.writeInt(paymentState);
        dest.writeLong(distributionID);
        dest.writeString(distributionName);
        dest.writeString(purchaseSupplierType);
        dest.writeString(isChecked);
        // The boolean is stored as a byte, 1 for true and 0 for false, because the constructor
        // decodes it by comparing the read byte with 0.
        dest.writeByte((byte) (edit ? 1 : 0));
        // Written last, after edit, matching the final read in the Parcel constructor.
        dest.writeString(allotType);
    }

    /**
     * Android looks up this public static CREATOR field to rebuild PurchaseBill objects from a
     * Parcel, such as when a bill placed in an Intent or Bundle is read back out.
     */
    public static final Creator<PurchaseBill> CREATOR = new Creator<PurchaseBill>() {
        @Override
        public PurchaseBill createFromParcel(Parcel in) {
            // Delegates to the protected constructor, which consumes the parcel in write order.
            return new PurchaseBill(in);
        }

        @Override
        public PurchaseBill[] newArray(int size) {
            // Returns an array of the requested size with every slot null, as the Creator contract
            // expects.
            return new PurchaseBill[size];
        }
    };

}

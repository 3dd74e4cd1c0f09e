/*
 * Holds one goods line of a bill: goods and category identity, ordered quantity and its limits,
 * units, prices and amounts, template, remark, execute date and several integer flags. Three
 * static createBillDetail factories build a fresh line from an existing BillDetail, a Goods or an
 * ImgTemplateDetailRes. Each factory copies a different subset of fields and leaves the rest at
 * their defaults. Instances pass between Android components through a Parcel, where the
 * constructor must read fields in exactly the order writeToParcel writes them. Jackson annotations
 * control the JSON mapping, and equality and hashing depend on goodsID alone.
 */
package com.pelvatix.supplychain.base.model.bill;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.pelvatix.supplychain.base.model.goods.Goods;
import com.pelvatix.supplychain.base.model.template.ImgTemplateDetailRes;
import com.pelvatix.supplychain.util.CalendarUtils;
import com.pelvatix.supplychain.util.CommonUitls;

import java.util.Date;

public class BillDetail implements Parcelable {

    private String goodsImgPath;
    private String auditLevel;
    long categoryID;
    String categoryName;
    String categoryCode;
    long goodsID;
    String goodsName;
    String goodsCode;
    String goodsDesc;
    /**
     * The quantity and limit doubles default to 0, so a line made with the no-arg constructor
     * starts with nothing ordered. No range is checked anywhere in this class.
     */
    double goodsNum = 0;
    double transNum = 0;
    /**
     * The BillDetail and Goods factories copy this value, but the ImgTemplateDetailRes factory
     * never sets it, so template lines keep 0 here.
     */
    double orderedMultiple = 0;
    double singleMaxOrdered = 0;
    double singleMinOrdered = 0;
    String standardUnit;
    String orderUnit;
    String assistUnit;
    /**
     * Defaults to 1 rather than 0 like the other doubles. Every factory overwrites it from its
     * source, and the Goods factory takes it from getOrderUnitper.
     */
    double unitper = 1;
    double taxPrice = 0;
    double taxAmount = 0;
    /**
     * Pins the JSON key to "isNecessary" whatever name Jackson would derive from the accessors;
     * isBatch and isShelfLife are pinned the same way. These flags are ints, not booleans, and the
     * Parcel carries them as ints.
     */
    @JsonProperty("isNecessary")
    int isNecessary;
    /**
     * Kept as text, not a Date. The Goods and template factories fall back to a formatted date one
     * day ahead when their source has none.
     */
    String billExecuteDate;
    String detailRemark;
    String templateName;
    String templateID;
    @JsonProperty("isBatch")
    int isBatch;
    @JsonProperty("isShelfLife")
    int isShelfLife;
    /**
     * isEnable and isEdit are left out of JSON, so a line built by Jackson always has both true.
     * Only the Parcel carries them, one byte each.
     */
    @JsonIgnore
    boolean isEnable = true;
    @JsonIgnore
    boolean isEdit = true;
    String billStatus;
    double inspectionPrice;
    double adjustmentPrice; //调整后单价
    double adjustmentAmount; //调整后金额
    String billDetailIDs;
    /**
     * The last field in the Parcel order; new fields must be added at the same position in both
     * the constructor and writeToParcel.
     */
    private int demandType;

    public BillDetail() {
    }

    /**
     * A Parcel stores values without names, so these reads must follow writeToParcel exactly. One
     * read out of place or of the wrong type shifts every later field onto the wrong bytes.
     */
    protected BillDetail(Parcel in) {
        goodsImgPath = in.readString();
        auditLevel = in.readString();
        categoryID = in.readLong();
        categoryName = in.readString();
        categoryCode = in.readString();
        goodsID = in.readLong();
        goodsName = in.readString();
        goodsCode = in.readString();
        goodsDesc = in.readString();
        goodsNum = in.readDouble();
        transNum = in.readDouble();
        orderedMultiple = in.readDouble();
        singleMaxOrdered = in.readDouble();
        singleMinOrdered = in.readDouble();
        standardUnit = in.readString();
        orderUnit = in.readString();
        assistUnit = in.readString();
        unitper = in.readDouble();
        taxPrice = in.readDouble();
        taxAmount = in.readDouble();
        isNecessary = in.readInt();
        billExecuteDate = in.readString();
        detailRemark = in.readString();
        templateName = in.readString();
        templateID = in.readString();
        isBatch = in.readInt();
        isShelfLife = in.readInt();
        // Rebuilds the boolean from the byte written at 527: any nonzero byte means true.
        isEnable = in.readByte() != 0;
        isEdit = in.readByte() != 0;
        billStatus = in.readString();
        inspectionPrice = in.readDouble();
        adjustmentPrice = in.readDouble();
        adjustmentAmount = in.readDouble();
        billDetailIDs = in.readString();
        demandType = in.readInt();
    }

    /**
     * Android needs this static CREATOR to rebuild single instances and arrays from a Parcel.
     */
    public static final Creator<BillDetail> CREATOR = new Creator<BillDetail>() {
        @Override
        public BillDetail createFromParcel(Parcel in) {
            return new BillDetail(in);
        }

        @Override
        public BillDetail[] newArray(int size) {
            return new BillDetail[size];
        }
    };

    /**
     * Copies 21 fields from another line. auditLevel, assistUnit, transNum, taxPrice, taxAmount,
     * isNecessary, billStatus, inspectionPrice, the adjustment values, billDetailIDs, demandType,
     * isEnable and isEdit are not copied and fall back to their defaults (null, 0 or true). The
     * copy has the same goodsID, so it is equal to its source.
     */
    public static BillDetail createBillDetail(BillDetail data) {
        BillDetail billDetail = new BillDetail();
        billDetail.setCategoryID(data.getCategoryID());
        billDetail.setCategoryCode(data.getCategoryCode());
        billDetail.setCategoryName(data.getCategoryName());
        billDetail.setGoodsName(data.getGoodsName());
        billDetail.setGoodsImgPath(data.getGoodsImgPath());
        billDetail.setOrderUnit(data.getOrderUnit());
        billDetail.setStandardUnit(data.getStandardUnit());
        billDetail.setGoodsID(data.getGoodsID());
        billDetail.setGoodsCode(data.getGoodsCode());
        billDetail.setGoodsDesc(data.getGoodsDesc());
        billDetail.setUnitper(data.getUnitper());
        billDetail.setIsBatch(data.getIsBatch());
        billDetail.setBillExecuteDate(data.getBillExecuteDate());
        billDetail.setOrderedMultiple(data.getOrderedMultiple());
        billDetail.setSingleMaxOrdered(data.getSingleMaxOrdered());
        billDetail.setSingleMinOrdered(data.getSingleMinOrdered());
        billDetail.setTemplateName(data.getTemplateName());
        billDetail.setTemplateID(data.getTemplateID());
        billDetail.setDetailRemark(data.getDetailRemark());
        billDetail.setIsShelfLife(data.getIsShelfLife());
        billDetail.setGoodsNum(data.getGoodsNum());
        return billDetail;
    }

    /**
     * Goods gives some values as strings or under other names, so they are converted here. It also
     * has no plain unitper and no detailRemark, and getOrderUnitper and getRemark supply them
     * instead.
     */
    public static BillDetail createBillDetail(Goods data) {
        BillDetail billDetail = new BillDetail();
        billDetail.setCategoryID(data.getCategoryID());
        billDetail.setCategoryCode(data.getCategoryCode());
        billDetail.setCategoryName(data.getCategoryName());
        billDetail.setGoodsName(data.getGoodsName());
        billDetail.setGoodsImgPath(data.getGoodsImgPath());
        billDetail.setOrderUnit(data.getOrderUnit());
        billDetail.setStandardUnit(data.getStandardUnit());
        billDetail.setGoodsID(data.getGoodsID());
        billDetail.setGoodsCode(data.getGoodsCode());
        billDetail.setGoodsDesc(data.getGoodsDesc());
        billDetail.setUnitper(data.getOrderUnitper());
        // A null or empty isBatch becomes 0. Any other text goes through Integer.parseInt, which
        // throws NumberFormatException if the text is not an integer.
        billDetail.setIsBatch(TextUtils.isEmpty(data.getIsBatch()) ? 0 : Integer.parseInt(data.getIsBatch()));
        // A null, empty or "0" arrival date is replaced by the formatted date for now plus one
        // day. A line built today is therefore dated tomorrow.
        billDetail.setBillExecuteDate(TextUtils.isEmpty(data.getArrivalDate()) || "0".equals(data.getArrivalDate()) ?
                CalendarUtils.formatDate(CalendarUtils.addDays(new Date(), 1)) : data.getArrivalDate());
        billDetail.setOrderedMultiple(data.getOrderedMultiple());
        billDetail.setSingleMaxOrdered(data.getSingleMaxOrdered());
        billDetail.setSingleMinOrdered(data.getSingleMinOrdered());
        billDetail.setTemplateName(data.getTemplateName());
        billDetail.setTemplateID(data.getTemplateID());
        billDetail.setDetailRemark(data.getRemark());
        billDetail.setIsShelfLife(CommonUitls.toInt(data.getIsShelfLife()));
        billDetail.setGoodsNum(data.getGoodsNum());
        return billDetail;
    }

    /**
     * Unlike the other two factories, this one does not set orderedMultiple or isShelfLife, so
     * both stay 0. It uses the same tomorrow fallback for a missing or "0" arrival date.
     */
    public static BillDetail createBillDetail(ImgTemplateDetailRes data) {
        BillDetail billDetail = new BillDetail();
        billDetail.setCategoryID(data.getCategoryID());
        billDetail.setCategoryCode(data.getCategoryCode());
        billDetail.setCategoryName(data.getCategoryName());
        billDetail.setGoodsName(data.getGoodsName());
        billDetail.setOrderUnit(data.getOrderUnit());
        billDetail.setGoodsNum(data.getGoodsNum());
        billDetail.setGoodsImgPath(data.getGoodsImgPath());
        billDetail.setStandardUnit(data.getStandardUnit());
        billDetail.setGoodsID(data.getGoodsID());
        billDetail.setGoodsCode(data.getGoodsCode());
        billDetail.setGoodsDesc(data.getGoodsDesc());
        billDetail.setUnitper(data.getUnitper());
        billDetail.setIsBatch(data.getIsBatch());
        billDetail.setSingleMaxOrdered(data.getSingleMaxOrdered());
        billDetail.setSingleMinOrdered(data.getSingleMinOrdered());
        billDetail.setTemplateName(data.getTemplateName());
        billDetail.setTemplateID(data.getTemplateID());
        billDetail.setDetailRemark(data.getDetailRemark());
        billDetail.setBillExecuteDate(TextUtils.isEmpty(data.getArrivalDate()) || "0".equals(data.getArrivalDate()) ?
                CalendarUtils.formatDate(CalendarUtils.addDays(new Date(), 1)) : data.getArrivalDate());
        return billDetail;
    }

    /**
     * Returns true at once for the same object. Otherwise it compares hash codes, which come only
     * from goodsID. For example, two lines for goods 42 with goodsNum 3 and 5 compare equal.
     */
    public boolean equalsBillDetail(BillDetail obj) {
        if (this == obj) return true;
        return this.hashCode() == obj.hashCode();
    }

    @Override
    public boolean equals(Object o) {
        // Delegates to equalsBillDetail, so equals and hashCode agree on goodsID as the only key.
        return equalsBillDetail((BillDetail) o);
    }

    @Override
    public int hashCode() {
        // Hashes the text "BillDetail" followed by goodsID; goodsID 42 hashes "BillDetail42". A
        // hash-based set therefore keeps only one line per goodsID.
        return ("BillDetail" + goodsID).hashCode();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public double getAdjustmentAmount() {
        return adjustmentAmount;
    }

    public double getAdjustmentPrice() {
        return adjustmentPrice;
    }

    public String getAssistUnit() {
        return assistUnit;
    }

    public String getAuditLevel() {
        return auditLevel;
    }

    public String getBillDetailIDs() {
        return billDetailIDs;
    }

    public String getBillExecuteDate() {
        return billExecuteDate;
    }

    public String getBillStatus() {
        return billStatus;
    }

    public String getCategoryCode() {
        return categoryCode;
    }

    public long getCategoryID() {
        return categoryID;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public int getDemandType() {
        return demandType;
    }

    public String getDetailRemark() {
        return detailRemark;
    }

    public String getGoodsCode() {
        return goodsCode;
    }

    public String getGoodsDesc() {
        return goodsDesc;
    }

    public long getGoodsID() {
        return goodsID;
    }

    /**
     * This getter and the setter at 420 are both ignored, so the image path appears in neither
     * serialized nor parsed JSON.
     */
    @JsonIgnore
    public String getGoodsImgPath() {
        return goodsImgPath;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public double getGoodsNum() {
        return goodsNum;
    }

    public double getInspectionPrice() {
        return inspectionPrice;
    }

    public int getIsBatch() {
        return isBatch;
    }

    public int getIsNecessary() {
        return isNecessary;
    }

    public int getIsShelfLife() {
        return isShelfLife;
    }

    public String getOrderUnit() {
        return orderUnit;
    }

    public double getOrderedMultiple() {
        return orderedMultiple;
    }

    public double getSingleMaxOrdered() {
        return singleMaxOrdered;
    }

    public double getSingleMinOrdered() {
        return singleMinOrdered;
    }

    public String getStandardUnit() {
        return standardUnit;
    }

    public double getTaxAmount() {
        return taxAmount;
    }

    public double getTaxPrice() {
        return taxPrice;
    }

    public String getTemplateID() {
        return templateID;
    }

    public String getTemplateName() {
        return templateName;
    }

    public double getTransNum() {
        return transNum;
    }

    public double getUnitper() {
        return unitper;
    }

    public boolean isEdit() {
        return isEdit;
    }

    public boolean isEnable() {
        return isEnable;
    }

    public void setAdjustmentAmount(double adjustmentAmount) {
        this.adjustmentAmount = adjustmentAmount;
    }

    public void setAdjustmentPrice(double adjustmentPrice) {
        this.adjustmentPrice = adjustmentPrice;
    }

    public void setAssistUnit(String assistUnit) {
        this.assistUnit = assistUnit;
    }

    public void setAuditLevel(String auditLevel) {
        this.auditLevel = auditLevel;
    }

    public void setBillDetailIDs(String billDetailIDs) {
        this.billDetailIDs = billDetailIDs;
    }

    public void setBillExecuteDate(String billExecuteDate) {
        this.billExecuteDate = billExecuteDate;
    }

    public void setBillStatus(String billStatus) {
        this.billStatus = billStatus;
    }

    public void setCategoryCode(String categoryCode) {
        this.categoryCode = categoryCode;
    }

    public void setCategoryID(long categoryID) {
        this.categoryID = categoryID;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public void setDemandType(int demandType) {
        this.demandType = demandType;
    }

    public void setDetailRemark(String detailRemark) {
        this.detailRemark = detailRemark;
    }

    public void setEdit(boolean edit) {
        isEdit = edit;
    }

    public void setEnable(boolean enable) {
        isEnable = enable;
    }

    public void setGoodsCode(String goodsCode) {
        this.goodsCode = goodsCode;
    }

    public void setGoodsDesc(String goodsDesc) {
        this.goodsDesc = goodsDesc;
    }

    public void setGoodsID(long goodsID) {
        this.goodsID = goodsID;
    }

    @JsonIgnore
    public void setGoodsImgPath(String goodsImgPath) {
        this.goodsImgPath = goodsImgPath;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public void setGoodsNum(double goodsNum) {
        this.goodsNum = goodsNum;
    }

    public void setInspectionPrice(double inspectionPrice) {
        this.inspectionPrice = inspectionPrice;
    }

    public void setIsBatch(int isBatch) {
        this.isBatch = isBatch;
    }

    public void setIsNecessary(int isNecessary) {
        this.isNecessary = isNecessary;
    }

    public void setIsShelfLife(int isShelfLife) {
        this.isShelfLife = isShelfLife;
    }

    public void setOrderUnit(String orderUnit) {
        this.orderUnit = orderUnit;
    }

    public void setOrderedMultiple(double orderedMultiple) {
        this.orderedMultiple = orderedMultiple;
    }

    public void setSingleMaxOrdered(double singleMaxOrdered) {
        this.singleMaxOrdered = singleMaxOrdered;
    }

    public void setSingleMinOrdered(double singleMinOrdered) {
        this.singleMinOrdered = singleMinOrdered;
    }

    public void setStandardUnit(String standardUnit) {
        this.standardUnit = standardUnit;
    }

    public void setTaxAmount(double taxAmount) {
        this.taxAmount = taxAmount;
    }

    public void setTaxPrice(double taxPrice) {
        this.taxPrice = taxPrice;
    }

    public void setTemplateID(String templateID) {
        this.templateID = templateID;
    }

    public void setTemplateName(String templateName) {
        this.templateName = templateName;
    }

    public void setTransNum(double transNum) {
        this.transNum = transNum;
    }

    public void setUnitper(double unitper) {
        this.unitper = unitper;
    }

    @Override
    public String toString() {
        // Lists every field through its getter, including those Jackson ignores.
        return "BillDetail(goodsImgPath=" + this.getGoodsImgPath() + ", auditLevel=" + this.getAuditLevel() + ", categoryID=" + this.getCategoryID() + ", categoryName=" + this.getCategoryName() + ", categoryCode=" + this.getCategoryCode() + ", goodsID=" + this.getGoodsID() + ", goodsName=" + this.getGoodsName() + ", goodsCode=" + this.getGoodsCode() + ", goodsDesc=" + this.getGoodsDesc() + ", goodsNum=" + this.getGoodsNum() + ", transNum=" + this.getTransNum() + ", orderedMultiple=" + this.getOrderedMultiple() + ", singleMaxOrdered=" + this.getSingleMaxOrdered() + ", singleMinOrdered=" + this.getSingleMinOrdered() + ", standardUnit=" + this.getStandardUnit() + ", orderUnit=" + this.getOrderUnit() + ", assistUnit=" + this.getAssistUnit() + ", unitper=" + this.getUnitper() + ", taxPrice=" + this.getTaxPrice() + ", taxAmount=" + this.getTaxAmount() + ", isNecessary=" + this.getIsNecessary() + ", billExecuteDate=" + this.getBillExecuteDate() + ", detailRemark=" + this.getDetailRemark() + ", templateName=" + this.getTemplateName() + ", templateID=" + this.getTemplateID() + ", isBatch=" + this.getIsBatch() + ", isShelfLife=" + this.getIsShelfLife() + ", isEnable=" + this.isEnable() + ", isEdit=" + this.isEdit() + ", billStatus=" + this.getBillStatus() + ", inspectionPrice=" + this.getInspectionPrice() + ", adjustmentPrice=" + this.getAdjustmentPrice() + ", adjustmentAmount=" + this.getAdjustmentAmount() + ", billDetailIDs=" + this.getBillDetailIDs() + ", demandType=" + this.getDemandType() + ")";
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(goodsImgPath);
        dest.writeString(auditLevel);
        dest.writeLong(categoryID);
        dest.writeString(categoryName);
        dest.writeString(categoryCode);
        dest.writeLong(goodsID);
        dest.writeString(goodsName);
        dest.writeString(goodsCode);
        dest.writeString(goodsDesc);
        dest.writeDouble(goodsNum);
        dest.writeDouble(transNum);
        dest.writeDouble(orderedMultiple);
        dest.writeDouble(singleMaxOrdered);
        dest.writeDouble(singleMinOrdered);
        dest.writeString(standardUnit);
        dest.writeString(orderUnit);
        dest.writeString(assistUnit);
        dest.writeDouble(unitper);
        dest.writeDouble(taxPrice);
        dest.writeDouble(taxAmount);
        dest.writeInt(isNecessary);
        dest.writeString(billExecuteDate);
        dest.writeString(detailRemark);
        dest.writeString(templateName);
        dest.writeString(templateID);
        dest.writeInt(isBatch);
        dest.writeInt(isShelfLife);
        // Booleans go out as one byte, 1 or 0, because the reads at 91 and 92 expect a byte.
        dest.writeByte((byte) (isEnable ? 1 : 0));
        dest.writeByte((byte) (isEdit ? 1 : 0));
        dest.writeString(billStatus);
        dest.writeDouble(inspectionPrice);
        dest.writeDouble(adjustmentPrice);
        dest.writeDouble(adjustmentAmount);
        dest.writeString(billDetailIDs);
        dest.writeInt(demandType);
    }

}

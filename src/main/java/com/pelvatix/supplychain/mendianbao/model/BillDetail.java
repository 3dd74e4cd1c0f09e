/*
 * Holds one line of an order bill: the goods and its category, units, ordered quantity and its
 * limits, prices, the template it came from, status fields, and two UI flags. The three
 * createBillDetail factories each start from a default instance and copy a different subset of
 * fields from an image-template entry, a goods record or another line. The first two of them put
 * the day after the current date in place of an empty or "0" arrival date. Instances are written
 * to and read back from an Android Parcel in one fixed field order, and Jackson annotations keep
 * the image path and the two UI flags out of JSON. Equality and hashing depend only on goodsID.
 */
package com.pelvatix.supplychain.mendianbao.model;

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

/**
 * Jackson reads and writes this type through its getters and setters, and Android Parcelable
 * carries it between components.
 */
public class BillDetail implements Parcelable{
    /**
     * Numeric quantities start at zero, so a line built by a factory or by Jackson keeps zero for
     * any field the source does not supply.
     */
    double goodsNum = 0.0D;
    double transNum = 0.0D;
    double orderedMultiple = 0.0D;
    double singleMaxOrdered = 0.0D;
    double singleMinOrdered = 0.0D;
    /**
     * Units-per value starts at 1, not 0, so a line whose source gives no conversion factor still
     * converts one-to-one.
     */
    double unitper = 1.0D;
    double taxPrice = 0.0D;
    double taxAmount = 0.0D;
    long categoryID;
    String categoryName;
    String categoryCode;
    long goodsID;
    String goodsName;
    String goodsCode;
    String goodsDesc;
    String standardUnit;
    String orderUnit;
    String orderBarcode;
    String assistUnit;
    /**
     * Fixes the JSON key as isNecessary for the int field. The setter carries the same annotation,
     * so reading and writing use the same name.
     */
    @JsonProperty("isNecessary")
    int isNecessary;
    String billExecuteDate;
    String detailRemark;
    String templateName;
    String templateID;
    String sourceTemplateID;
    String sourceTemplate;
    String sourceTemplateType;
    @JsonProperty("isBatch")
    int isBatch;
    @JsonProperty("isShelfLife")
    int isShelfLife;
    String billStatus;
    double inspectionPrice;
    double adjustmentPrice;
    double adjustmentAmount;
    String billDetailIDs;
    String reason;
    private int demandType;
    private String agentRules;
    private String houseID;
    private String stockBalanceNum;
    /**
     * Excluded from JSON here and on its getter and setter. It still travels in the Parcel, so the
     * path survives passing between screens.
     */
    @JsonIgnore
    private String goodsImgPath;
    private String auditLevel;
    private boolean existRules;

    /**
     * UI-only flags that start true. They are ignored by Jackson but written to the Parcel, so
     * they last across screen hand-offs but never reach the server.
     */
    @JsonIgnore
    boolean isEnable = true;
    @JsonIgnore
    boolean isEdit = true;

    /**
     * Builds a line from an image-template entry. It does not set orderedMultiple, isShelfLife or
     * sourceTemplateType, so those keep their defaults (0, 0 and null).
     */
    public static BillDetail createBillDetail(ImgTemplateDetailRes template) {
        BillDetail detail = new BillDetail();
        detail.setCategoryID(template.getCategoryID());
        detail.setCategoryCode(template.getCategoryCode());
        detail.setCategoryName(template.getCategoryName());
        detail.setGoodsName(template.getGoodsName());
        detail.setOrderUnit(template.getOrderUnit());
        detail.setOrderBarcode(template.getOrderBarcode());
        detail.setGoodsNum(template.getGoodsNum());
        detail.setGoodsImgPath(template.getGoodsImgPath());
        detail.setStandardUnit(template.getStandardUnit());
        detail.setGoodsID(template.getGoodsID());
        detail.setGoodsCode(template.getGoodsCode());
        detail.setGoodsDesc(template.getGoodsDesc());
        detail.setUnitper(template.getUnitper());
        detail.setIsBatch(template.getIsBatch());
        detail.setSingleMaxOrdered(template.getSingleMaxOrdered());
        detail.setSingleMinOrdered(template.getSingleMinOrdered());
        detail.setTemplateName(template.getTemplateName());
        detail.setTemplateID(template.getTemplateID());
        // The source template name and ID are taken from the entry's own template name and ID, so
        // the new line records that template as its source.
        detail.setSourceTemplate(template.getTemplateName());
        detail.setSourceTemplateID(template.getTemplateID());
        detail.setDetailRemark(template.getDetailRemark());
        String arrivalDate = template.getArrivalDate();
        // An empty or "0" arrival date falls back to tomorrow. For example, a template with
        // arrivalDate "0" gives a line whose execute date is the current date plus one day,
        // formatted by CalendarUtils.formatDate.
        if (TextUtils.isEmpty(arrivalDate) || "0".equals(arrivalDate)) {
            arrivalDate = CalendarUtils.formatDate(CalendarUtils.addDays(new Date(), 1));
        }
        detail.setBillExecuteDate(arrivalDate);
        return detail;
    }

    /**
     * Builds a line from a goods record. Unlike the image-template factory, it also copies
     * orderedMultiple, sourceTemplateType and isShelfLife.
     */
    public static BillDetail createBillDetail(Goods template) {
        BillDetail detail = new BillDetail();
        detail.setCategoryID(template.getCategoryID());
        detail.setCategoryCode(template.getCategoryCode());
        detail.setCategoryName(template.getCategoryName());
        detail.setGoodsName(template.getGoodsName());
        detail.setGoodsImgPath(template.getGoodsImgPath());
        detail.setOrderUnit(template.getOrderUnit());
        detail.setOrderBarcode(template.getOrderBarcode());
        detail.setStandardUnit(template.getStandardUnit());
        detail.setGoodsID(template.getGoodsID());
        detail.setGoodsCode(template.getGoodsCode());
        detail.setGoodsDesc(template.getGoodsDesc());
        // The goods record's order-unit factor becomes unitper here, not a plain unitper value.
        detail.setUnitper(template.getOrderUnitper());
        // isBatch arrives as a string. Empty gives 0, and "1" gives 1. A non-numeric string makes
        // Integer.parseInt throw NumberFormatException, which ends the whole factory call.
        detail.setIsBatch(TextUtils.isEmpty(template.getIsBatch()) ? 0 : Integer.parseInt(template.getIsBatch()));
        //设置要货时间
        String arrivalDate = template.getArrivalDate();
        if (TextUtils.isEmpty(arrivalDate) || "0".equals(arrivalDate)) {
            arrivalDate = CalendarUtils.formatDate(CalendarUtils.addDays(new Date(), 1));
        }
        detail.setBillExecuteDate(arrivalDate);

        detail.setOrderedMultiple(template.getOrderedMultiple());
        detail.setSingleMaxOrdered(template.getSingleMaxOrdered());
        detail.setSingleMinOrdered(template.getSingleMinOrdered());
        detail.setTemplateName(template.getTemplateName());
        detail.setTemplateID(template.getTemplateID());
        detail.setSourceTemplateID(template.getTemplateID());
        detail.setSourceTemplate(template.getTemplateName());
        detail.setSourceTemplateType(template.getSourceTemplateType());
        // The goods record's remark field fills detailRemark.
        detail.setDetailRemark(template.getRemark());
        // isShelfLife also arrives as a string and is converted through
        // CommonUitls.parseIntOrZero.
        detail.setIsShelfLife(CommonUitls.parseIntOrZero(template.getIsShelfLife()));
        detail.setGoodsNum(template.getGoodsNum());

        return detail;
    }

    /**
     * Copies one line into a new line. Prices, status, reason, transNum, assist unit, audit and
     * rule fields are not copied, so they stay at their defaults. isEnable and isEdit start true
     * again whatever the source held.
     */
    public static BillDetail createBillDetail(BillDetail template) {
        BillDetail detail = new BillDetail();
        detail.setCategoryID(template.getCategoryID());
        detail.setCategoryCode(template.getCategoryCode());
        detail.setCategoryName(template.getCategoryName());
        detail.setGoodsName(template.getGoodsName());
        detail.setGoodsImgPath(template.getGoodsImgPath());
        detail.setOrderUnit(template.getOrderUnit());
        detail.setOrderBarcode(template.getOrderBarcode());
        detail.setStandardUnit(template.getStandardUnit());
        detail.setGoodsID(template.getGoodsID());
        detail.setGoodsCode(template.getGoodsCode());
        detail.setGoodsDesc(template.getGoodsDesc());
        detail.setUnitper(template.getUnitper());
        detail.setIsBatch(template.getIsBatch());
        // The execute date is copied as-is with no tomorrow fallback, so an empty date on the
        // source stays empty here.
        detail.setBillExecuteDate(template.getBillExecuteDate());
        detail.setOrderedMultiple(template.getOrderedMultiple());
        detail.setSingleMaxOrdered(template.getSingleMaxOrdered());
        detail.setSingleMinOrdered(template.getSingleMinOrdered());
        detail.setTemplateName(template.getTemplateName());
        detail.setTemplateID(template.getTemplateID());
        // The copy records the source line's current templateName and templateID as its source,
        // not the source line's own sourceTemplate values.
        detail.setSourceTemplate(template.getTemplateName());
        detail.setSourceTemplateID(template.getTemplateID());
        detail.setDetailRemark(template.getDetailRemark());
        detail.setIsShelfLife(template.getIsShelfLife());
        detail.setGoodsNum(template.getGoodsNum());
        return detail;
    }

    /**
     * Casts the argument to BillDetail and compares through equalsBillDetail, so callers are
     * expected to pass BillDetail instances.
     */
    @Override
    public boolean equals(Object obj) {
        return equalsBillDetail((BillDetail) obj);
    }

    /**
     * The hash is the String hash of "BillDetail" followed by goodsID. For example, goodsID 42
     * hashes the string "BillDetail42", so lines for the same goods land in the same HashSet or
     * HashMap slot whatever their quantities or dates.
     */
    @Override
    public int hashCode() {
        return ("BillDetail" + goodsID).hashCode();
    }

    /**
     * A line equals itself at once. Otherwise two lines count as equal when the goodsID-based
     * hashes match, so two lines for the same goods with different quantities are equal, and a Set
     * keeps only one of them.
     */
    public boolean equalsBillDetail(BillDetail billDetail) {
        if (this == billDetail) {
            return true;
        } else {
            return this.hashCode() == billDetail.hashCode();
        }
    }

    /**
     * Built from the getters, so a getter that is changed to compute its value also changes this
     * log text.
     */
    @Override
    public String toString() {
        return "BillDetail(goodsImgPath=" + this.getGoodsImgPath() + ", auditLevel=" + this.getAuditLevel() + ", categoryID=" + this.getCategoryID() + ", categoryName=" + this.getCategoryName() + ", categoryCode=" + this.getCategoryCode() + ", goodsID=" + this.getGoodsID() + ", goodsName=" + this.getGoodsName() + ", goodsCode=" + this.getGoodsCode() + ", goodsDesc=" + this.getGoodsDesc() + ", goodsNum=" + this.getGoodsNum() + ", transNum=" + this.getTransNum() + ", orderedMultiple=" + this.getOrderedMultiple() + ", singleMaxOrdered=" + this.getSingleMaxOrdered() + ", singleMinOrdered=" + this.getSingleMinOrdered() + ", standardUnit=" + this.getStandardUnit() + ", orderUnit=" + this.getOrderUnit() + ", orderBarcode=" + this.getOrderBarcode() + ", assistUnit=" + this.getAssistUnit() + ", unitper=" + this.getUnitper() + ", taxPrice=" + this.getTaxPrice() + ", taxAmount=" + this.getTaxAmount() + ", isNecessary=" + this.getIsNecessary() + ", billExecuteDate=" + this.getBillExecuteDate() + ", detailRemark=" + this.getDetailRemark() + ", templateName=" + this.getTemplateName() + ", templateID=" + this.getTemplateID() + ", sourceTemplateID=" + this.getSourceTemplateID() + ", sourceTemplate=" + this.getSourceTemplate() + ", sourceTemplateType=" + this.getSourceTemplateType() + ", isBatch=" + this.getIsBatch() + ", isShelfLife=" + this.getIsShelfLife() + ", isEnable=" + this.isEnable() + ", isEdit=" + this.isEdit() + ", billStatus=" + this.getBillStatus() + ", inspectionPrice=" + this.getInspectionPrice() + ", adjustmentPrice=" + this.getAdjustmentPrice() + ", adjustmentAmount=" + this.getAdjustmentAmount() + ", billDetailIDs=" + this.getBillDetailIDs() + ", reason=" + this.getReason() + ", demandType=" + this.getDemandType() + ", agentRules=" + this.getAgentRules() + ", houseID=" + this.getHouseID() + ", existRules=" + this.isExistRules() + ", stockBalanceNum=" + this.getStockBalanceNum() + ")";
    }

    public long getCategoryID() {
        return categoryID;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public long getGoodsID() {
        return goodsID;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public String getGoodsDesc() {
        return goodsDesc;
    }

    public double getGoodsNum() {
        return goodsNum;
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

    public String getOrderUnit() {
        return orderUnit;
    }

    public String getOrderBarcode() {
        return orderBarcode;
    }

    public double getUnitper() {
        return unitper;
    }

    public double getTaxPrice() {
        return taxPrice;
    }

    public double getTaxAmount() {
        return taxAmount;
    }

    public int getIsNecessary() {
        return isNecessary;
    }

    public String getBillExecuteDate() {
        return billExecuteDate;
    }

    public String getDetailRemark() {
        return detailRemark;
    }

    public String getTemplateName() {
        return templateName;
    }

    public String getTemplateID() {
        return templateID;
    }

    public int getIsBatch() {
        return isBatch;
    }

    public boolean isEnable() {
        return isEnable;
    }

    /**
     * Kept out of JSON, matching the field annotation, so a client-side enable toggle is never
     * sent.
     */
    @JsonIgnore
    public void setEnable(boolean enable) {
        isEnable = enable;
    }

    public int getIsShelfLife() {
        return isShelfLife;
    }

    public boolean isEdit() {
        return isEdit;
    }

    public String getSourceTemplateID() {
        return sourceTemplateID;
    }

    public String getSourceTemplate() {
        return sourceTemplate;
    }

    /**
     * Together with the field and setter annotations, this keeps goodsImgPath out of both
     * serialized and parsed JSON.
     */
    @JsonIgnore
    public String getGoodsImgPath() {
        return goodsImgPath;
    }

    public double getTransNum() {
        return transNum;
    }

    public String getSourceTemplateType() {
        return sourceTemplateType;
    }

    public String getAssistUnit() {
        return assistUnit;
    }

    public double getInspectionPrice() {
        return inspectionPrice;
    }

    public double getAdjustmentPrice() {
        return adjustmentPrice;
    }

    public double getAdjustmentAmount() {
        return adjustmentAmount;
    }

    public String getBillDetailIDs() {
        return billDetailIDs;
    }

    public String getReason() {
        return reason;
    }

    public int getDemandType() {
        return demandType;
    }

    public String getAgentRules() {
        return agentRules;
    }

    public String getHouseID() {
        return houseID;
    }

    public String getStockBalanceNum() {
        return stockBalanceNum;
    }

    public String getAuditLevel() {
        return auditLevel;
    }

    public String getBillStatus() {
        return billStatus;
    }

    public String getGoodsCode() {
        return goodsCode;
    }

    public String getCategoryCode() {
        return categoryCode;
    }

    public boolean isExistRules() {
        return existRules;
    }

    public void setCategoryID(long categoryID) {
        this.categoryID = categoryID;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public void setGoodsID(long goodsID) {
        this.goodsID = goodsID;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public void setGoodsDesc(String goodsDesc) {
        this.goodsDesc = goodsDesc;
    }

    public void setGoodsNum(double goodsNum) {
        this.goodsNum = goodsNum;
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

    public void setOrderUnit(String orderUnit) {
        this.orderUnit = orderUnit;
    }

    public void setOrderBarcode(String orderBarcode) {
        this.orderBarcode = orderBarcode;
    }

    public void setUnitper(double unitper) {
        this.unitper = unitper;
    }

    public void setTaxPrice(double taxPrice) {
        this.taxPrice = taxPrice;
    }

    public void setTaxAmount(double taxAmount) {
        this.taxAmount = taxAmount;
    }

    /**
     * Matches the field's JSON name, so a payload key isNecessary is bound through this setter.
     */
    @JsonProperty("isNecessary")
    public void setIsNecessary(int isNecessary) {
        this.isNecessary = isNecessary;
    }

    public void setBillExecuteDate(String billExecuteDate) {
        this.billExecuteDate = billExecuteDate;
    }

    public void setDetailRemark(String detailRemark) {
        this.detailRemark = detailRemark;
    }

    public void setTemplateName(String templateName) {
        this.templateName = templateName;
    }

    public void setTemplateID(String templateID) {
        this.templateID = templateID;
    }

    /**
     * Keeps the JSON key isBatch for reading, consistent with the field annotation.
     */
    @JsonProperty("isBatch")
    public void setIsBatch(int isBatch) {
        this.isBatch = isBatch;
    }

    @JsonProperty("isShelfLife")
    public void setIsShelfLife(int isShelfLife) {
        this.isShelfLife = isShelfLife;
    }

    /**
     * Like setEnable, an edit toggle made on screen stays on the client.
     */
    @JsonIgnore
    public void setEdit(boolean edit) {
        isEdit = edit;
    }

    public void setSourceTemplateID(String sourceTemplateID) {
        this.sourceTemplateID = sourceTemplateID;
    }

    public void setSourceTemplate(String sourceTemplate) {
        this.sourceTemplate = sourceTemplate;
    }

    /**
     * Lets the factories and callers set the path in code while Jackson leaves it alone.
     */
    @JsonIgnore
    public void setGoodsImgPath(String goodsImgPath) {
        this.goodsImgPath = goodsImgPath;
    }

    public void setTransNum(double transNum) {
        this.transNum = transNum;
    }

    public void setSourceTemplateType(String sourceTemplateType) {
        this.sourceTemplateType = sourceTemplateType;
    }

    public void setAssistUnit(String assistUnit) {
        this.assistUnit = assistUnit;
    }

    public void setInspectionPrice(double inspectionPrice) {
        this.inspectionPrice = inspectionPrice;
    }

    public void setAdjustmentPrice(double adjustmentPrice) {
        this.adjustmentPrice = adjustmentPrice;
    }

    public void setAdjustmentAmount(double adjustmentAmount) {
        this.adjustmentAmount = adjustmentAmount;
    }

    public void setBillDetailIDs(String billDetailIDs) {
        this.billDetailIDs = billDetailIDs;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public void setDemandType(int demandType) {
        this.demandType = demandType;
    }

    public void setAgentRules(String agentRules) {
        this.agentRules = agentRules;
    }

    public void setHouseID(String houseID) {
        this.houseID = houseID;
    }

    public void setExistRules(boolean existRules) {
        this.existRules = existRules;
    }

    public void setStockBalanceNum(String stockBalanceNum) {
        this.stockBalanceNum = stockBalanceNum;
    }

    public void setAuditLevel(String auditLevel) {
        this.auditLevel = auditLevel;
    }

    public void setBillStatus(String billStatus) {
        this.billStatus = billStatus;
    }

    public void setGoodsCode(String goodsCode) {
        this.goodsCode = goodsCode;
    }

    public void setCategoryCode(String categoryCode) {
        this.categoryCode = categoryCode;
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them. Adding, removing or reordering
     * a field on only one side shifts every later read and gives wrong values or a read failure.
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
        reason = in.readString();
        goodsDesc = in.readString();
        goodsNum = in.readDouble();
        transNum = in.readDouble();
        orderedMultiple = in.readDouble();
        singleMaxOrdered = in.readDouble();
        singleMinOrdered = in.readDouble();
        standardUnit = in.readString();
        orderUnit = in.readString();
        orderBarcode = in.readString();
        assistUnit = in.readString();
        unitper = in.readDouble();
        taxPrice = in.readDouble();
        taxAmount = in.readDouble();
        isNecessary = in.readInt();
        billExecuteDate = in.readString();
        detailRemark = in.readString();
        templateName = in.readString();
        templateID = in.readString();
        sourceTemplateID = in.readString();
        sourceTemplate = in.readString();
        sourceTemplateType = in.readString();
        agentRules = in.readString();
        houseID = in.readString();
        isBatch = in.readInt();
        isShelfLife = in.readInt();
        // Booleans travel as one byte each, with 1 for true. Any non-zero byte reads back as true.
        isEnable = in.readByte() != 0;
        existRules = in.readByte() != 0;
        isEdit = in.readByte() != 0;
        billStatus = in.readString();
        inspectionPrice = in.readDouble();
        adjustmentPrice = in.readDouble();
        adjustmentAmount = in.readDouble();
        billDetailIDs = in.readString();
        demandType = in.readInt();
        stockBalanceNum = in.readString();
    }

    /**
     * Writes every field of the class, including the JSON-ignored image path and UI flags, in the
     * order the Parcel constructor reads them back.
     */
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
        // reason sits between goodsCode and goodsDesc in the Parcel order, not where it is
        // declared, and both sides must keep that position.
        dest.writeString(reason);
        dest.writeString(goodsDesc);
        dest.writeDouble(goodsNum);
        dest.writeDouble(transNum);
        dest.writeDouble(orderedMultiple);
        dest.writeDouble(singleMaxOrdered);
        dest.writeDouble(singleMinOrdered);
        dest.writeString(standardUnit);
        dest.writeString(orderUnit);
        dest.writeString(orderBarcode);
        dest.writeString(assistUnit);
        dest.writeDouble(unitper);
        dest.writeDouble(taxPrice);
        dest.writeDouble(taxAmount);
        dest.writeInt(isNecessary);
        dest.writeString(billExecuteDate);
        dest.writeString(detailRemark);
        dest.writeString(templateName);
        dest.writeString(templateID);
        dest.writeString(sourceTemplateID);
        dest.writeString(sourceTemplate);
        dest.writeString(sourceTemplateType);
        dest.writeString(agentRules);
        dest.writeString(houseID);
        dest.writeInt(isBatch);
        dest.writeInt(isShelfLife);
        dest.writeByte((byte) (isEnable ? 1 : 0));
        dest.writeByte((byte) (existRules ? 1 : 0));
        dest.writeByte((byte) (isEdit ? 1 : 0));
        dest.writeString(billStatus);
        dest.writeDouble(inspectionPrice);
        dest.writeDouble(adjustmentPrice);
        dest.writeDouble(adjustmentAmount);
        dest.writeString(billDetailIDs);
        dest.writeInt(demandType);
        dest.writeString(stockBalanceNum);
    }

    /**
     * Returns 0 because no file descriptors are written into the Parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * No-argument constructor used by the factories and by JSON mapping. Only the field
     * initializers set values, such as unitper 1 and the two flags true.
     */
    public BillDetail() {

    }

    /**
     * Android finds this static field by name to rebuild BillDetail objects and arrays from a
     * Parcel. It must stay public, static and named CREATOR.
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
}

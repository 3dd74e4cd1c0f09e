/*
 * Holds one detail row of a distribution bill as a flat bean that Jackson fills from JSON and that
 * Android can pass between components as a Parcelable. Data comes in through the no-argument
 * constructor plus setters, which is how Jackson builds it, or through the Parcel constructor
 * reached via CREATOR. It goes out through the getters, writeToParcel and toString. writeToParcel
 * and the Parcel constructor share one fixed field order, so they must always be edited together.
 * No method derives one field from another, and the boolean checked is kept out of JSON but still
 * travels through the Parcel.
 */
package com.pelvatix.supplychain.mendianbao.model.distribution;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * The Parcel layout is built only from the fields declared here, written one by one, because the
 * class has no superclass state to marshal. The same fields also form the JSON shape that Jackson
 * binds through the bean getters and setters.
 */
public class BillBoardDetail implements Parcelable {

    /**
     * Android finds this public static field by name when it unparcels a BillBoardDetail, for
     * example from an Intent extra or a Bundle. If it were removed, renamed or made non-static,
     * reading the object back would fail at runtime with a BadParcelableException, so it must stay
     * public static final and typed to this class.
     */
    public static final Creator<BillBoardDetail> CREATOR = new Creator<BillBoardDetail>() {
        @Override
        public BillBoardDetail createFromParcel(Parcel in) {
            // Hands the Parcel to the protected constructor, which reads from the Parcel's current
            // position onward. The Parcel must have been produced by writeToParcel of this same
            // field layout, or values land in the wrong fields.
            return new BillBoardDetail(in);
        }

        @Override
        public BillBoardDetail[] newArray(int size) {
            // Returns an array of nulls of the requested size and builds no objects; the framework
            // fills the slots itself when it reads a typed array. A size of 0 gives an empty
            // array.
            return new BillBoardDetail[size];
        }
    };

    /**
     * orderToPurchase : String
     * deliveryMobile : String
     * auditBy : String
     * allotName : String
     * demandType : String
     * rateValue : String
     * isCreateBill : String
     * billExecuteDate : String
     * relatedBillNo : String
     * auxiliaryNumStr : String
     * stockNum : double
     * action : String
     * goodsMnemonicCode : String
     * billNo : String
     * goodsName : String
     * deliveryNumStr : String
     * goodsDesc : String
     * supplierID : long
     * auxiliaryNum : double
     * isNecessary : String
     * isPrinted : String
     * detailRemark : String
     * purchaseUnit : String
     * supplierLinkMan : String
     * auditTime : String
     * inspectionPrice : String
     * shopIDs : String
     * goodsSubNum : double
     * preTaxSupplierPrice : String
     * auditStep : String
     * extfield2 : String
     * deliveryName : String
     * subjectCode : String
     * extfield1 : String
     * agentRules : int
     * purchaseAllotID : long
     * sourceTemplate : String
     * actionTime : String
     * totalPrice : String
     * pretaxAmount : String
     * deliveryAmount : String
     * assistUnitper : String
     * isBatch : String
     * allotID : long
     * demandName : String
     * houseName : String
     * inspectionAuxiliaryNumStr : String
     * billID : long
     * billStatus : String
     * inspectionAuxiliaryNum : double
     * orderUnit : String
     * inspectionAmountStr : String
     * deliveryAmountStr : String
     * assistUnit : String
     * inspectionNumStr : String
     * adjustmentPurchaseNumStr : String
     * billAddSubStatus : String
     * actionBy : String
     * pretaxPrice : String
     * deliveryPrice : String
     * isShelfLife : String
     * categoryCode : String
     * adjustmentPrice : double
     * adjustmentNum : double
     * distributionID : long
     * inspectionAmount : String
     * deliveryNum : double
     * createTime : String
     * distributionName : String
     * goodsCategoryName : String
     * goodsCode : String
     * taxDifferance : String
     * inspectionPriceStr : String
     * source : String
     * deliveryPriceStr : String
     * deliveryAuditBy : String
     * auxiliaryUnit : String
     * inspectionMan : String
     * shopMallSupplierID : long
     * billRemark : String
     * billDetailID : long
     * billCreateBy : String
     * goodsAddNum : double
     * batchNumber : String
     * inspectionNum : double
     * originalBillNo : String
     * houseID : long
     * billCategory : String
     * goodsID : long
     * groupID : long
     * voucherDetailID : long
     * billDate : String
     * isChecked : String
     * adjustmentNumStr : String
     * adjustmentOrderNumStr : String
     * originalBillDetailNo : String
     * adjustmentPurchaseNum : double
     * billDetailStatus : String
     * taxAmount : String
     * adjustmentAmount : String
     * supplierIDs : String
     * priceEndDate : String
     * adjustmentPriceStr : String
     * singleMinOrdered : String
     * adjustmentAmountStr : String
     * categoryName : String
     * referPrice : int
     * adjustmentOrderNum : double
     * priceStartDate : String
     * billCreateTime : String
     * productionDate : String
     * billDetailIDs : String
     * deliveryAuditStatus : String
     * orgCode : String
     * deliveryAuditTime : String
     * goodsNum : double
     * categoryID : long
     * subjectName : String
     * supplierName : String
     * isImport : String
     * fifoID : long
     * goodsCategoryCode : String
     * transNum : double
     * billType : String
     * relatedVoucherDetailIDs : String
     * standardUnit : String
     * forceChange : String
     * rateID : long
     * demandID : long
     * goodsCategoryID : long
     * supplierLinkTel : String
     * unitper : String
     * taxPrice : String
     * extfield : String
     * checked : boolean
     */

    private String orderToPurchase;
    /**
     * Kept as plain text exactly as received. This class checks no format, so any text, an empty
     * string or null is accepted and later returned unchanged by the getter.
     */
    private String deliveryMobile;
    /**
     * Stored as text like the other audit and action fields. Nothing here links auditBy to
     * auditTime or auditStep; each is set and read on its own.
     */
    private String auditBy;
    private String allotName;
    private String demandType;
    /**
     * A String, while its companion rateID below is a long. Both are copied independently, so
     * setting one does not update or check the other.
     */
    private String rateValue;
    /**
     * The annotation binds the JSON key isCreateBill to this private field, and it is repeated on
     * the setter. The value stays a String rather than a boolean, so whatever text the server
     * sends is stored as is and tests on it must compare strings.
     */
    @JsonProperty("isCreateBill")
    private String isCreateBill;
    /**
     * Dates and times in this class are kept as text and never parsed here, so any format the
     * server sends is accepted. Comparing, sorting or formatting them is left to the code that
     * reads them.
     */
    private String billExecuteDate;
    private String relatedBillNo;
    /**
     * Text companion of auxiliaryNum. The two are separate fields and no setter copies one into
     * the other, so after setAuxiliaryNum(3.0) this string still holds its old value unless
     * setAuxiliaryNumStr is called as well.
     */
    private String auxiliaryNumStr;
    /**
     * A primitive double, so an instance whose value was never set reports 0.0, not null. A
     * missing value and a real zero therefore look the same to callers.
     */
    private double stockNum;
    private String action;
    private String goodsMnemonicCode;
    /**
     * Bill numbers are text, while billID is a numeric long; the class keeps both and never checks
     * that they describe the same bill.
     */
    private String billNo;
    private String goodsName;
    private String deliveryNumStr;
    private String goodsDesc;
    /**
     * A primitive long, so it reads 0 until something sets it; 0 cannot be told apart from an
     * unset supplier here. It is parcelled with writeLong and readLong.
     */
    private long supplierID;
    /**
     * The numeric side of the auxiliaryNum/auxiliaryNumStr pair. It is written as a double in the
     * Parcel, at the same position in the sequence where the constructor reads it back.
     */
    private double auxiliaryNum;
    /**
     * Same binding pattern as isCreateBill: the annotation fixes the JSON key isNecessary on both
     * the field and its setter, and the value is held as text.
     */
    @JsonProperty("isNecessary")
    private String isNecessary;
    @JsonProperty("isPrinted")
    private String isPrinted;
    /**
     * Line-level remark, separate from billRemark for the bill as a whole; each has its own
     * getter, setter and Parcel slot.
     */
    private String detailRemark;
    private String purchaseUnit;
    private String supplierLinkMan;
    private String auditTime;
    /**
     * Prices here are Strings, so any arithmetic must parse them first; this class does none.
     * inspectionPriceStr is a separate field and is not kept in step with this one.
     */
    private String inspectionPrice;
    /**
     * One String even though the name is plural. The class never splits or validates it, so any
     * list separator the data uses is left for readers to handle.
     */
    private String shopIDs;
    /**
     * Another primitive quantity, 0.0 by default. Like the other double fields it has no text twin
     * kept in step with it.
     */
    private double goodsSubNum;
    private String preTaxSupplierPrice;
    private String auditStep;
    /**
     * Generic extension slots extfield, extfield1 and extfield2 are stored as opaque text. The
     * class gives them no meaning and copies them unchanged through JSON, the Parcel and toString.
     */
    private String extfield2;
    private String deliveryName;
    private String subjectCode;
    private String extfield1;
    /**
     * An int, so it is parcelled with writeInt and readInt. Changing its type would mean switching
     * both calls at the same position, or every later field would be read out of alignment.
     */
    private int agentRules;
    /**
     * Long identifiers such as this one default to 0 when unset and are marshalled with writeLong
     * and readLong.
     */
    private long purchaseAllotID;
    private String sourceTemplate;
    private String actionTime;
    /**
     * Money totals are text. Adding two of them requires parsing them first, and the class keeps
     * no numeric copy of totalPrice.
     */
    private String totalPrice;
    private String pretaxAmount;
    private String deliveryAmount;
    private String assistUnitper;
    /**
     * Fixes the JSON key isBatch for the field and, through the setter's own annotation, for
     * deserialization. batchNumber further down is an independent field.
     */
    @JsonProperty("isBatch")
    private String isBatch;
    private long allotID;
    private String demandName;
    private String houseName;
    private String inspectionAuxiliaryNumStr;
    /**
     * Identifier of the parent bill, distinct from billDetailID, which names this row. Both are
     * primitive longs defaulting to 0.
     */
    private long billID;
    private String billStatus;
    /**
     * Numeric twin of inspectionAuxiliaryNumStr. As with the other pairs, setting one leaves the
     * other untouched.
     */
    private double inspectionAuxiliaryNum;
    private String orderUnit;
    private String inspectionAmountStr;
    private String deliveryAmountStr;
    private String assistUnit;
    private String inspectionNumStr;
    private String adjustmentPurchaseNumStr;
    private String billAddSubStatus;
    private String actionBy;
    private String pretaxPrice;
    private String deliveryPrice;
    /**
     * Another is-prefixed String pinned to its JSON key by the annotation here and on
     * setIsShelfLife. Its text is returned without conversion.
     */
    @JsonProperty("isShelfLife")
    private String isShelfLife;
    private String categoryCode;
    /**
     * adjustmentPrice and adjustmentNum are doubles, while adjustmentAmount further down is a
     * String. Mixed representations sit side by side, and nothing here computes an amount from a
     * price and a number.
     */
    private double adjustmentPrice;
    private double adjustmentNum;
    private long distributionID;
    private String inspectionAmount;
    /**
     * deliveryNum is a double, but deliveryPrice and deliveryAmount are Strings, and
     * deliveryNumStr, deliveryPriceStr and deliveryAmountStr are further text copies. Each is
     * stored and parcelled on its own.
     */
    private double deliveryNum;
    private String createTime;
    private String distributionName;
    private String goodsCategoryName;
    private String goodsCode;
    /**
     * Jackson derives the JSON key from the getter and setter names, which yield taxDifferance
     * exactly as spelled. Renaming the field together with its accessors would change the key that
     * is read and written.
     */
    private String taxDifferance;
    private String inspectionPriceStr;
    private String source;
    private String deliveryPriceStr;
    private String deliveryAuditBy;
    private String auxiliaryUnit;
    private String inspectionMan;
    private long shopMallSupplierID;
    private String billRemark;
    /**
     * Identifier of this detail row. Its plural String form billDetailIDs further down is a
     * separate field that the class neither builds nor parses.
     */
    private long billDetailID;
    private String billCreateBy;
    private double goodsAddNum;
    private String batchNumber;
    private double inspectionNum;
    private String originalBillNo;
    private long houseID;
    private String billCategory;
    private long goodsID;
    private long groupID;
    private long voucherDetailID;
    private String billDate;
    /**
     * Text flag that comes from JSON under the key isChecked. It is unrelated to the boolean
     * checked at the end of the field list, which has its own getter isChecked().
     */
    @JsonProperty("isChecked")
    private String isChecked;
    private String adjustmentNumStr;
    private String adjustmentOrderNumStr;
    private String originalBillDetailNo;
    /**
     * Numeric twin of adjustmentPurchaseNumStr. Like the other double fields, it defaults to 0.0.
     */
    private double adjustmentPurchaseNum;
    private String billDetailStatus;
    private String taxAmount;
    private String adjustmentAmount;
    private String supplierIDs;
    private String priceEndDate;
    private String adjustmentPriceStr;
    private String singleMinOrdered;
    private String adjustmentAmountStr;
    private String categoryName;
    /**
     * The second int field after agentRules. It shares agentRules' rule that writeInt and readInt
     * must stay paired at the same position.
     */
    private int referPrice;
    private double adjustmentOrderNum;
    private String priceStartDate;
    private String billCreateTime;
    private String productionDate;
    private String billDetailIDs;
    private String deliveryAuditStatus;
    private String orgCode;
    private String deliveryAuditTime;
    private double goodsNum;
    private long categoryID;
    private String subjectName;
    private String supplierName;
    /**
     * Unlike the other is-prefixed Strings it carries no JsonProperty. Its JSON key therefore
     * comes from the names getIsImport and setIsImport, which also give isImport.
     */
    private String isImport;
    /**
     * A long identifier, parcelled with writeLong like the other IDs and 0 when unset.
     */
    private long fifoID;
    private String goodsCategoryCode;
    /**
     * Quantity held as a primitive double with no text twin. It reads 0.0 if never set.
     */
    private double transNum;
    private String billType;
    private String relatedVoucherDetailIDs;
    private String standardUnit;
    private String forceChange;
    private long rateID;
    private long demandID;
    private long goodsCategoryID;
    private String supplierLinkTel;
    private String unitper;
    private String taxPrice;
    private String extfield;
    /**
     * Ignored by Jackson here and on setChecked, so it is neither read from nor written to JSON.
     * Without the ignore, the boolean getter isChecked() would expose it as a JSON property named
     * checked. It remains part of the Parcel, written as one byte.
     */
    @JsonIgnore
    private boolean checked;

    /**
     * Jackson needs this constructor to create an instance before calling setters. Afterwards
     * every String is null, every number is 0 and checked is false until set.
     */
    public BillBoardDetail() {
    }

    /**
     * Reads the fields in exactly the sequence writeToParcel wrote them. A Parcel carries no field
     * names, so each read takes the next value by type and position. If a read is added, removed
     * or moved here without the same change there, every later field receives bytes meant for
     * another, often without any exception.
     */
    protected BillBoardDetail(Parcel in) {
        // readString returns null when writeToParcel stored a null String, so null fields survive
        // the round trip as null.
        orderToPurchase = in.readString();
        deliveryMobile = in.readString();
        auditBy = in.readString();
        allotName = in.readString();
        demandType = in.readString();
        rateValue = in.readString();
        isCreateBill = in.readString();
        billExecuteDate = in.readString();
        relatedBillNo = in.readString();
        auxiliaryNumStr = in.readString();
        // This is the first non-String read. A double must be matched by writeDouble at the same
        // point in writeToParcel, not by writeString or writeLong.
        stockNum = in.readDouble();
        action = in.readString();
        goodsMnemonicCode = in.readString();
        billNo = in.readString();
        goodsName = in.readString();
        deliveryNumStr = in.readString();
        goodsDesc = in.readString();
        // Longs are read with readLong to mirror writeLong(supplierID); using readInt here would
        // leave the stream misaligned for everything after it.
        supplierID = in.readLong();
        auxiliaryNum = in.readDouble();
        isNecessary = in.readString();
        isPrinted = in.readString();
        detailRemark = in.readString();
        purchaseUnit = in.readString();
        supplierLinkMan = in.readString();
        auditTime = in.readString();
        inspectionPrice = in.readString();
        shopIDs = in.readString();
        goodsSubNum = in.readDouble();
        preTaxSupplierPrice = in.readString();
        auditStep = in.readString();
        extfield2 = in.readString();
        deliveryName = in.readString();
        subjectCode = in.readString();
        extfield1 = in.readString();
        // An int read matching writeInt(agentRules). Reading it with readLong would also consume
        // part of the next value.
        agentRules = in.readInt();
        purchaseAllotID = in.readLong();
        sourceTemplate = in.readString();
        actionTime = in.readString();
        totalPrice = in.readString();
        pretaxAmount = in.readString();
        deliveryAmount = in.readString();
        assistUnitper = in.readString();
        isBatch = in.readString();
        allotID = in.readLong();
        demandName = in.readString();
        houseName = in.readString();
        inspectionAuxiliaryNumStr = in.readString();
        billID = in.readLong();
        billStatus = in.readString();
        inspectionAuxiliaryNum = in.readDouble();
        orderUnit = in.readString();
        inspectionAmountStr = in.readString();
        deliveryAmountStr = in.readString();
        assistUnit = in.readString();
        inspectionNumStr = in.readString();
        adjustmentPurchaseNumStr = in.readString();
        billAddSubStatus = in.readString();
        actionBy = in.readString();
        pretaxPrice = in.readString();
        deliveryPrice = in.readString();
        isShelfLife = in.readString();
        categoryCode = in.readString();
        adjustmentPrice = in.readDouble();
        adjustmentNum = in.readDouble();
        distributionID = in.readLong();
        inspectionAmount = in.readString();
        deliveryNum = in.readDouble();
        createTime = in.readString();
        distributionName = in.readString();
        goodsCategoryName = in.readString();
        goodsCode = in.readString();
        taxDifferance = in.readString();
        inspectionPriceStr = in.readString();
        source = in.readString();
        deliveryPriceStr = in.readString();
        deliveryAuditBy = in.readString();
        auxiliaryUnit = in.readString();
        inspectionMan = in.readString();
        shopMallSupplierID = in.readLong();
        billRemark = in.readString();
        billDetailID = in.readLong();
        billCreateBy = in.readString();
        goodsAddNum = in.readDouble();
        batchNumber = in.readString();
        inspectionNum = in.readDouble();
        originalBillNo = in.readString();
        houseID = in.readLong();
        billCategory = in.readString();
        goodsID = in.readLong();
        groupID = in.readLong();
        voucherDetailID = in.readLong();
        billDate = in.readString();
        isChecked = in.readString();
        adjustmentNumStr = in.readString();
        adjustmentOrderNumStr = in.readString();
        originalBillDetailNo = in.readString();
        adjustmentPurchaseNum = in.readDouble();
        billDetailStatus = in.readString();
        taxAmount = in.readString();
        adjustmentAmount = in.readString();
        supplierIDs = in.readString();
        priceEndDate = in.readString();
        adjustmentPriceStr = in.readString();
        singleMinOrdered = in.readString();
        adjustmentAmountStr = in.readString();
        categoryName = in.readString();
        // The only other int read, paired with writeInt(referPrice) at the matching position near
        // the end of writeToParcel.
        referPrice = in.readInt();
        adjustmentOrderNum = in.readDouble();
        priceStartDate = in.readString();
        billCreateTime = in.readString();
        productionDate = in.readString();
        billDetailIDs = in.readString();
        deliveryAuditStatus = in.readString();
        orgCode = in.readString();
        deliveryAuditTime = in.readString();
        goodsNum = in.readDouble();
        categoryID = in.readLong();
        subjectName = in.readString();
        supplierName = in.readString();
        isImport = in.readString();
        fifoID = in.readLong();
        goodsCategoryCode = in.readString();
        transNum = in.readDouble();
        billType = in.readString();
        relatedVoucherDetailIDs = in.readString();
        standardUnit = in.readString();
        forceChange = in.readString();
        rateID = in.readLong();
        demandID = in.readLong();
        goodsCategoryID = in.readLong();
        supplierLinkTel = in.readString();
        unitper = in.readString();
        taxPrice = in.readString();
        extfield = in.readString();
        // The boolean travels as one byte. writeToParcel stores 1 for true and 0 for false, and
        // any non-zero byte reads back as true, so 1 becomes true and 0 becomes false. This must
        // remain the last read because it is the last write.
        checked = in.readByte() != 0;
    }

    public String getOrderToPurchase() {
        return orderToPurchase;
    }

    public void setOrderToPurchase(String orderToPurchase) {
        this.orderToPurchase = orderToPurchase;
    }

    public String getDeliveryMobile() {
        return deliveryMobile;
    }

    public void setDeliveryMobile(String deliveryMobile) {
        this.deliveryMobile = deliveryMobile;
    }

    public String getAuditBy() {
        return auditBy;
    }

    public void setAuditBy(String auditBy) {
        this.auditBy = auditBy;
    }

    public String getAllotName() {
        return allotName;
    }

    public void setAllotName(String allotName) {
        this.allotName = allotName;
    }

    public String getDemandType() {
        return demandType;
    }

    public void setDemandType(String demandType) {
        this.demandType = demandType;
    }

    public String getRateValue() {
        return rateValue;
    }

    public void setRateValue(String rateValue) {
        this.rateValue = rateValue;
    }

    /**
     * Returns the raw text, or null when the JSON had no such key or nothing was set.
     */
    public String getIsCreateBill() {
        return isCreateBill;
    }

    /**
     * The annotation on the setter keeps deserialization bound to the key isCreateBill through
     * this method.
     */
    @JsonProperty("isCreateBill")
    public void setIsCreateBill(String isCreateBill) {
        this.isCreateBill = isCreateBill;
    }

    public String getBillExecuteDate() {
        return billExecuteDate;
    }

    public void setBillExecuteDate(String billExecuteDate) {
        this.billExecuteDate = billExecuteDate;
    }

    public String getRelatedBillNo() {
        return relatedBillNo;
    }

    public void setRelatedBillNo(String relatedBillNo) {
        this.relatedBillNo = relatedBillNo;
    }

    /**
     * Returns the stored text as is. It is not formatted from auxiliaryNum, so the two can differ
     * after either setter is called alone.
     */
    public String getAuxiliaryNumStr() {
        return auxiliaryNumStr;
    }

    public void setAuxiliaryNumStr(String auxiliaryNumStr) {
        this.auxiliaryNumStr = auxiliaryNumStr;
    }

    /**
     * Returns 0.0 for an instance where stockNum was never set, because the field is a primitive.
     */
    public double getStockNum() {
        return stockNum;
    }

    public void setStockNum(double stockNum) {
        this.stockNum = stockNum;
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public String getGoodsMnemonicCode() {
        return goodsMnemonicCode;
    }

    public void setGoodsMnemonicCode(String goodsMnemonicCode) {
        this.goodsMnemonicCode = goodsMnemonicCode;
    }

    public String getBillNo() {
        return billNo;
    }

    public void setBillNo(String billNo) {
        this.billNo = billNo;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getDeliveryNumStr() {
        return deliveryNumStr;
    }

    public void setDeliveryNumStr(String deliveryNumStr) {
        this.deliveryNumStr = deliveryNumStr;
    }

    public String getGoodsDesc() {
        return goodsDesc;
    }

    public void setGoodsDesc(String goodsDesc) {
        this.goodsDesc = goodsDesc;
    }

    /**
     * Returns 0 when unset; callers cannot tell that apart from a real zero identifier.
     */
    public long getSupplierID() {
        return supplierID;
    }

    public void setSupplierID(long supplierID) {
        this.supplierID = supplierID;
    }

    public double getAuxiliaryNum() {
        return auxiliaryNum;
    }

    public void setAuxiliaryNum(double auxiliaryNum) {
        this.auxiliaryNum = auxiliaryNum;
    }

    /**
     * Plain text accessor; any meaning of its values is left to the code that reads it.
     */
    public String getIsNecessary() {
        return isNecessary;
    }

    @JsonProperty("isNecessary")
    public void setIsNecessary(String isNecessary) {
        this.isNecessary = isNecessary;
    }

    public String getIsPrinted() {
        return isPrinted;
    }

    @JsonProperty("isPrinted")
    public void setIsPrinted(String isPrinted) {
        this.isPrinted = isPrinted;
    }

    public String getDetailRemark() {
        return detailRemark;
    }

    public void setDetailRemark(String detailRemark) {
        this.detailRemark = detailRemark;
    }

    public String getPurchaseUnit() {
        return purchaseUnit;
    }

    public void setPurchaseUnit(String purchaseUnit) {
        this.purchaseUnit = purchaseUnit;
    }

    public String getSupplierLinkMan() {
        return supplierLinkMan;
    }

    public void setSupplierLinkMan(String supplierLinkMan) {
        this.supplierLinkMan = supplierLinkMan;
    }

    public String getAuditTime() {
        return auditTime;
    }

    public void setAuditTime(String auditTime) {
        this.auditTime = auditTime;
    }

    public String getInspectionPrice() {
        return inspectionPrice;
    }

    /**
     * Stores only this String. inspectionPriceStr and any amount fields keep their previous
     * values.
     */
    public void setInspectionPrice(String inspectionPrice) {
        this.inspectionPrice = inspectionPrice;
    }

    public String getShopIDs() {
        return shopIDs;
    }

    public void setShopIDs(String shopIDs) {
        this.shopIDs = shopIDs;
    }

    public double getGoodsSubNum() {
        return goodsSubNum;
    }

    public void setGoodsSubNum(double goodsSubNum) {
        this.goodsSubNum = goodsSubNum;
    }

    public String getPreTaxSupplierPrice() {
        return preTaxSupplierPrice;
    }

    public void setPreTaxSupplierPrice(String preTaxSupplierPrice) {
        this.preTaxSupplierPrice = preTaxSupplierPrice;
    }

    public String getAuditStep() {
        return auditStep;
    }

    public void setAuditStep(String auditStep) {
        this.auditStep = auditStep;
    }

    public String getExtfield2() {
        return extfield2;
    }

    public void setExtfield2(String extfield2) {
        this.extfield2 = extfield2;
    }

    public String getDeliveryName() {
        return deliveryName;
    }

    public void setDeliveryName(String deliveryName) {
        this.deliveryName = deliveryName;
    }

    public String getSubjectCode() {
        return subjectCode;
    }

    public void setSubjectCode(String subjectCode) {
        this.subjectCode = subjectCode;
    }

    public String getExtfield1() {
        return extfield1;
    }

    public void setExtfield1(String extfield1) {
        this.extfield1 = extfield1;
    }

    /**
     * An int getter. Its Parcel slot uses writeInt and readInt, unlike the long identifiers around
     * it.
     */
    public int getAgentRules() {
        return agentRules;
    }

    public void setAgentRules(int agentRules) {
        this.agentRules = agentRules;
    }

    public long getPurchaseAllotID() {
        return purchaseAllotID;
    }

    public void setPurchaseAllotID(long purchaseAllotID) {
        this.purchaseAllotID = purchaseAllotID;
    }

    public String getSourceTemplate() {
        return sourceTemplate;
    }

    public void setSourceTemplate(String sourceTemplate) {
        this.sourceTemplate = sourceTemplate;
    }

    public String getActionTime() {
        return actionTime;
    }

    public void setActionTime(String actionTime) {
        this.actionTime = actionTime;
    }

    public String getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(String totalPrice) {
        this.totalPrice = totalPrice;
    }

    public String getPretaxAmount() {
        return pretaxAmount;
    }

    public void setPretaxAmount(String pretaxAmount) {
        this.pretaxAmount = pretaxAmount;
    }

    public String getDeliveryAmount() {
        return deliveryAmount;
    }

    public void setDeliveryAmount(String deliveryAmount) {
        this.deliveryAmount = deliveryAmount;
    }

    public String getAssistUnitper() {
        return assistUnitper;
    }

    public void setAssistUnitper(String assistUnitper) {
        this.assistUnitper = assistUnitper;
    }

    public String getIsBatch() {
        return isBatch;
    }

    @JsonProperty("isBatch")
    public void setIsBatch(String isBatch) {
        this.isBatch = isBatch;
    }

    public long getAllotID() {
        return allotID;
    }

    public void setAllotID(long allotID) {
        this.allotID = allotID;
    }

    public String getDemandName() {
        return demandName;
    }

    public void setDemandName(String demandName) {
        this.demandName = demandName;
    }

    public String getHouseName() {
        return houseName;
    }

    public void setHouseName(String houseName) {
        this.houseName = houseName;
    }

    public String getInspectionAuxiliaryNumStr() {
        return inspectionAuxiliaryNumStr;
    }

    public void setInspectionAuxiliaryNumStr(String inspectionAuxiliaryNumStr) {
        this.inspectionAuxiliaryNumStr = inspectionAuxiliaryNumStr;
    }

    /**
     * Returns the parent bill's numeric id, not the row id, which is getBillDetailID.
     */
    public long getBillID() {
        return billID;
    }

    public void setBillID(long billID) {
        this.billID = billID;
    }

    public String getBillStatus() {
        return billStatus;
    }

    public void setBillStatus(String billStatus) {
        this.billStatus = billStatus;
    }

    public double getInspectionAuxiliaryNum() {
        return inspectionAuxiliaryNum;
    }

    public void setInspectionAuxiliaryNum(double inspectionAuxiliaryNum) {
        this.inspectionAuxiliaryNum = inspectionAuxiliaryNum;
    }

    public String getOrderUnit() {
        return orderUnit;
    }

    public void setOrderUnit(String orderUnit) {
        this.orderUnit = orderUnit;
    }

    public String getInspectionAmountStr() {
        return inspectionAmountStr;
    }

    public void setInspectionAmountStr(String inspectionAmountStr) {
        this.inspectionAmountStr = inspectionAmountStr;
    }

    public String getDeliveryAmountStr() {
        return deliveryAmountStr;
    }

    public void setDeliveryAmountStr(String deliveryAmountStr) {
        this.deliveryAmountStr = deliveryAmountStr;
    }

    public String getAssistUnit() {
        return assistUnit;
    }

    public void setAssistUnit(String assistUnit) {
        this.assistUnit = assistUnit;
    }

    public String getInspectionNumStr() {
        return inspectionNumStr;
    }

    public void setInspectionNumStr(String inspectionNumStr) {
        this.inspectionNumStr = inspectionNumStr;
    }

    public String getAdjustmentPurchaseNumStr() {
        return adjustmentPurchaseNumStr;
    }

    public void setAdjustmentPurchaseNumStr(String adjustmentPurchaseNumStr) {
        this.adjustmentPurchaseNumStr = adjustmentPurchaseNumStr;
    }

    public String getBillAddSubStatus() {
        return billAddSubStatus;
    }

    public void setBillAddSubStatus(String billAddSubStatus) {
        this.billAddSubStatus = billAddSubStatus;
    }

    public String getActionBy() {
        return actionBy;
    }

    public void setActionBy(String actionBy) {
        this.actionBy = actionBy;
    }

    public String getPretaxPrice() {
        return pretaxPrice;
    }

    public void setPretaxPrice(String pretaxPrice) {
        this.pretaxPrice = pretaxPrice;
    }

    public String getDeliveryPrice() {
        return deliveryPrice;
    }

    public void setDeliveryPrice(String deliveryPrice) {
        this.deliveryPrice = deliveryPrice;
    }

    public String getIsShelfLife() {
        return isShelfLife;
    }

    @JsonProperty("isShelfLife")
    public void setIsShelfLife(String isShelfLife) {
        this.isShelfLife = isShelfLife;
    }

    public String getCategoryCode() {
        return categoryCode;
    }

    public void setCategoryCode(String categoryCode) {
        this.categoryCode = categoryCode;
    }

    public double getAdjustmentPrice() {
        return adjustmentPrice;
    }

    /**
     * Sets only the numeric price. adjustmentPriceStr and adjustmentAmount are not recalculated
     * from it.
     */
    public void setAdjustmentPrice(double adjustmentPrice) {
        this.adjustmentPrice = adjustmentPrice;
    }

    public double getAdjustmentNum() {
        return adjustmentNum;
    }

    public void setAdjustmentNum(double adjustmentNum) {
        this.adjustmentNum = adjustmentNum;
    }

    public long getDistributionID() {
        return distributionID;
    }

    public void setDistributionID(long distributionID) {
        this.distributionID = distributionID;
    }

    public String getInspectionAmount() {
        return inspectionAmount;
    }

    public void setInspectionAmount(String inspectionAmount) {
        this.inspectionAmount = inspectionAmount;
    }

    public double getDeliveryNum() {
        return deliveryNum;
    }

    /**
     * Updates the double only. deliveryNumStr, deliveryAmount and deliveryAmountStr keep their old
     * values.
     */
    public void setDeliveryNum(double deliveryNum) {
        this.deliveryNum = deliveryNum;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getDistributionName() {
        return distributionName;
    }

    public void setDistributionName(String distributionName) {
        this.distributionName = distributionName;
    }

    public String getGoodsCategoryName() {
        return goodsCategoryName;
    }

    public void setGoodsCategoryName(String goodsCategoryName) {
        this.goodsCategoryName = goodsCategoryName;
    }

    public String getGoodsCode() {
        return goodsCode;
    }

    public void setGoodsCode(String goodsCode) {
        this.goodsCode = goodsCode;
    }

    public String getTaxDifferance() {
        return taxDifferance;
    }

    public void setTaxDifferance(String taxDifferance) {
        this.taxDifferance = taxDifferance;
    }

    public String getInspectionPriceStr() {
        return inspectionPriceStr;
    }

    public void setInspectionPriceStr(String inspectionPriceStr) {
        this.inspectionPriceStr = inspectionPriceStr;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getDeliveryPriceStr() {
        return deliveryPriceStr;
    }

    public void setDeliveryPriceStr(String deliveryPriceStr) {
        this.deliveryPriceStr = deliveryPriceStr;
    }

    public String getDeliveryAuditBy() {
        return deliveryAuditBy;
    }

    public void setDeliveryAuditBy(String deliveryAuditBy) {
        this.deliveryAuditBy = deliveryAuditBy;
    }

    public String getAuxiliaryUnit() {
        return auxiliaryUnit;
    }

    public void setAuxiliaryUnit(String auxiliaryUnit) {
        this.auxiliaryUnit = auxiliaryUnit;
    }

    public String getInspectionMan() {
        return inspectionMan;
    }

    public void setInspectionMan(String inspectionMan) {
        this.inspectionMan = inspectionMan;
    }

    public long getShopMallSupplierID() {
        return shopMallSupplierID;
    }

    public void setShopMallSupplierID(long shopMallSupplierID) {
        this.shopMallSupplierID = shopMallSupplierID;
    }

    public String getBillRemark() {
        return billRemark;
    }

    public void setBillRemark(String billRemark) {
        this.billRemark = billRemark;
    }

    public long getBillDetailID() {
        return billDetailID;
    }

    public void setBillDetailID(long billDetailID) {
        this.billDetailID = billDetailID;
    }

    public String getBillCreateBy() {
        return billCreateBy;
    }

    public void setBillCreateBy(String billCreateBy) {
        this.billCreateBy = billCreateBy;
    }

    public double getGoodsAddNum() {
        return goodsAddNum;
    }

    public void setGoodsAddNum(double goodsAddNum) {
        this.goodsAddNum = goodsAddNum;
    }

    public String getBatchNumber() {
        return batchNumber;
    }

    public void setBatchNumber(String batchNumber) {
        this.batchNumber = batchNumber;
    }

    public double getInspectionNum() {
        return inspectionNum;
    }

    public void setInspectionNum(double inspectionNum) {
        this.inspectionNum = inspectionNum;
    }

    public String getOriginalBillNo() {
        return originalBillNo;
    }

    public void setOriginalBillNo(String originalBillNo) {
        this.originalBillNo = originalBillNo;
    }

    public long getHouseID() {
        return houseID;
    }

    public void setHouseID(long houseID) {
        this.houseID = houseID;
    }

    public String getBillCategory() {
        return billCategory;
    }

    public void setBillCategory(String billCategory) {
        this.billCategory = billCategory;
    }

    public long getGoodsID() {
        return goodsID;
    }

    public void setGoodsID(long goodsID) {
        this.goodsID = goodsID;
    }

    public long getGroupID() {
        return groupID;
    }

    public void setGroupID(long groupID) {
        this.groupID = groupID;
    }

    public long getVoucherDetailID() {
        return voucherDetailID;
    }

    public void setVoucherDetailID(long voucherDetailID) {
        this.voucherDetailID = voucherDetailID;
    }

    public String getBillDate() {
        return billDate;
    }

    public void setBillDate(String billDate) {
        this.billDate = billDate;
    }

    /**
     * Returns the JSON-sourced text flag. For the local boolean selection, use isChecked()
     * instead.
     */
    public String getIsChecked() {
        return isChecked;
    }

    /**
     * Keeps the JSON key isChecked bound to this String setter, separate from the ignored boolean
     * setter setChecked.
     */
    @JsonProperty("isChecked")
    public void setIsChecked(String isChecked) {
        this.isChecked = isChecked;
    }

    public String getAdjustmentNumStr() {
        return adjustmentNumStr;
    }

    public void setAdjustmentNumStr(String adjustmentNumStr) {
        this.adjustmentNumStr = adjustmentNumStr;
    }

    public String getAdjustmentOrderNumStr() {
        return adjustmentOrderNumStr;
    }

    public void setAdjustmentOrderNumStr(String adjustmentOrderNumStr) {
        this.adjustmentOrderNumStr = adjustmentOrderNumStr;
    }

    public String getOriginalBillDetailNo() {
        return originalBillDetailNo;
    }

    public void setOriginalBillDetailNo(String originalBillDetailNo) {
        this.originalBillDetailNo = originalBillDetailNo;
    }

    public double getAdjustmentPurchaseNum() {
        return adjustmentPurchaseNum;
    }

    public void setAdjustmentPurchaseNum(double adjustmentPurchaseNum) {
        this.adjustmentPurchaseNum = adjustmentPurchaseNum;
    }

    public String getBillDetailStatus() {
        return billDetailStatus;
    }

    public void setBillDetailStatus(String billDetailStatus) {
        this.billDetailStatus = billDetailStatus;
    }

    public String getTaxAmount() {
        return taxAmount;
    }

    public void setTaxAmount(String taxAmount) {
        this.taxAmount = taxAmount;
    }

    public String getAdjustmentAmount() {
        return adjustmentAmount;
    }

    public void setAdjustmentAmount(String adjustmentAmount) {
        this.adjustmentAmount = adjustmentAmount;
    }

    public String getSupplierIDs() {
        return supplierIDs;
    }

    public void setSupplierIDs(String supplierIDs) {
        this.supplierIDs = supplierIDs;
    }

    public String getPriceEndDate() {
        return priceEndDate;
    }

    public void setPriceEndDate(String priceEndDate) {
        this.priceEndDate = priceEndDate;
    }

    public String getAdjustmentPriceStr() {
        return adjustmentPriceStr;
    }

    public void setAdjustmentPriceStr(String adjustmentPriceStr) {
        this.adjustmentPriceStr = adjustmentPriceStr;
    }

    public String getSingleMinOrdered() {
        return singleMinOrdered;
    }

    public void setSingleMinOrdered(String singleMinOrdered) {
        this.singleMinOrdered = singleMinOrdered;
    }

    public String getAdjustmentAmountStr() {
        return adjustmentAmountStr;
    }

    public void setAdjustmentAmountStr(String adjustmentAmountStr) {
        this.adjustmentAmountStr = adjustmentAmountStr;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    /**
     * Returns an int, so it cannot hold a fractional value, unlike the String and double price
     * fields elsewhere.
     */
    public int getReferPrice() {
        return referPrice;
    }

    public void setReferPrice(int referPrice) {
        this.referPrice = referPrice;
    }

    public double getAdjustmentOrderNum() {
        return adjustmentOrderNum;
    }

    public void setAdjustmentOrderNum(double adjustmentOrderNum) {
        this.adjustmentOrderNum = adjustmentOrderNum;
    }

    public String getPriceStartDate() {
        return priceStartDate;
    }

    public void setPriceStartDate(String priceStartDate) {
        this.priceStartDate = priceStartDate;
    }

    public String getBillCreateTime() {
        return billCreateTime;
    }

    public void setBillCreateTime(String billCreateTime) {
        this.billCreateTime = billCreateTime;
    }

    public String getProductionDate() {
        return productionDate;
    }

    public void setProductionDate(String productionDate) {
        this.productionDate = productionDate;
    }

    public String getBillDetailIDs() {
        return billDetailIDs;
    }

    public void setBillDetailIDs(String billDetailIDs) {
        this.billDetailIDs = billDetailIDs;
    }

    public String getDeliveryAuditStatus() {
        return deliveryAuditStatus;
    }

    public void setDeliveryAuditStatus(String deliveryAuditStatus) {
        this.deliveryAuditStatus = deliveryAuditStatus;
    }

    public String getOrgCode() {
        return orgCode;
    }

    public void setOrgCode(String orgCode) {
        this.orgCode = orgCode;
    }

    public String getDeliveryAuditTime() {
        return deliveryAuditTime;
    }

    public void setDeliveryAuditTime(String deliveryAuditTime) {
        this.deliveryAuditTime = deliveryAuditTime;
    }

    public double getGoodsNum() {
        return goodsNum;
    }

    public void setGoodsNum(double goodsNum) {
        this.goodsNum = goodsNum;
    }

    public long getCategoryID() {
        return categoryID;
    }

    public void setCategoryID(long categoryID) {
        this.categoryID = categoryID;
    }

    public String getSubjectName() {
        return subjectName;
    }

    public void setSubjectName(String subjectName) {
        this.subjectName = subjectName;
    }

    public String getSupplierName() {
        return supplierName;
    }

    public void setSupplierName(String supplierName) {
        this.supplierName = supplierName;
    }

    /**
     * Returns whatever text was bound from the key isImport, or null if absent.
     */
    public String getIsImport() {
        return isImport;
    }

    public void setIsImport(String isImport) {
        this.isImport = isImport;
    }

    public long getFifoID() {
        return fifoID;
    }

    public void setFifoID(long fifoID) {
        this.fifoID = fifoID;
    }

    public String getGoodsCategoryCode() {
        return goodsCategoryCode;
    }

    public void setGoodsCategoryCode(String goodsCategoryCode) {
        this.goodsCategoryCode = goodsCategoryCode;
    }

    public double getTransNum() {
        return transNum;
    }

    public void setTransNum(double transNum) {
        this.transNum = transNum;
    }

    public String getBillType() {
        return billType;
    }

    public void setBillType(String billType) {
        this.billType = billType;
    }

    public String getRelatedVoucherDetailIDs() {
        return relatedVoucherDetailIDs;
    }

    public void setRelatedVoucherDetailIDs(String relatedVoucherDetailIDs) {
        this.relatedVoucherDetailIDs = relatedVoucherDetailIDs;
    }

    public String getStandardUnit() {
        return standardUnit;
    }

    public void setStandardUnit(String standardUnit) {
        this.standardUnit = standardUnit;
    }

    public String getForceChange() {
        return forceChange;
    }

    public void setForceChange(String forceChange) {
        this.forceChange = forceChange;
    }

    public long getRateID() {
        return rateID;
    }

    public void setRateID(long rateID) {
        this.rateID = rateID;
    }

    public long getDemandID() {
        return demandID;
    }

    public void setDemandID(long demandID) {
        this.demandID = demandID;
    }

    public long getGoodsCategoryID() {
        return goodsCategoryID;
    }

    public void setGoodsCategoryID(long goodsCategoryID) {
        this.goodsCategoryID = goodsCategoryID;
    }

    public String getSupplierLinkTel() {
        return supplierLinkTel;
    }

    public void setSupplierLinkTel(String supplierLinkTel) {
        this.supplierLinkTel = supplierLinkTel;
    }

    public String getUnitper() {
        return unitper;
    }

    public void setUnitper(String unitper) {
        this.unitper = unitper;
    }

    public String getTaxPrice() {
        return taxPrice;
    }

    public void setTaxPrice(String taxPrice) {
        this.taxPrice = taxPrice;
    }

    public String getExtfield() {
        return extfield;
    }

    public void setExtfield(String extfield) {
        this.extfield = extfield;
    }

    /**
     * Boolean getter for the local flag checked, not for the String isChecked. The two exist side
     * by side and neither updates the other.
     */
    public boolean isChecked() {
        return checked;
    }

    /**
     * Ignored by Jackson like its field, so an input key named checked does not reach this setter;
     * only code calls it.
     */
    @JsonIgnore
    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    /**
     * Returning 0 tells Android that the Parcel holds no file descriptors, and none of these
     * fields is one.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The flags argument is not consulted, so the output is the same for every flag value. Fields
     * are written in the order the Parcel constructor reads them, and this layout suits in-memory
     * or IPC transfer, not storage that must survive a change to the field order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeString accepts null, which is why no null checks are needed before writing the
        // String fields.
        dest.writeString(orderToPurchase);
        dest.writeString(deliveryMobile);
        dest.writeString(auditBy);
        dest.writeString(allotName);
        dest.writeString(demandType);
        dest.writeString(rateValue);
        dest.writeString(isCreateBill);
        dest.writeString(billExecuteDate);
        dest.writeString(relatedBillNo);
        dest.writeString(auxiliaryNumStr);
        // A double write, paired with readDouble for stockNum at the same position in the
        // constructor.
        dest.writeDouble(stockNum);
        dest.writeString(action);
        dest.writeString(goodsMnemonicCode);
        dest.writeString(billNo);
        dest.writeString(goodsName);
        dest.writeString(deliveryNumStr);
        dest.writeString(goodsDesc);
        // Each writeLong here pairs with a readLong for the same field in the constructor.
        dest.writeLong(supplierID);
        dest.writeDouble(auxiliaryNum);
        dest.writeString(isNecessary);
        dest.writeString(isPrinted);
        dest.writeString(detailRemark);
        dest.writeString(purchaseUnit);
        dest.writeString(supplierLinkMan);
        dest.writeString(auditTime);
        dest.writeString(inspectionPrice);
        dest.writeString(shopIDs);
        dest.writeDouble(goodsSubNum);
        dest.writeString(preTaxSupplierPrice);
        dest.writeString(auditStep);
        dest.writeString(extfield2);
        dest.writeString(deliveryName);
        dest.writeString(subjectCode);
        dest.writeString(extfield1);
        // An int write, paired with readInt(agentRules). Changing one without the other misaligns
        // all later fields.
        dest.writeInt(agentRules);
        dest.writeLong(purchaseAllotID);
        dest.writeString(sourceTemplate);
        dest.writeString(actionTime);
        dest.writeString(totalPrice);
        dest.writeString(pretaxAmount);
        dest.writeString(deliveryAmount);
        dest.writeString(assistUnitper);
        dest.writeString(isBatch);
        dest.writeLong(allotID);
        dest.writeString(demandName);
        dest.writeString(houseName);
        dest.writeString(inspectionAuxiliaryNumStr);
        dest.writeLong(billID);
        dest.writeString(billStatus);
        dest.writeDouble(inspectionAuxiliaryNum);
        dest.writeString(orderUnit);
        dest.writeString(inspectionAmountStr);
        dest.writeString(deliveryAmountStr);
        dest.writeString(assistUnit);
        dest.writeString(inspectionNumStr);
        dest.writeString(adjustmentPurchaseNumStr);
        dest.writeString(billAddSubStatus);
        dest.writeString(actionBy);
        dest.writeString(pretaxPrice);
        dest.writeString(deliveryPrice);
        dest.writeString(isShelfLife);
        dest.writeString(categoryCode);
        dest.writeDouble(adjustmentPrice);
        dest.writeDouble(adjustmentNum);
        dest.writeLong(distributionID);
        dest.writeString(inspectionAmount);
        dest.writeDouble(deliveryNum);
        dest.writeString(createTime);
        dest.writeString(distributionName);
        dest.writeString(goodsCategoryName);
        dest.writeString(goodsCode);
        dest.writeString(taxDifferance);
        dest.writeString(inspectionPriceStr);
        dest.writeString(source);
        dest.writeString(deliveryPriceStr);
        dest.writeString(deliveryAuditBy);
        dest.writeString(auxiliaryUnit);
        dest.writeString(inspectionMan);
        dest.writeLong(shopMallSupplierID);
        dest.writeString(billRemark);
        dest.writeLong(billDetailID);
        dest.writeString(billCreateBy);
        dest.writeDouble(goodsAddNum);
        dest.writeString(batchNumber);
        dest.writeDouble(inspectionNum);
        dest.writeString(originalBillNo);
        dest.writeLong(houseID);
        dest.writeString(billCategory);
        dest.writeLong(goodsID);
        dest.writeLong(groupID);
        dest.writeLong(voucherDetailID);
        dest.writeString(billDate);
        dest.writeString(isChecked);
        dest.writeString(adjustmentNumStr);
        dest.writeString(adjustmentOrderNumStr);
        dest.writeString(originalBillDetailNo);
        dest.writeDouble(adjustmentPurchaseNum);
        dest.writeString(billDetailStatus);
        dest.writeString(taxAmount);
        dest.writeString(adjustmentAmount);
        dest.writeString(supplierIDs);
        dest.writeString(priceEndDate);
        dest.writeString(adjustmentPriceStr);
        dest.writeString(singleMinOrdered);
        dest.writeString(adjustmentAmountStr);
        dest.writeString(categoryName);
        // The second int write, paired with readInt for referPrice.
        dest.writeInt(referPrice);
        dest.writeDouble(adjustmentOrderNum);
        dest.writeString(priceStartDate);
        dest.writeString(billCreateTime);
        dest.writeString(productionDate);
        dest.writeString(billDetailIDs);
        dest.writeString(deliveryAuditStatus);
        dest.writeString(orgCode);
        dest.writeString(deliveryAuditTime);
        dest.writeDouble(goodsNum);
        dest.writeLong(categoryID);
        dest.writeString(subjectName);
        dest.writeString(supplierName);
        dest.writeString(isImport);
        dest.writeLong(fifoID);
        dest.writeString(goodsCategoryCode);
        dest.writeDouble(transNum);
        dest.writeString(billType);
        dest.writeString(relatedVoucherDetailIDs);
        dest.writeString(standardUnit);
        dest.writeString(forceChange);
        dest.writeLong(rateID);
        dest.writeLong(demandID);
        dest.writeLong(goodsCategoryID);
        dest.writeString(supplierLinkTel);
        dest.writeString(unitper);
        dest.writeString(taxPrice);
        dest.writeString(extfield);
        // Stores the boolean as a single byte: true gives 1 and false gives 0. The constructor
        // turns any non-zero byte back into true.
        dest.writeByte((byte) (checked ? 1 : 0));
    }

    /**
     * Builds a one-line dump of every field through the getters. String concatenation prints null
     * Strings as the text null and doubles in Java's default form, so a fresh instance shows
     * stockNum=0.0, supplierID=0 and checked=false. A field added to the class must also be
     * appended here by hand.
     */
    @Override
    public String toString() {
        // The getters are called rather than the fields, so a subclass that overrides a getter
        // changes this output. For a new instance the string begins
        // BillBoardDetail(orderToPurchase=null, deliveryMobile=null and ends checked=false).
        return "BillBoardDetail(" +
                "orderToPurchase=" + getOrderToPurchase() +
                ", deliveryMobile=" + getDeliveryMobile() +
                ", auditBy=" + getAuditBy() +
                ", allotName=" + getAllotName() +
                ", demandType=" + getDemandType() +
                ", rateValue=" + getRateValue() +
                ", isCreateBill=" + getIsCreateBill() +
                ", billExecuteDate=" + getBillExecuteDate() +
                ", relatedBillNo=" + getRelatedBillNo() +
                ", auxiliaryNumStr=" + getAuxiliaryNumStr() +
                ", stockNum=" + getStockNum() +
                ", action=" + getAction() +
                ", goodsMnemonicCode=" + getGoodsMnemonicCode() +
                ", billNo=" + getBillNo() +
                ", goodsName=" + getGoodsName() +
                ", deliveryNumStr=" + getDeliveryNumStr() +
                ", goodsDesc=" + getGoodsDesc() +
                ", supplierID=" + getSupplierID() +
                ", auxiliaryNum=" + getAuxiliaryNum() +
                ", isNecessary=" + getIsNecessary() +
                ", isPrinted=" + getIsPrinted() +
                ", detailRemark=" + getDetailRemark() +
                ", purchaseUnit=" + getPurchaseUnit() +
                ", supplierLinkMan=" + getSupplierLinkMan() +
                ", auditTime=" + getAuditTime() +
                ", inspectionPrice=" + getInspectionPrice() +
                ", shopIDs=" + getShopIDs() +
                ", goodsSubNum=" + getGoodsSubNum() +
                ", preTaxSupplierPrice=" + getPreTaxSupplierPrice() +
                ", auditStep=" + getAuditStep() +
                ", extfield2=" + getExtfield2() +
                ", deliveryName=" + getDeliveryName() +
                ", subjectCode=" + getSubjectCode() +
                ", extfield1=" + getExtfield1() +
                ", agentRules=" + getAgentRules() +
                ", purchaseAllotID=" + getPurchaseAllotID() +
                ", sourceTemplate=" + getSourceTemplate() +
                ", actionTime=" + getActionTime() +
                ", totalPrice=" + getTotalPrice() +
                ", pretaxAmount=" + getPretaxAmount() +
                ", deliveryAmount=" + getDeliveryAmount() +
                ", assistUnitper=" + getAssistUnitper() +
                ", isBatch=" + getIsBatch() +
                ", allotID=" + getAllotID() +
                ", demandName=" + getDemandName() +
                ", houseName=" + getHouseName() +
                ", inspectionAuxiliaryNumStr=" + getInspectionAuxiliaryNumStr() +
                ", billID=" + getBillID() +
                ", billStatus=" + getBillStatus() +
                ", inspectionAuxiliaryNum=" + getInspectionAuxiliaryNum() +
                ", orderUnit=" + getOrderUnit() +
                ", inspectionAmountStr=" + getInspectionAmountStr() +
                ", deliveryAmountStr=" + getDeliveryAmountStr() +
                ", assistUnit=" + getAssistUnit() +
                ", inspectionNumStr=" + getInspectionNumStr() +
                ", adjustmentPurchaseNumStr=" + getAdjustmentPurchaseNumStr() +
                ", billAddSubStatus=" + getBillAddSubStatus() +
                ", actionBy=" + getActionBy() +
                ", pretaxPrice=" + getPretaxPrice() +
                ", deliveryPrice=" + getDeliveryPrice() +
                ", isShelfLife=" + getIsShelfLife() +
                ", categoryCode=" + getCategoryCode() +
                ", adjustmentPrice=" + getAdjustmentPrice() +
                ", adjustmentNum=" + getAdjustmentNum() +
                ", distributionID=" + getDistributionID() +
                ", inspectionAmount=" + getInspectionAmount() +
                ", deliveryNum=" + getDeliveryNum() +
                ", createTime=" + getCreateTime() +
                ", distributionName=" + getDistributionName() +
                ", goodsCategoryName=" + getGoodsCategoryName() +
                ", goodsCode=" + getGoodsCode() +
                ", taxDifferance=" + getTaxDifferance() +
                ", inspectionPriceStr=" + getInspectionPriceStr() +
                ", source=" + getSource() +
                ", deliveryPriceStr=" + getDeliveryPriceStr() +
                ", deliveryAuditBy=" + getDeliveryAuditBy() +
                ", auxiliaryUnit=" + getAuxiliaryUnit() +
                ", inspectionMan=" + getInspectionMan() +
                ", shopMallSupplierID=" + getShopMallSupplierID() +
                ", billRemark=" + getBillRemark() +
                ", billDetailID=" + getBillDetailID() +
                ", billCreateBy=" + getBillCreateBy() +
                ", goodsAddNum=" + getGoodsAddNum() +
                ", batchNumber=" + getBatchNumber() +
                ", inspectionNum=" + getInspectionNum() +
                ", originalBillNo=" + getOriginalBillNo() +
                ", houseID=" + getHouseID() +
                ", billCategory=" + getBillCategory() +
                ", goodsID=" + getGoodsID() +
                ", groupID=" + getGroupID() +
                ", voucherDetailID=" + getVoucherDetailID() +
                ", billDate=" + getBillDate() +
                ", isChecked=" + getIsChecked() +
                ", adjustmentNumStr=" + getAdjustmentNumStr() +
                ", adjustmentOrderNumStr=" + getAdjustmentOrderNumStr() +
                ", originalBillDetailNo=" + getOriginalBillDetailNo() +
                ", adjustmentPurchaseNum=" + getAdjustmentPurchaseNum() +
                ", billDetailStatus=" + getBillDetailStatus() +
                ", taxAmount=" + getTaxAmount() +
                ", adjustmentAmount=" + getAdjustmentAmount() +
                ", supplierIDs=" + getSupplierIDs() +
                ", priceEndDate=" + getPriceEndDate() +
                ", adjustmentPriceStr=" + getAdjustmentPriceStr() +
                ", singleMinOrdered=" + getSingleMinOrdered() +
                ", adjustmentAmountStr=" + getAdjustmentAmountStr() +
                ", categoryName=" + getCategoryName() +
                ", referPrice=" + getReferPrice() +
                ", adjustmentOrderNum=" + getAdjustmentOrderNum() +
                ", priceStartDate=" + getPriceStartDate() +
                ", billCreateTime=" + getBillCreateTime() +
                ", productionDate=" + getProductionDate() +
                ", billDetailIDs=" + getBillDetailIDs() +
                ", deliveryAuditStatus=" + getDeliveryAuditStatus() +
                ", orgCode=" + getOrgCode() +
                ", deliveryAuditTime=" + getDeliveryAuditTime() +
                ", goodsNum=" + getGoodsNum() +
                ", categoryID=" + getCategoryID() +
                ", subjectName=" + getSubjectName() +
                ", supplierName=" + getSupplierName() +
                ", isImport=" + getIsImport() +
                ", fifoID=" + getFifoID() +
                ", goodsCategoryCode=" + getGoodsCategoryCode() +
                ", transNum=" + getTransNum() +
                ", billType=" + getBillType() +
                ", relatedVoucherDetailIDs=" + getRelatedVoucherDetailIDs() +
                ", standardUnit=" + getStandardUnit() +
                ", forceChange=" + getForceChange() +
                ", rateID=" + getRateID() +
                ", demandID=" + getDemandID() +
                ", goodsCategoryID=" + getGoodsCategoryID() +
                ", supplierLinkTel=" + getSupplierLinkTel() +
                ", unitper=" + getUnitper() +
                ", taxPrice=" + getTaxPrice() +
                ", extfield=" + getExtfield() +
                ", checked=" + isChecked() +
                ")";
    }
}

/*
 * Models one goods item with its codes, category, status flags, order limits, unit names and
 * ratios, and demand and distribution details, and lets Android pass it between components as a
 * Parcelable. The protected Parcel constructor and writeToParcel form a strict pair: writeToParcel
 * emits every field in one fixed order and the constructor reads them back in that same order, so
 * a field added to one must be added at the same position in the other. CREATOR rebuilds instances
 * through that constructor. Equality and hashCode depend on goodsID alone, so items sharing an ID
 * are treated as the same element in sets and as the same key in maps. The enable flag is skipped
 * by Jackson but still survives a trip through a Parcel.
 */
package com.pelvatix.supplychain.mendianbao.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonIgnore;

import java.util.List;

public class Goods implements Parcelable {
    long goodsID;
    long groupID;
    String goodsCode;
    long categoryID;
    String categoryCode;
    String categoryName;
    String goodsName;
    String goodsDesc;
    String barcode;
    int subjectCode;
    String goodsMnemonicCode;
    String isActive;
    String isBatch;
    String isShelfLife;
    long shelfDays;
    String isCosted;
    String isProcesed;
    int checkedWay;
    String isAllowReturned;
    int isValidChecked;
    /**
     * Objects made with the no-argument constructor start with 1 here. The Parcel constructor
     * replaces it with whatever value was written.
     */
    int isOrdered = 1;
    int isNecessary;
    long warnDays;
    double orderedMultiple;
    double singleMinOrdered;
    double singleMaxOrdered;
    double inspectionRatioMax;
    double inspectionRatioMin;
    double ulLimitStockMin;
    double ulLimitStockMax;
    long foodID;
    String foodName;
    long defaultGoodsID;
    String isReturnReverse;
    String createby;
    String actionBy;
    String orderUnit;
    String standardUnit;
    String remark;
    /**
     * Both ratios start at 1 rather than 0 for a fresh object, as does standardUnitper below.
     * Values read from a Parcel overwrite these defaults.
     */
    double unitper=1;
    double orderUnitper=1;
    String auditLevel;
    String purchaseUnit;
    double purchaseUnitper;
    String assistUnit;
    String productionDate;
    String arrivalDate;
    String templateName;
    /**
     * Jackson neither reads nor writes this flag, so after JSON binding it stays false unless code
     * sets it. It is still carried across a Parcel as a single byte.
     */
    @JsonIgnore
    boolean enable;
    int demandType;

    long demandID;
    String demandName;
    long distributionID;
    String distributionName;
    private String costUnit;
    private double costUnitper;
    private double standardUnitper=1;
    /**
     * Starts false and travels through the Parcel as a byte written just before the units list.
     */
    private boolean isSelect = false;
    private String batchNumber;
    private String auxiliaryNum;
    /**
     * A fresh object holds the string "1" here, not a number. A parceled value replaces it.
     */
    private String isCombination = "1";

    //单位信息
    private List<GoodsUnit> units;


    /**
     * Keeps every field initializer: isOrdered, unitper, orderUnitper and standardUnitper at 1,
     * isCombination at "1", and isSelect at false.
     */
    public Goods() {
    }

    /**
     * Reads fields in exactly the order writeToParcel wrote them. If the two orders drift apart,
     * each later read lands on the wrong field or the wrong type, for example reading a long where
     * a string was written, which corrupts the rest of the object.
     */
    protected Goods(Parcel in) {
        goodsID = in.readLong();
        groupID = in.readLong();
        goodsCode = in.readString();
        categoryID = in.readLong();
        categoryCode = in.readString();
        categoryName = in.readString();
        goodsName = in.readString();
        goodsDesc = in.readString();
        barcode = in.readString();
        subjectCode = in.readInt();
        goodsMnemonicCode = in.readString();
        isActive = in.readString();
        isBatch = in.readString();
        isShelfLife = in.readString();
        shelfDays = in.readLong();
        isCosted = in.readString();
        isProcesed = in.readString();
        checkedWay = in.readInt();
        isAllowReturned = in.readString();
        isValidChecked = in.readInt();
        isOrdered = in.readInt();
        isNecessary = in.readInt();
        warnDays = in.readLong();
        orderedMultiple = in.readDouble();
        singleMinOrdered = in.readDouble();
        singleMaxOrdered = in.readDouble();
        inspectionRatioMax = in.readDouble();
        inspectionRatioMin = in.readDouble();
        ulLimitStockMin = in.readDouble();
        ulLimitStockMax = in.readDouble();
        foodID = in.readLong();
        foodName = in.readString();
        defaultGoodsID = in.readLong();
        isReturnReverse = in.readString();
        createby = in.readString();
        actionBy = in.readString();
        orderUnit = in.readString();
        standardUnit = in.readString();
        remark = in.readString();
        unitper = in.readDouble();
        orderUnitper = in.readDouble();
        auditLevel = in.readString();
        purchaseUnit = in.readString();
        purchaseUnitper = in.readDouble();
        assistUnit = in.readString();
        productionDate = in.readString();
        arrivalDate = in.readString();
        templateName = in.readString();
        // Any nonzero byte reads as true. writeToParcel only ever writes 1 or 0.
        enable = in.readByte() != 0;
        demandType = in.readInt();
        demandID = in.readLong();
        demandName = in.readString();
        distributionID = in.readLong();
        distributionName = in.readString();
        costUnit = in.readString();
        costUnitper = in.readDouble();
        standardUnitper = in.readDouble();
        batchNumber = in.readString();
        auxiliaryNum = in.readString();
        isCombination = in.readString();
        // Read after isCombination, mirroring the write order, because the boolean was written
        // last among the scalar fields.
        isSelect = in.readByte() != 0;
        // The list comes last. createTypedArrayList rebuilds each element through
        // GoodsUnit.CREATOR and returns null when writeTypedList was given a null list.
        units = in.createTypedArrayList(GoodsUnit.CREATOR);
    }

    /**
     * Android finds this static field by name to recreate Goods objects from a Parcel.
     * createFromParcel hands the Parcel to the protected constructor.
     */
    public static final Creator<Goods> CREATOR = new Creator<Goods>() {
        @Override
        public Goods createFromParcel(Parcel in) {
            return new Goods(in);
        }

        @Override
        public Goods[] newArray(int size) {
            // Returns an array of the requested size whose slots are all null. The caller fills
            // it.
            return new Goods[size];
        }
    };

    /**
     * An overload picked at compile time whenever the argument's static type is Goods. It compares
     * only goodsID, so items with IDs 42 and 42 are equal even if their names differ. Two objects
     * that never had an ID set both hold 0 and therefore also compare equal.
     */
    public boolean equals(Goods that) {
        return that != null && that.getGoodsID() == this.getGoodsID();
    }

    /**
     * Null and objects that are not Goods are unequal. hashCode is derived from goodsID to
     * match.
     */
    @Override
    public boolean equals(Object o) {
        // instanceof is false for null, so the cast runs only on a real Goods and the overload
        // does the ID comparison.
        return o instanceof Goods && equals(((Goods) o));
    }

    @Override
    public int hashCode() {
        // Folds the 64-bit ID into 32 bits by XOR-ing its high and low halves. For goodsID
        // 0x1_0000_0002, the high half 1 XOR the low half 2 gives 3. Equal IDs therefore always
        // give equal hashes.
        return (int) (goodsID ^ (goodsID >>> 32));
    }

    @Override
    public int describeContents() {
        // 0 means the written content holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order is the contract the Parcel constructor reads back. Keep each type matched
        // too: writeLong pairs with readLong, writeString with readString, and so on.
        dest.writeLong(goodsID);
        dest.writeLong(groupID);
        dest.writeString(goodsCode);
        dest.writeLong(categoryID);
        dest.writeString(categoryCode);
        dest.writeString(categoryName);
        dest.writeString(goodsName);
        dest.writeString(goodsDesc);
        dest.writeString(barcode);
        dest.writeInt(subjectCode);
        dest.writeString(goodsMnemonicCode);
        dest.writeString(isActive);
        dest.writeString(isBatch);
        dest.writeString(isShelfLife);
        dest.writeLong(shelfDays);
        dest.writeString(isCosted);
        dest.writeString(isProcesed);
        dest.writeInt(checkedWay);
        dest.writeString(isAllowReturned);
        dest.writeInt(isValidChecked);
        dest.writeInt(isOrdered);
        dest.writeInt(isNecessary);
        dest.writeLong(warnDays);
        dest.writeDouble(orderedMultiple);
        dest.writeDouble(singleMinOrdered);
        dest.writeDouble(singleMaxOrdered);
        dest.writeDouble(inspectionRatioMax);
        dest.writeDouble(inspectionRatioMin);
        dest.writeDouble(ulLimitStockMin);
        dest.writeDouble(ulLimitStockMax);
        dest.writeLong(foodID);
        dest.writeString(foodName);
        dest.writeLong(defaultGoodsID);
        dest.writeString(isReturnReverse);
        dest.writeString(createby);
        dest.writeString(actionBy);
        dest.writeString(orderUnit);
        dest.writeString(standardUnit);
        dest.writeString(remark);
        dest.writeDouble(unitper);
        dest.writeDouble(orderUnitper);
        dest.writeString(auditLevel);
        dest.writeString(purchaseUnit);
        dest.writeDouble(purchaseUnitper);
        dest.writeString(assistUnit);
        dest.writeString(productionDate);
        dest.writeString(arrivalDate);
        dest.writeString(templateName);
        // Parcel has no boolean writer used here, so the flag is stored as byte 1 or 0.
        dest.writeByte((byte) (enable ? 1 : 0));
        dest.writeInt(demandType);
        dest.writeLong(demandID);
        dest.writeString(demandName);
        dest.writeLong(distributionID);
        dest.writeString(distributionName);
        dest.writeString(costUnit);
        dest.writeDouble(costUnitper);
        dest.writeDouble(standardUnitper);
        dest.writeString(batchNumber);
        dest.writeString(auxiliaryNum);
        dest.writeString(isCombination);
        dest.writeByte((byte) (isSelect ? 1 : 0));
        // Written last so the constructor's createTypedArrayList call reads it last. A null list
        // is allowed and reads back as null.
        dest.writeTypedList(units);
    }

    public String getActionBy() {
        return actionBy;
    }

    public String getArrivalDate() {
        return arrivalDate;
    }

    public String getAssistUnit() {
        return assistUnit;
    }

    public String getAuditLevel() {
        return auditLevel;
    }

    public String getAuxiliaryNum() {
        return auxiliaryNum;
    }

    public String getBarcode() {
        return barcode;
    }

    public String getBatchNumber() {
        return batchNumber;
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

    public int getCheckedWay() {
        return checkedWay;
    }

    public String getCostUnit() {
        return costUnit;
    }

    public double getCostUnitper() {
        return costUnitper;
    }

    public String getCreateby() {
        return createby;
    }

    public long getDefaultGoodsID() {
        return defaultGoodsID;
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

    public long getFoodID() {
        return foodID;
    }

    public String getFoodName() {
        return foodName;
    }

    public String getGoodsCode() {
        return goodsCode;
    }

    public String getGoodsDesc() {
        return goodsDesc;
    }

    /**
     * The only value that equals and hashCode consult.
     */
    public long getGoodsID() {
        return goodsID;
    }

    public String getGoodsMnemonicCode() {
        return goodsMnemonicCode;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public long getGroupID() {
        return groupID;
    }


    public double getInspectionRatioMax() {
        return inspectionRatioMax;
    }

    public double getInspectionRatioMin() {
        return inspectionRatioMin;
    }

    public String getIsActive() {
        return isActive;
    }

    public String getIsAllowReturned() {
        return isAllowReturned;
    }

    public String getIsBatch() {
        return isBatch;
    }

    public String getIsCombination() {
        return isCombination;
    }

    public String getIsCosted() {
        return isCosted;
    }

    public int getIsNecessary() {
        return isNecessary;
    }

    public int getIsOrdered() {
        return isOrdered;
    }

    public String getIsProcesed() {
        return isProcesed;
    }

    public String getIsReturnReverse() {
        return isReturnReverse;
    }

    public String getIsShelfLife() {
        return isShelfLife;
    }

    public int getIsValidChecked() {
        return isValidChecked;
    }

    public String getOrderUnit() {
        return orderUnit;
    }

    public double getOrderUnitper() {
        return orderUnitper;
    }

    public double getOrderedMultiple() {
        return orderedMultiple;
    }

    public String getProductionDate() {
        return productionDate;
    }

    public String getPurchaseUnit() {
        return purchaseUnit;
    }

    public double getPurchaseUnitper() {
        return purchaseUnitper;
    }

    public String getRemark() {
        return remark;
    }

    public long getShelfDays() {
        return shelfDays;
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

    public double getStandardUnitper() {
        return standardUnitper;
    }

    public int getSubjectCode() {
        return subjectCode;
    }

    public String getTemplateName() {
        return templateName;
    }

    public double getUlLimitStockMax() {
        return ulLimitStockMax;
    }

    public double getUlLimitStockMin() {
        return ulLimitStockMin;
    }

    public double getUnitper() {
        return unitper;
    }

    /**
     * Returns the stored list itself, so edits made through it change this Goods and what it
     * parcels next.
     */
    public List<GoodsUnit> getUnits() {
        return units;
    }

    public long getWarnDays() {
        return warnDays;
    }

    /**
     * Reflects only values set in code or restored from a Parcel, since JSON binding skips this
     * field.
     */
    public boolean isEnable() {
        return enable;
    }

    /**
     * Holds a flag set only through setSelect or restored from a Parcel. It defaults to false.
     */
    public boolean isSelect() {
        return isSelect;
    }

    public void setActionBy(String actionBy) {
        this.actionBy = actionBy;
    }

    public void setArrivalDate(String arrivalDate) {
        this.arrivalDate = arrivalDate;
    }

    public void setAssistUnit(String assistUnit) {
        this.assistUnit = assistUnit;
    }

    public void setAuditLevel(String auditLevel) {
        this.auditLevel = auditLevel;
    }

    public void setAuxiliaryNum(String auxiliaryNum) {
        this.auxiliaryNum = auxiliaryNum;
    }

    public void setBarcode(String barcode) {
        this.barcode = barcode;
    }

    public void setBatchNumber(String batchNumber) {
        this.batchNumber = batchNumber;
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

    public void setCheckedWay(int checkedWay) {
        this.checkedWay = checkedWay;
    }

    public void setCostUnit(String costUnit) {
        this.costUnit = costUnit;
    }

    public void setCostUnitper(double costUnitper) {
        this.costUnitper = costUnitper;
    }

    public void setCreateby(String createby) {
        this.createby = createby;
    }

    public void setDefaultGoodsID(long defaultGoodsID) {
        this.defaultGoodsID = defaultGoodsID;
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

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    public void setFoodID(long foodID) {
        this.foodID = foodID;
    }

    public void setFoodName(String foodName) {
        this.foodName = foodName;
    }

    public void setGoodsCode(String goodsCode) {
        this.goodsCode = goodsCode;
    }

    public void setGoodsDesc(String goodsDesc) {
        this.goodsDesc = goodsDesc;
    }

    /**
     * Changing the ID changes both equality and hashCode. An object already stored in a HashSet or
     * used as a HashMap key must be removed first and re-added after the change, or later lookups
     * will miss it.
     */
    public void setGoodsID(long goodsID) {
        this.goodsID = goodsID;
    }

    public void setGoodsMnemonicCode(String goodsMnemonicCode) {
        this.goodsMnemonicCode = goodsMnemonicCode;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public void setGroupID(long groupID) {
        this.groupID = groupID;
    }

    public void setInspectionRatioMax(double inspectionRatioMax) {
        this.inspectionRatioMax = inspectionRatioMax;
    }

    public void setInspectionRatioMin(double inspectionRatioMin) {
        this.inspectionRatioMin = inspectionRatioMin;
    }

    public void setIsActive(String isActive) {
        this.isActive = isActive;
    }

    public void setIsAllowReturned(String isAllowReturned) {
        this.isAllowReturned = isAllowReturned;
    }

    public void setIsBatch(String isBatch) {
        this.isBatch = isBatch;
    }

    public void setIsCombination(String isCombination) {
        this.isCombination = isCombination;
    }

    public void setIsCosted(String isCosted) {
        this.isCosted = isCosted;
    }

    public void setIsNecessary(int isNecessary) {
        this.isNecessary = isNecessary;
    }

    public void setIsOrdered(int isOrdered) {
        this.isOrdered = isOrdered;
    }

    public void setIsProcesed(String isProcesed) {
        this.isProcesed = isProcesed;
    }

    public void setIsReturnReverse(String isReturnReverse) {
        this.isReturnReverse = isReturnReverse;
    }

    public void setIsShelfLife(String isShelfLife) {
        this.isShelfLife = isShelfLife;
    }

    public void setIsValidChecked(int isValidChecked) {
        this.isValidChecked = isValidChecked;
    }

    public void setOrderUnit(String orderUnit) {
        this.orderUnit = orderUnit;
    }

    public void setOrderUnitper(double orderUnitper) {
        this.orderUnitper = orderUnitper;
    }

    public void setOrderedMultiple(double orderedMultiple) {
        this.orderedMultiple = orderedMultiple;
    }

    public void setProductionDate(String productionDate) {
        this.productionDate = productionDate;
    }

    public void setPurchaseUnit(String purchaseUnit) {
        this.purchaseUnit = purchaseUnit;
    }

    public void setPurchaseUnitper(double purchaseUnitper) {
        this.purchaseUnitper = purchaseUnitper;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    /**
     * Writes isSelect. The setter name drops the "is" prefix of the field.
     */
    public void setSelect(boolean select) {
        isSelect = select;
    }

    public void setShelfDays(long shelfDays) {
        this.shelfDays = shelfDays;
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

    public void setStandardUnitper(double standardUnitper) {
        this.standardUnitper = standardUnitper;
    }

    public void setSubjectCode(int subjectCode) {
        this.subjectCode = subjectCode;
    }

    public void setTemplateName(String templateName) {
        this.templateName = templateName;
    }

    public void setUlLimitStockMax(double ulLimitStockMax) {
        this.ulLimitStockMax = ulLimitStockMax;
    }

    public void setUlLimitStockMin(double ulLimitStockMin) {
        this.ulLimitStockMin = ulLimitStockMin;
    }

    public void setUnitper(double unitper) {
        this.unitper = unitper;
    }

    /**
     * Stores the given list reference without copying. Its elements are written one by one through
     * writeTypedList when this object is parceled.
     */
    public void setUnits(List<GoodsUnit> units) {
        this.units = units;
    }

    public void setWarnDays(long warnDays) {
        this.warnDays = warnDays;
    }
}

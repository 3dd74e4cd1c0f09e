/*
 * Holds the editable attributes of one goods item and moves them between Android components as a
 * Parcelable. A caller either builds it empty and fills it through setters, or copies a Goods
 * through createByGoods. The object is then flattened by writeToParcel and rebuilt through
 * CREATOR, which calls the Parcel constructor. Those two methods share one field order, so a field
 * added, removed or reordered must change in both at the same position, or every later value is
 * read into the wrong field.
 */
package com.pelvatix.supplychain.mendianbao.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.pelvatix.supplychain.mendianbao.model.shopmall.SearchGoodsOutData;

import java.util.List;

public class AddGoods implements Parcelable {
    /**
     * Copied from Goods by createByGoods and written first in the parcel, so it is the first value
     * read back.
     */
    long goodsID;

    /**
     * Not copied by createByGoods, so a converted item keeps 0 here until setGroupID is called; it
     * still travels through the parcel.
     */
    long groupID;

    String goodsCode;

    long categoryID;

    String categoryCode;

    String categoryName;

    String goodsName;

    String goodsDesc;

    /**
     * Like groupID, left null by createByGoods; only setBarcode or unparcelling fills it.
     */
    String barcode;

    int subjectCode;

    String goodsMnemonicCode;

    String isActive;

    /**
     * isActive, isBatch, isShelfLife and isAllowReturned are strings while isNecessary is an int,
     * so each goes through writeString or writeInt accordingly; changing a field's type means
     * changing both its read and its write call.
     */
    String isBatch;

    String isShelfLife;

    long shelfDays;

    int checkedWay;

    String isAllowReturned;

    int isNecessary;

    /**
     * Not copied by createByGoods, so it reads 0 after conversion.
     */
    long warnDays;

    /**
     * The double quantities and ratios from here to ulLimitStockMax are copied from Goods and
     * parcelled with writeDouble in the same order they are declared.
     */
    double orderedMultiple;

    double singleMinOrdered;

    double singleMaxOrdered;

    double inspectionRatioMax;

    double inspectionRatioMin;

    double ulLimitStockMin;

    double ulLimitStockMax;

    String remark;

    /**
     * The demand and distribution fields from here down to distributionName are never read from a
     * Goods, so after createByGoods the ids and type are 0 and the names null.
     */
    int demandType;

    long demandID;

    String demandName;

    long distributionID;

    String distributionName;

    /**
     * Private, unlike the fields above, and parcelled last, after the unit list, so its read must
     * stay after createTypedArrayList in the Parcel constructor.
     */
    private String standardUnit;

    /**
     * The setter and getter store and return the caller's list reference without copying, so
     * changes made through either are seen by this object; createByGoods leaves it null.
     */
    private List<GoodsUnit> units;

    /**
     * Leaves numbers at 0 and strings and the unit list at null; createByGoods starts from this
     * and overwrites only the fields it copies.
     */
    public AddGoods() {
    }

    public static AddGoods createBySearchGoods(SearchGoodsOutData good) {
        AddGoods addGoods = null;
        return addGoods;
    }

    /**
     * Copies 24 attributes from a Goods one by one and returns a new item, or null when good is
     * null. groupID, barcode, warnDays, the demand and distribution fields, units and standardUnit
     * are not copied and stay at their defaults.
     */
    public static AddGoods createByGoods(Goods good) {
        AddGoods goods = null;
        // A null source returns the null initial value rather than an empty item, so callers must
        // check the result.
        if (good != null) {
            goods = new AddGoods();
            goods.setGoodsID(good.getGoodsID());
            goods.setGoodsCode(good.getGoodsCode());
            goods.setGoodsName(good.getGoodsName());
            goods.setGoodsDesc(good.getGoodsDesc());
            goods.setGoodsMnemonicCode(good.getGoodsMnemonicCode());
            goods.setCategoryID(good.getCategoryID());
            goods.setCategoryCode(good.getCategoryCode());
            goods.setCategoryName(good.getCategoryName());
            goods.setCheckedWay(good.getCheckedWay());
            goods.setSubjectCode(good.getSubjectCode());
            goods.setShelfDays(good.getShelfDays());
            goods.setSingleMaxOrdered(good.getSingleMaxOrdered());
            goods.setSingleMinOrdered(good.getSingleMinOrdered());
            goods.setUlLimitStockMax(good.getUlLimitStockMax());
            goods.setUlLimitStockMin(good.getUlLimitStockMin());
            goods.setInspectionRatioMax(good.getInspectionRatioMax());
            goods.setInspectionRatioMin(good.getInspectionRatioMin());
            goods.setIsBatch(good.getIsBatch());
            goods.setIsShelfLife(good.getIsShelfLife());
            goods.setIsActive(good.getIsActive());
            goods.setIsAllowReturned(good.getIsAllowReturned());
            goods.setIsNecessary(good.getIsNecessary());
            goods.setRemark(good.getRemark());
            goods.setOrderedMultiple(good.getOrderedMultiple());
        }
        return goods;
    }

    /**
     * Reads values in exactly the sequence writeToParcel wrote them, one read per write with the
     * same type: long for ids and day counts, int for the int codes and flags, double for ratios
     * and quantities, string for text and string flags. A mismatch in order or type shifts every
     * following value.
     */
    protected AddGoods(Parcel in) {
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
        checkedWay = in.readInt();
        isAllowReturned = in.readString();
        isNecessary = in.readInt();
        warnDays = in.readLong();
        orderedMultiple = in.readDouble();
        singleMinOrdered = in.readDouble();
        singleMaxOrdered = in.readDouble();
        inspectionRatioMax = in.readDouble();
        inspectionRatioMin = in.readDouble();
        ulLimitStockMin = in.readDouble();
        ulLimitStockMax = in.readDouble();
        remark = in.readString();
        demandType = in.readInt();
        demandID = in.readLong();
        demandName = in.readString();
        distributionID = in.readLong();
        distributionName = in.readString();
        // Rebuilds the unit list with GoodsUnit's CREATOR, matching writeTypedList in
        // writeToParcel; it must come before standardUnit because that is the write order.
        units = in.createTypedArrayList(GoodsUnit.CREATOR);
        standardUnit = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order of writes here defines the parcel layout that the Parcel constructor reads
        // back; keep both in step.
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
        dest.writeInt(checkedWay);
        dest.writeString(isAllowReturned);
        dest.writeInt(isNecessary);
        dest.writeLong(warnDays);
        dest.writeDouble(orderedMultiple);
        dest.writeDouble(singleMinOrdered);
        dest.writeDouble(singleMaxOrdered);
        dest.writeDouble(inspectionRatioMax);
        dest.writeDouble(inspectionRatioMin);
        dest.writeDouble(ulLimitStockMin);
        dest.writeDouble(ulLimitStockMax);
        dest.writeString(remark);
        dest.writeInt(demandType);
        dest.writeLong(demandID);
        dest.writeString(demandName);
        dest.writeLong(distributionID);
        dest.writeString(distributionName);
        // Each GoodsUnit writes itself into the same parcel; the list is followed by standardUnit,
        // the last value.
        dest.writeTypedList(units);
        dest.writeString(standardUnit);
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    /**
     * Android uses this static creator to rebuild items received in a Parcel and to allocate typed
     * arrays for them; createFromParcel delegates to the protected constructor.
     */
    public static final Creator<AddGoods> CREATOR = new Creator<AddGoods>() {
        @Override
        public AddGoods createFromParcel(Parcel in) {
            return new AddGoods(in);
        }

        @Override
        public AddGoods[] newArray(int size) {
            return new AddGoods[size];
        }
    };

    public String getBarcode() {
        return barcode;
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

    public String getGoodsCode() {
        return goodsCode;
    }

    public String getGoodsDesc() {
        return goodsDesc;
    }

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

    public int getIsNecessary() {
        return isNecessary;
    }

    public String getIsShelfLife() {
        return isShelfLife;
    }

    public double getOrderedMultiple() {
        return orderedMultiple;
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

    public int getSubjectCode() {
        return subjectCode;
    }

    public double getUlLimitStockMax() {
        return ulLimitStockMax;
    }

    public double getUlLimitStockMin() {
        return ulLimitStockMin;
    }

    public List<GoodsUnit> getUnits() {
        return units;
    }

    public long getWarnDays() {
        return warnDays;
    }

    public void setBarcode(String barcode) {
        this.barcode = barcode;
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

    public void setGoodsCode(String goodsCode) {
        this.goodsCode = goodsCode;
    }

    public void setGoodsDesc(String goodsDesc) {
        this.goodsDesc = goodsDesc;
    }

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

    public void setIsNecessary(int isNecessary) {
        this.isNecessary = isNecessary;
    }

    public void setIsShelfLife(String isShelfLife) {
        this.isShelfLife = isShelfLife;
    }

    public void setOrderedMultiple(double orderedMultiple) {
        this.orderedMultiple = orderedMultiple;
    }

    public void setRemark(String remark) {
        this.remark = remark;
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

    public void setSubjectCode(int subjectCode) {
        this.subjectCode = subjectCode;
    }

    public void setUlLimitStockMax(double ulLimitStockMax) {
        this.ulLimitStockMax = ulLimitStockMax;
    }

    public void setUlLimitStockMin(double ulLimitStockMin) {
        this.ulLimitStockMin = ulLimitStockMin;
    }

    public void setUnits(List<GoodsUnit> units) {
        this.units = units;
    }

    public void setWarnDays(long warnDays) {
        this.warnDays = warnDays;
    }
}

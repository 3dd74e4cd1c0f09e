/*
 * Models one goods item to be added: its identity and category, name and barcode, batch and
 * shelf-life flags, ordering and inspection limits, demand and distribution links, units and a
 * standard unit name. createByGoods copies a subset of fields from a Goods, Jackson maps the
 * is-prefixed flags through explicit property names, and Parcelable lets instances pass between
 * Android components. The Parcel constructor reads the fields in exactly the order writeToParcel
 * writes them, so the two must always be changed together.
 */
package com.pelvatix.supplychain.base.model.goods;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

/**
 * A new instance has 0 in every numeric field and null in every String field and in the units
 * list. Because the numbers are primitives, a 0 read later cannot be told apart from a value that
 * was never set.
 */
public class AddGoods implements Parcelable {

    long goodsID;// 商品ID
    long groupID;// 集团ID
    String goodsCode;// 商品编码

    long categoryID;// 分类ID
    String categoryCode;// 分类编码
    String categoryName;// 分类名称

    String goodsName;// 商品名称
    String goodsDesc;// 规格描述
    String barcode;// 条形码
    int subjectCode;// 科目编码

    String goodsMnemonicCode;// 商品助记码
    /**
     * Pins the JSON key to isActive. The flag is a String, so whatever text the JSON holds is kept
     * as it is and is written to the Parcel with writeString.
     */
    @JsonProperty("isActive")
    String isActive;// 是否启用

    @JsonProperty("isBatch")
    String isBatch;// 是否批次商品
    @JsonProperty("isShelfLife")
    String isShelfLife;// 是否保质期商品
    long shelfDays;// 保质天数

    int checkedWay;// 验货方式
    @JsonProperty("isAllowReturned")
    String isAllowReturned;// 保质期商品允许退货
    /**
     * Unlike the other is-prefixed flags, this one is an int, so it is read as a number and
     * written to the Parcel with writeInt.
     */
    @JsonProperty("isNecessary")
    int isNecessary;// 必须商品
    long warnDays;// 预警天数
    /**
     * The ordering, inspection and turnover limits are kept as given; nothing in this class checks
     * that a minimum is below its maximum or that the values are positive.
     */
    double orderedMultiple;// 订货倍数
    double singleMinOrdered;// 单次最小量
    double singleMaxOrdered;// 单次最大订货量
    double inspectionRatioMax;// 验货浮动范围上限
    double inspectionRatioMin;// 验货浮动范围下限
    double ulLimitStockMin;// 周转范围下限
    double ulLimitStockMax;// 周转范围上限

    String remark;// 备注

    /**
     * createByGoods does not copy the demand and distribution fields, so they stay 0 or null
     * unless set separately, but they still travel through the Parcel and appear in toString.
     */
    int demandType;// 需求类型
    long demandID;// 聚合需求ID
    String demandName;// 聚合需求名称

    long distributionID;// 配送分区ID
    String distributionName;// 配送分区名称

    /**
     * After unparceling, this is a new list rebuilt with GoodsUnit.CREATOR, not the instance that
     * was written; a list written as null comes back as null.
     */
    private List<GoodsUnit> units;// 商品单位
    private String standardUnit;   /*通用单位*/
    /**
     * Returns null for null input instead of throwing. Only some fields are copied: groupID,
     * barcode, the demand and distribution fields, units and standardUnit keep their defaults. For
     * example, a Goods that has a barcode still yields an AddGoods whose getBarcode() returns
     * null, so callers must fill these fields afterwards.
     */
    public static AddGoods createByGoods(Goods goods) {
        if (goods == null) {
            return null;
        }
        AddGoods addGoods =new AddGoods();
        addGoods.setGoodsID(goods.getGoodsID());
        addGoods.setGoodsCode(goods.getGoodsCode());
        addGoods.setGoodsName(goods.getGoodsName());
        addGoods.setGoodsDesc(goods.getGoodsDesc());
        addGoods.setGoodsMnemonicCode(goods.getGoodsMnemonicCode());
        addGoods.setCategoryID(goods.getCategoryID());
        addGoods.setCategoryCode(goods.getCategoryCode());
        addGoods.setCategoryName(goods.getCategoryName());
        addGoods.setCheckedWay(goods.getCheckedWay());
        addGoods.setSubjectCode(goods.getSubjectCode());
        addGoods.setShelfDays(goods.getShelfDays());
        addGoods.setWarnDays(goods.getWarnDays());
        addGoods.setSingleMaxOrdered(goods.getSingleMaxOrdered());
        addGoods.setSingleMinOrdered(goods.getSingleMinOrdered());
        addGoods.setUlLimitStockMax(goods.getUlLimitStockMax());
        addGoods.setUlLimitStockMin(goods.getUlLimitStockMin());
        addGoods.setInspectionRatioMax(goods.getInspectionRatioMax());
        addGoods.setInspectionRatioMin(goods.getInspectionRatioMin());
        addGoods.setIsBatch(goods.getIsBatch());
        addGoods.setIsShelfLife(goods.getIsShelfLife());
        addGoods.setIsActive(goods.getIsActive());
        addGoods.setIsAllowReturned(goods.getIsAllowReturned());
        addGoods.setIsNecessary(goods.getIsNecessary());
        addGoods.setRemark(goods.getRemark());
        addGoods.setOrderedMultiple(goods.getOrderedMultiple());
        return addGoods;
    }
    /**
     * Declared explicitly because adding the Parcel constructor removes the implicit default
     * constructor. Jackson and createByGoods need it to create an empty instance and then call the
     * setters.
     */
    public AddGoods() {
    }

    /**
     * Reads the fields in exactly the order, and with the same typed calls, that writeToParcel
     * uses. A Parcel carries no field names, so one read out of order or with the wrong width
     * misaligns every value after it. Protected access lets subclasses reuse this constructor.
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
        // Doubles come back bit for bit, so the trip through a Parcel adds no rounding.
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
        // createTypedArrayList uses GoodsUnit.CREATOR to rebuild each element, so GoodsUnit must
        // be Parcelable with a matching CREATOR.
        units = in.createTypedArrayList(GoodsUnit.CREATOR);
        // standardUnit is the last value in both methods; a new field must be appended at the end
        // here and at the end of writeToParcel.
        standardUnit = in.readString();

    }

    /**
     * Android finds this field by the name CREATOR when unparceling, so it must stay public,
     * static and named exactly so.
     */
    public static final Creator<AddGoods> CREATOR = new Creator<AddGoods>() {
        @Override
        public AddGoods createFromParcel(Parcel in) {
            return new AddGoods(in);
        }

        // Only allocates the array; its elements start as null and are filled in by the caller.
        @Override
        public AddGoods[] newArray(int size) {
            return new AddGoods[size];
        }
    };

    @Override
    public int describeContents() {
        // 0 means that no field holds a file descriptor.
        return 0;
    }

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

    /**
     * Returns the int flag, while the other is-prefixed getters return Strings.
     */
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

    /**
     * Returns the stored list itself, so changes made through it affect this object and what
     * writeToParcel sends later.
     */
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

    /**
     * This annotation matches the field's, so JSON input and output both use the key isActive even
     * if the field or the setter is renamed.
     */
    @JsonProperty("isActive")
    public void setIsActive(String isActive) {
        this.isActive = isActive;
    }

    @JsonProperty("isAllowReturned")
    public void setIsAllowReturned(String isAllowReturned) {
        this.isAllowReturned = isAllowReturned;
    }

    @JsonProperty("isBatch")
    public void setIsBatch(String isBatch) {
        this.isBatch = isBatch;
    }

    /**
     * Takes an int, so JSON input for isNecessary must be numeric or a value Jackson can convert
     * to a number.
     */
    @JsonProperty("isNecessary")
    public void setIsNecessary(int isNecessary) {
        this.isNecessary = isNecessary;
    }

    @JsonProperty("isShelfLife")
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

    /**
     * Keeps the caller's list reference without copying it.
     */
    public void setUnits(List<GoodsUnit> units) {
        this.units = units;
    }

    public void setWarnDays(long warnDays) {
        this.warnDays = warnDays;
    }

    @Override
    public String toString() {
        // Prints every field, including those createByGoods leaves unset, which show as 0 or null.
        // units prints through the list's toString and therefore through each GoodsUnit's
        // toString.
        return "AddGoods(" +
                "goodsID=" + getGoodsID() + ", " +
                "groupID=" + getGroupID() + ", " +
                "goodsCode=" + getGoodsCode() + ", " +
                "categoryID=" + getCategoryID() + ", " +
                "categoryCode=" + getCategoryCode() + ", " +
                "categoryName=" + getCategoryName() + ", " +
                "goodsName=" + getGoodsName() + ", " +
                "goodsDesc=" + getGoodsDesc() + ", " +
                "barcode=" + getBarcode() + ", " +
                "subjectCode=" + getSubjectCode() + ", " +
                "goodsMnemonicCode=" + getGoodsMnemonicCode() + ", " +
                "isActive=" + getIsActive() + ", " +
                "isBatch=" + getIsBatch() + ", " +
                "isShelfLife=" + getIsShelfLife() + ", " +
                "shelfDays=" + getShelfDays() + ", " +
                "checkedWay=" + getCheckedWay() + ", " +
                "isAllowReturned=" + getIsAllowReturned() + ", " +
                "isNecessary=" + getIsNecessary() + ", " +
                "warnDays=" + getWarnDays() + ", " +
                "orderedMultiple=" + getOrderedMultiple() + ", " +
                "singleMinOrdered=" + getSingleMinOrdered() + ", " +
                "singleMaxOrdered=" + getSingleMaxOrdered() + ", " +
                "inspectionRatioMax=" + getInspectionRatioMax() + ", " +
                "inspectionRatioMin=" + getInspectionRatioMin() + ", " +
                "ulLimitStockMin=" + getUlLimitStockMin() + ", " +
                "ulLimitStockMax=" + getUlLimitStockMax() + ", " +
                "remark=" + getRemark() + ", " +
                "demandType=" + getDemandType() + ", " +
                "demandID=" + getDemandID() + ", " +
                "demandName=" + getDemandName() + ", " +
                "distributionID=" + getDistributionID() + ", " +
                "distributionName=" + getDistributionName() + ", " +
                "units=" + getUnits() + ", " +
                "standardUnit=" + getStandardUnit() + ")";
    }

    /**
     * Writes all fields in a fixed order that the Parcel constructor reads back. flags is not
     * consulted, and writeString accepts null Strings, which readString returns as null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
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
        // writeTypedList writes -1 for a null list; otherwise it writes the size followed by each
        // GoodsUnit, using that element's own writeToParcel.
        dest.writeTypedList(units);
        dest.writeString(standardUnit);
    }
}

/*
 * Holds one goods line of an inventory record as a mutable bean: identity, category, warehouse,
 * book and counted quantities in several units, gain/loss figures, prices, batch data and
 * barcodes. Jackson reads and writes it as JSON through its getters, setters and the few
 * annotations on fields and setters. Android's Parcelable contract also lets it be flattened into
 * a Parcel. writeToParcel writes the fields in a fixed order, and the protected Parcel
 * constructor, reached through CREATOR, reads them back in that same order. Boxed fields go
 * through writeValue/readValue so a null comes back as null. Three fields are not parceled at all:
 * barcode, rootsBarcode and detailRemarkCopy.
 */
package com.pelvatix.supplychain.base.bean.inventory;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Only toString is overridden and there is no equals or hashCode, so two instances holding
 * identical data are still different keys in a HashSet or HashMap and compare unequal.
 */
public class InventoryGoods implements Parcelable {

    /**
     * The boxed Long, Integer and Double fields stay null when the JSON omits the key or no setter
     * is called, so readers must null-check before unboxing. The primitive double and long fields
     * further down default to 0 instead.
     */
    private String   categoryCode;
    private Long     categoryID;
    private String   categoryName;
    private Integer  demandType;
    private String   demandName;
    private Long     demandID;
    private Integer  sortIndex;
    private String   actionBy;
    private String   createTime;
    private String   createby;
    private String   orgCode;//公司CODE
    private Long     groupID;
    private Long     goodsID;
    private String   goodsName;
    private String   goodsCode;
    private String   goodsDesc;
    /**
     * houseID and inventoryID are Strings while goodsID, groupID and categoryID are Long, so
     * comparisons must use the matching type: equals on the Strings, and equals or unboxing on the
     * Longs.
     */
    private String   houseID;
    private String   houseName;
    private Double   winLostNum;
    private Double   winLostAmount;
    private Double   totalAccountAmount;
    private Double   totalWinLostAmount;
    private String   inventoryNo;
    private String   inventoryUnit;
    private Integer  inventoryType;
    private String   inventoryNorm;
    private Integer  inventoryStatus;
    private String   inventoryDate;
    private String   inventoryID;
    private Double   inventoryNum;//可改

    /**
     * The annotation pins the JSON key to exactly isValidChecked, and the setter carries the same
     * name. As a primitive int the field is 0 when the key is absent, and it is parceled with
     * writeInt, so it never holds null.
     */
    @JsonProperty("isValidChecked")
    private int isValidChecked;

    private Double   accountNum;//可改
    private Double   accountAmount;//可改
    private Double   accountAuxiliaryNum;//可改
    private String   assistUnit;
    private Double   inventoryAuxiliaryNum;//可改
    /**
     * costNum, winLostAuxiliaryNum, orderNum, purchaseNum and standardNum are Strings, unlike the
     * Double quantities above. Any arithmetic on them has to parse first and decide what to do
     * with null or non-numeric text.
     */
    private String   costNum;//辅助库存数
    private String   costUnit;//辅助单位
    private Double   costUnitper;
    private String   winLostAuxiliaryNum;//盈亏辅助单位 盈亏数
    private String   orderNum;//采购数
    private String   orderUnit;//采购单位
    private Double   orderUnitper;
    private String   purchaseNum;//入库数
    private String   purchaseUnit;//入库单位
    private Double   purchaseUnitper;
    private Double   showInventoryNum;//可改
    private String   showInventoryUnit;
    private String   standardNum;
    private String   standardUnit;
    private Double   standardUnitper;
    private String   unitType;
    private String   risSalePrice;
    private String   productionDate;
    private String   batchNumber;
    private String   isShelfLife;
    private String   isBatch;
    private Double   unitper;
    /**
     * These four primitives start at 0.0 rather than null, so a stored 0.0 cannot be told apart
     * from a value the JSON never supplied. They are parceled with writeDouble/readDouble, which
     * carry no null marker.
     */
    private double   stockAveragePrice;
    private double   inventoryAmount;
    private double   displayAmount;
    private double   lastPurchasePrice;


    /**
     * A fresh instance starts at "1", and Jackson replaces it only when the key is present in the
     * JSON. The Parcel constructor always replaces it with whatever string was written, including
     * null.
     */
    @JsonProperty("isCombination")
    private String isCombination = "1"; //是否组合商品  1：不是 2： 是


    /**
     * Primitive long, so an unset detail reads as 0, both here and after a parcel round trip.
     */
    private long detailID;
    private String detailRemark;

    /**
     * Kept out of JSON by this annotation and never written to the parcel, so it exists only on
     * the in-memory object. A copy rebuilt from a parcel has null here.
     */
    @JsonIgnore
    private String detailRemarkCopy;

    /**
     * Neither barcode field is written in writeToParcel or read in the Parcel constructor, so an
     * object rebuilt from a parcel has both null, even though toString prints them.
     */
    private String rootsBarcode;
    private String barcode;

    /**
     * Jackson creates instances through this constructor. It leaves every boxed field and every
     * String null, every primitive 0, and isCombination at "1".
     */
    public InventoryGoods() {

    }

    /**
     * Parcel stores values without names, so this constructor must read in exactly the order
     * writeToParcel writes. One read out of place shifts every later value, giving wrong data or a
     * ClassCastException on the casts. readValue returns null when null was written: an
     * inventoryNum of null comes back as null, not 0.0.
     */
    protected InventoryGoods(Parcel in) {
        categoryCode = in.readString();
        categoryID = (Long) in.readValue(Long.class.getClassLoader());
        categoryName = in.readString();
        demandType = (Integer) in.readValue(Integer.class.getClassLoader());
        demandName = in.readString();
        demandID = (Long) in.readValue(Long.class.getClassLoader());
        sortIndex = (Integer) in.readValue(Integer.class.getClassLoader());
        actionBy = in.readString();
        createTime = in.readString();
        createby = in.readString();
        orgCode = in.readString();
        groupID = (Long) in.readValue(Long.class.getClassLoader());
        goodsID = (Long) in.readValue(Long.class.getClassLoader());
        goodsName = in.readString();
        goodsCode = in.readString();
        goodsDesc = in.readString();
        houseID = in.readString();
        houseName = in.readString();
        winLostNum = (Double) in.readValue(Double.class.getClassLoader());
        winLostAmount = (Double) in.readValue(Double.class.getClassLoader());
        totalAccountAmount = (Double) in.readValue(Double.class.getClassLoader());
        totalWinLostAmount = (Double) in.readValue(Double.class.getClassLoader());
        inventoryNo = in.readString();
        inventoryUnit = in.readString();
        inventoryType = (Integer) in.readValue(Integer.class.getClassLoader());
        inventoryNorm = in.readString();
        inventoryStatus = (Integer) in.readValue(Integer.class.getClassLoader());
        inventoryDate = in.readString();
        inventoryID = in.readString();
        inventoryNum = (Double) in.readValue(Double.class.getClassLoader());
        // Read with readInt to match the writeInt on the write side. Switching only one side to
        // readValue/writeValue would desynchronise every field after this one.
        isValidChecked = in.readInt();
        accountNum = (Double) in.readValue(Double.class.getClassLoader());
        accountAmount = (Double) in.readValue(Double.class.getClassLoader());
        accountAuxiliaryNum = (Double) in.readValue(Double.class.getClassLoader());
        assistUnit = in.readString();
        inventoryAuxiliaryNum = (Double) in.readValue(Double.class.getClassLoader());
        costNum = in.readString();
        costUnit = in.readString();
        costUnitper = (Double) in.readValue(Double.class.getClassLoader());
        winLostAuxiliaryNum = in.readString();
        orderNum = in.readString();
        orderUnit = in.readString();
        orderUnitper = (Double) in.readValue(Double.class.getClassLoader());
        purchaseNum = in.readString();
        purchaseUnit = in.readString();
        purchaseUnitper = (Double) in.readValue(Double.class.getClassLoader());
        showInventoryNum = (Double) in.readValue(Double.class.getClassLoader());
        showInventoryUnit = in.readString();
        standardNum = in.readString();
        standardUnit = in.readString();
        standardUnitper = (Double) in.readValue(Double.class.getClassLoader());
        unitType = in.readString();
        risSalePrice = in.readString();
        productionDate = in.readString();
        batchNumber = in.readString();
        isShelfLife = in.readString();
        isBatch = in.readString();
        unitper = (Double) in.readValue(Double.class.getClassLoader());
        // These four doubles are read raw, in the same order as the four writeDouble calls. A
        // value of 0.0 comes back as 0.0 because no type tag is involved.
        stockAveragePrice = in.readDouble();
        inventoryAmount = in.readDouble();
        displayAmount = in.readDouble();
        lastPurchasePrice = in.readDouble();
        // Overwrites the "1" field default, so a parceled null stays null here instead of falling
        // back to "1".
        isCombination = in.readString();
        detailID = in.readLong();
        // The last read is detailRemark. Anything after it in writeToParcel would need a matching
        // read appended here.
        detailRemark = in.readString();
    }


    /**
     * Writes the parceled fields in the order the Parcel constructor reads them. For boxed values,
     * writeValue first writes a type marker, or a null marker, which is what lets readValue plus
     * the cast restore a Long, Integer, Double or null. Strings use writeString, which also
     * accepts null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(categoryCode);
        dest.writeValue(categoryID);
        dest.writeString(categoryName);
        dest.writeValue(demandType);
        dest.writeString(demandName);
        dest.writeValue(demandID);
        dest.writeValue(sortIndex);
        dest.writeString(actionBy);
        dest.writeString(createTime);
        dest.writeString(createby);
        dest.writeString(orgCode);
        dest.writeValue(groupID);
        dest.writeValue(goodsID);
        dest.writeString(goodsName);
        dest.writeString(goodsCode);
        dest.writeString(goodsDesc);
        dest.writeString(houseID);
        dest.writeString(houseName);
        dest.writeValue(winLostNum);
        dest.writeValue(winLostAmount);
        dest.writeValue(totalAccountAmount);
        dest.writeValue(totalWinLostAmount);
        dest.writeString(inventoryNo);
        dest.writeString(inventoryUnit);
        dest.writeValue(inventoryType);
        dest.writeString(inventoryNorm);
        dest.writeValue(inventoryStatus);
        dest.writeString(inventoryDate);
        dest.writeString(inventoryID);
        dest.writeValue(inventoryNum);
        // Primitive int, paired with readInt in the constructor. isValidChecked therefore travels
        // as four bytes with no type marker.
        dest.writeInt(isValidChecked);
        dest.writeValue(accountNum);
        dest.writeValue(accountAmount);
        dest.writeValue(accountAuxiliaryNum);
        dest.writeString(assistUnit);
        dest.writeValue(inventoryAuxiliaryNum);
        dest.writeString(costNum);
        dest.writeString(costUnit);
        dest.writeValue(costUnitper);
        dest.writeString(winLostAuxiliaryNum);
        dest.writeString(orderNum);
        dest.writeString(orderUnit);
        dest.writeValue(orderUnitper);
        dest.writeString(purchaseNum);
        dest.writeString(purchaseUnit);
        dest.writeValue(purchaseUnitper);
        dest.writeValue(showInventoryNum);
        dest.writeString(showInventoryUnit);
        dest.writeString(standardNum);
        dest.writeString(standardUnit);
        dest.writeValue(standardUnitper);
        dest.writeString(unitType);
        dest.writeString(risSalePrice);
        dest.writeString(productionDate);
        dest.writeString(batchNumber);
        dest.writeString(isShelfLife);
        dest.writeString(isBatch);
        dest.writeValue(unitper);
        dest.writeDouble(stockAveragePrice);
        dest.writeDouble(inventoryAmount);
        dest.writeDouble(displayAmount);
        dest.writeDouble(lastPurchasePrice);
        // A null isCombination is written as null and read back as null, so after a round trip it
        // does not revert to the "1" default.
        dest.writeString(isCombination);
        dest.writeLong(detailID);
        // Final write of the stream. A new parceled field has to be added at the same position
        // here and in the Parcel constructor.
        dest.writeString(detailRemark);
    }

    /**
     * Returns 0 because no field holds a file descriptor that would need special parcel handling.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android finds this public static field by its name CREATOR when unparceling.
     * createFromParcel hands the Parcel to the protected constructor, and newArray returns an
     * array of the requested size filled with nulls.
     */
    public static final Creator<InventoryGoods> CREATOR = new Creator<InventoryGoods>() {
        @Override
        public InventoryGoods createFromParcel(Parcel in) {
            return new InventoryGoods(in);
        }

        @Override
        public InventoryGoods[] newArray(int size) {
            return new InventoryGoods[size];
        }
    };

    /**
     * The accessors below return the stored field as is, with no defaulting, so the boxed getters
     * can return null and callers must check before unboxing.
     */
    public Double getAccountAmount() {
        return accountAmount;
    }

    public Double getAccountAuxiliaryNum() {
        return accountAuxiliaryNum;
    }

    public Double getAccountNum() {
        return accountNum;
    }

    public String getActionBy() {
        return actionBy;
    }

    public String getAssistUnit() {
        return assistUnit;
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

    public Long getCategoryID() {
        return categoryID;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public String getCostNum() {
        return costNum;
    }

    public String getCostUnit() {
        return costUnit;
    }

    public Double getCostUnitper() {
        return costUnitper;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getCreateby() {
        return createby;
    }

    public Long getDemandID() {
        return demandID;
    }

    public String getDemandName() {
        return demandName;
    }

    public Integer getDemandType() {
        return demandType;
    }

    /**
     * Returns 0 when the detail ID was never set or the JSON lacked it, since the field is a
     * primitive long.
     */
    public long getDetailID() {
        return detailID;
    }

    public String getDetailRemark() {
        return detailRemark;
    }

    public String getDetailRemarkCopy() {
        return detailRemarkCopy;
    }

    public double getDisplayAmount() {
        return displayAmount;
    }

    public String getGoodsCode() {
        return goodsCode;
    }

    public String getGoodsDesc() {
        return goodsDesc;
    }

    public Long getGoodsID() {
        return goodsID;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public Long getGroupID() {
        return groupID;
    }

    public String getHouseID() {
        return houseID;
    }

    public String getHouseName() {
        return houseName;
    }

    /**
     * Primitive double, so this returns 0.0 rather than null for an amount that was never
     * supplied.
     */
    public double getInventoryAmount() {
        return inventoryAmount;
    }

    public Double getInventoryAuxiliaryNum() {
        return inventoryAuxiliaryNum;
    }

    public String getInventoryDate() {
        return inventoryDate;
    }

    public String getInventoryID() {
        return inventoryID;
    }

    public String getInventoryNo() {
        return inventoryNo;
    }

    public String getInventoryNorm() {
        return inventoryNorm;
    }

    public Double getInventoryNum() {
        return inventoryNum;
    }

    public Integer getInventoryStatus() {
        return inventoryStatus;
    }

    public Integer getInventoryType() {
        return inventoryType;
    }

    public String getInventoryUnit() {
        return inventoryUnit;
    }

    public String getIsBatch() {
        return isBatch;
    }

    /**
     * Returns "1" on a fresh instance rather than null, until a setter call, JSON binding or
     * parcel read stores something else.
     */
    public String getIsCombination() {
        return isCombination;
    }

    public String getIsShelfLife() {
        return isShelfLife;
    }

    public int getIsValidChecked() {
        return isValidChecked;
    }

    public double getLastPurchasePrice() {
        return lastPurchasePrice;
    }

    public String getOrderNum() {
        return orderNum;
    }

    public String getOrderUnit() {
        return orderUnit;
    }

    public Double getOrderUnitper() {
        return orderUnitper;
    }

    public String getOrgCode() {
        return orgCode;
    }

    public String getProductionDate() {
        return productionDate;
    }

    public String getPurchaseNum() {
        return purchaseNum;
    }

    public String getPurchaseUnit() {
        return purchaseUnit;
    }

    public Double getPurchaseUnitper() {
        return purchaseUnitper;
    }

    public String getRisSalePrice() {
        return risSalePrice;
    }

    public String getRootsBarcode() {
        return rootsBarcode;
    }

    public Double getShowInventoryNum() {
        return showInventoryNum;
    }

    public String getShowInventoryUnit() {
        return showInventoryUnit;
    }

    public Integer getSortIndex() {
        return sortIndex;
    }

    public String getStandardNum() {
        return standardNum;
    }

    public String getStandardUnit() {
        return standardUnit;
    }

    public Double getStandardUnitper() {
        return standardUnitper;
    }

    public double getStockAveragePrice() {
        return stockAveragePrice;
    }

    public Double getTotalAccountAmount() {
        return totalAccountAmount;
    }

    public Double getTotalWinLostAmount() {
        return totalWinLostAmount;
    }

    public String getUnitType() {
        return unitType;
    }

    public Double getUnitper() {
        return unitper;
    }

    public Double getWinLostAmount() {
        return winLostAmount;
    }

    public String getWinLostAuxiliaryNum() {
        return winLostAuxiliaryNum;
    }

    public Double getWinLostNum() {
        return winLostNum;
    }

    public void setAccountAmount(Double accountAmount) {
        this.accountAmount = accountAmount;
    }

    public void setAccountAuxiliaryNum(Double accountAuxiliaryNum) {
        this.accountAuxiliaryNum = accountAuxiliaryNum;
    }

    public void setAccountNum(Double accountNum) {
        this.accountNum = accountNum;
    }

    public void setActionBy(String actionBy) {
        this.actionBy = actionBy;
    }

    public void setAssistUnit(String assistUnit) {
        this.assistUnit = assistUnit;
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

    public void setCategoryID(Long categoryID) {
        this.categoryID = categoryID;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public void setCostNum(String costNum) {
        this.costNum = costNum;
    }

    public void setCostUnit(String costUnit) {
        this.costUnit = costUnit;
    }

    public void setCostUnitper(Double costUnitper) {
        this.costUnitper = costUnitper;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setCreateby(String createby) {
        this.createby = createby;
    }

    public void setDemandID(Long demandID) {
        this.demandID = demandID;
    }

    public void setDemandName(String demandName) {
        this.demandName = demandName;
    }

    public void setDemandType(Integer demandType) {
        this.demandType = demandType;
    }

    public void setDetailID(long detailID) {
        this.detailID = detailID;
    }

    public void setDetailRemark(String detailRemark) {
        this.detailRemark = detailRemark;
    }

    @JsonIgnore
    public void setDetailRemarkCopy(String detailRemarkCopy) {
        this.detailRemarkCopy = detailRemarkCopy;
    }

    public void setDisplayAmount(double displayAmount) {
        this.displayAmount = displayAmount;
    }

    public void setGoodsCode(String goodsCode) {
        this.goodsCode = goodsCode;
    }

    public void setGoodsDesc(String goodsDesc) {
        this.goodsDesc = goodsDesc;
    }

    public void setGoodsID(Long goodsID) {
        this.goodsID = goodsID;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public void setGroupID(Long groupID) {
        this.groupID = groupID;
    }

    public void setHouseID(String houseID) {
        this.houseID = houseID;
    }

    public void setHouseName(String houseName) {
        this.houseName = houseName;
    }

    public void setInventoryAmount(double inventoryAmount) {
        this.inventoryAmount = inventoryAmount;
    }

    public void setInventoryAuxiliaryNum(Double inventoryAuxiliaryNum) {
        this.inventoryAuxiliaryNum = inventoryAuxiliaryNum;
    }

    public void setInventoryDate(String inventoryDate) {
        this.inventoryDate = inventoryDate;
    }

    public void setInventoryID(String inventoryID) {
        this.inventoryID = inventoryID;
    }

    public void setInventoryNo(String inventoryNo) {
        this.inventoryNo = inventoryNo;
    }

    public void setInventoryNorm(String inventoryNorm) {
        this.inventoryNorm = inventoryNorm;
    }

    public void setInventoryNum(Double inventoryNum) {
        this.inventoryNum = inventoryNum;
    }

    public void setInventoryStatus(Integer inventoryStatus) {
        this.inventoryStatus = inventoryStatus;
    }

    public void setInventoryType(Integer inventoryType) {
        this.inventoryType = inventoryType;
    }

    public void setInventoryUnit(String inventoryUnit) {
        this.inventoryUnit = inventoryUnit;
    }

    public void setIsBatch(String isBatch) {
        this.isBatch = isBatch;
    }

    /**
     * Binds the JSON key isCombination to this setter. A null argument is stored as is, replacing
     * the "1" default with null.
     */
    @JsonProperty("isCombination")
    public void setIsCombination(String isCombination) {
        this.isCombination = isCombination;
    }

    public void setIsShelfLife(String isShelfLife) {
        this.isShelfLife = isShelfLife;
    }

    /**
     * Binds the JSON key isValidChecked to this setter. Because the parameter is a primitive int,
     * a JSON null either maps to 0 or fails, depending on how Jackson is configured.
     */
    @JsonProperty("isValidChecked")
    public void setIsValidChecked(int isValidChecked) {
        this.isValidChecked = isValidChecked;
    }

    public void setLastPurchasePrice(double lastPurchasePrice) {
        this.lastPurchasePrice = lastPurchasePrice;
    }

    public void setOrderNum(String orderNum) {
        this.orderNum = orderNum;
    }

    public void setOrderUnit(String orderUnit) {
        this.orderUnit = orderUnit;
    }

    public void setOrderUnitper(Double orderUnitper) {
        this.orderUnitper = orderUnitper;
    }

    public void setOrgCode(String orgCode) {
        this.orgCode = orgCode;
    }

    public void setProductionDate(String productionDate) {
        this.productionDate = productionDate;
    }

    public void setPurchaseNum(String purchaseNum) {
        this.purchaseNum = purchaseNum;
    }

    public void setPurchaseUnit(String purchaseUnit) {
        this.purchaseUnit = purchaseUnit;
    }

    public void setPurchaseUnitper(Double purchaseUnitper) {
        this.purchaseUnitper = purchaseUnitper;
    }

    public void setRisSalePrice(String risSalePrice) {
        this.risSalePrice = risSalePrice;
    }

    public void setRootsBarcode(String rootsBarcode) {
        this.rootsBarcode = rootsBarcode;
    }

    public void setShowInventoryNum(Double showInventoryNum) {
        this.showInventoryNum = showInventoryNum;
    }

    public void setShowInventoryUnit(String showInventoryUnit) {
        this.showInventoryUnit = showInventoryUnit;
    }

    public void setSortIndex(Integer sortIndex) {
        this.sortIndex = sortIndex;
    }

    public void setStandardNum(String standardNum) {
        this.standardNum = standardNum;
    }

    public void setStandardUnit(String standardUnit) {
        this.standardUnit = standardUnit;
    }

    public void setStandardUnitper(Double standardUnitper) {
        this.standardUnitper = standardUnitper;
    }

    public void setStockAveragePrice(double stockAveragePrice) {
        this.stockAveragePrice = stockAveragePrice;
    }

    public void setTotalAccountAmount(Double totalAccountAmount) {
        this.totalAccountAmount = totalAccountAmount;
    }

    public void setTotalWinLostAmount(Double totalWinLostAmount) {
        this.totalWinLostAmount = totalWinLostAmount;
    }

    public void setUnitType(String unitType) {
        this.unitType = unitType;
    }

    public void setUnitper(Double unitper) {
        this.unitper = unitper;
    }

    public void setWinLostAmount(Double winLostAmount) {
        this.winLostAmount = winLostAmount;
    }

    public void setWinLostAuxiliaryNum(String winLostAuxiliaryNum) {
        this.winLostAuxiliaryNum = winLostAuxiliaryNum;
    }

    public void setWinLostNum(Double winLostNum) {
        this.winLostNum = winLostNum;
    }

    /**
     * Builds a one-line dump through the getters, in its own order rather than declaration order.
     * Null fields print as "null". It also includes detailRemarkCopy, barcode and rootsBarcode, so
     * it shows more than a parcel carries.
     */
    @Override
    public String toString() {
        return "InventoryGoods(categoryCode=" + this.getCategoryCode() + ", categoryID=" + this.getCategoryID() + ", categoryName=" + this.getCategoryName() + ", demandType=" + this.getDemandType() + ", demandName=" + this.getDemandName() + ", demandID=" + this.getDemandID() + ", sortIndex=" + this.getSortIndex() + ", actionBy=" + this.getActionBy() + ", createTime=" + this.getCreateTime() + ", createby=" + this.getCreateby() + ", orgCode=" + this.getOrgCode() + ", groupID=" + this.getGroupID() + ", goodsID=" + this.getGoodsID() + ", goodsName=" + this.getGoodsName() + ", goodsCode=" + this.getGoodsCode() + ", goodsDesc=" + this.getGoodsDesc() + ", houseID=" + this.getHouseID() + ", houseName=" + this.getHouseName() + ", winLostNum=" + this.getWinLostNum() + ", winLostAmount=" + this.getWinLostAmount() + ", totalAccountAmount=" + this.getTotalAccountAmount() + ", totalWinLostAmount=" + this.getTotalWinLostAmount() + ", inventoryNo=" + this.getInventoryNo() + ", inventoryUnit=" + this.getInventoryUnit() + ", inventoryType=" + this.getInventoryType() + ", inventoryNorm=" + this.getInventoryNorm() + ", inventoryStatus=" + this.getInventoryStatus() + ", inventoryDate=" + this.getInventoryDate() + ", inventoryID=" + this.getInventoryID() + ", inventoryNum=" + this.getInventoryNum() + ", isValidChecked=" + this.getIsValidChecked() + ", accountNum=" + this.getAccountNum() + ", accountAmount=" + this.getAccountAmount() + ", accountAuxiliaryNum=" + this.getAccountAuxiliaryNum() + ", assistUnit=" + this.getAssistUnit() + ", inventoryAuxiliaryNum=" + this.getInventoryAuxiliaryNum() + ", costNum=" + this.getCostNum() + ", costUnit=" + this.getCostUnit() + ", costUnitper=" + this.getCostUnitper() + ", winLostAuxiliaryNum=" + this.getWinLostAuxiliaryNum() + ", orderNum=" + this.getOrderNum() + ", orderUnit=" + this.getOrderUnit() + ", orderUnitper=" + this.getOrderUnitper() + ", purchaseNum=" + this.getPurchaseNum() + ", purchaseUnit=" + this.getPurchaseUnit() + ", purchaseUnitper=" + this.getPurchaseUnitper() + ", showInventoryNum=" + this.getShowInventoryNum() + ", showInventoryUnit=" + this.getShowInventoryUnit() + ", standardNum=" + this.getStandardNum() + ", standardUnit=" + this.getStandardUnit() + ", standardUnitper=" + this.getStandardUnitper() + ", unitType=" + this.getUnitType() + ", unitper=" + this.getUnitper() + ", stockAveragePrice=" + this.getStockAveragePrice() + ", inventoryAmount=" + this.getInventoryAmount() + ", displayAmount=" + this.getDisplayAmount() + ", detailID=" + this.getDetailID() + ", detailRemark=" + this.getDetailRemark() + ", detailRemarkCopy=" + this.getDetailRemarkCopy() + ", isCombination=" + this.getIsCombination() + ", lastPurchasePrice=" + this.getLastPurchasePrice() + ", risSalePrice=" + this.getRisSalePrice() + ", isBatch=" + this.getIsBatch() + ", batchNumber=" + this.getBatchNumber() + ", productionDate=" + this.getProductionDate() + ", isShelfLife=" + this.getIsShelfLife() + ", rootsBarcode=" + this.getRootsBarcode() + ", barcode=" + this.getBarcode() + ")";
    }
}

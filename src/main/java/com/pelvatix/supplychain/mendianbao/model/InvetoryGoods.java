/*
 * Holds one goods line of an inventory count, with its house, unit conversion factors, counted and
 * book quantities, and carries part of that data between Android components as a Parcelable. The
 * parcel constructor reads back exactly the entries writeToParcel writes, in the same order, so
 * the two lists must always change together. Fields outside those lists come back at their
 * defaults after a round trip: goodsID, groupID, categoryID, the account and win-lost figures,
 * status, type and sortIndex are among them. Equality and hashing rest on goodsID alone, so
 * hash-based collections treat two lines of the same goods as one.
 */
package com.pelvatix.supplychain.mendianbao.model;

import android.os.Parcel;
import android.os.Parcelable;

public class InvetoryGoods implements Parcelable {
    /**
     * groupID and goodsID are not written to the parcel, so a copy rebuilt through CREATOR has
     * both as null, and equals then treats any two such copies as equal.
     */
    private Long groupID;
    private Long goodsID;
    private String goodsCode;
    private String goodsName;
    private String categoryCode;
    private Long categoryID;
    private String houseID;
    private String houseName;
    private String purchaseUnit;
    /**
     * The unit factor fields are boxed Doubles so they can hold null; they cross the parcel
     * through writeValue and readValue, which keep a null, where writeDouble could not.
     */
    private Double purchaseUnitper;
    private String costUnit;
    private Double costUnitper;
    private String standardUnit;
    private Double standardUnitper;
    private String assistUnit;
    private Double unitper;
    private Double orderUnitper;
    private String unitType;
    private String orderUnit;
    private Double inventoryAuxiliaryNum;
    private String inventoryNorm;

    private String inventoryDate;
    private Integer inventoryStatus;
    private Double inventoryNum;
    private String inventoryNo;
    private Long demandID;
    private String demandName;
    private Integer demandType;
    private String createTime;
    private String createby;
    private String inventoryUnit;
    /**
     * Starts as "1" only for objects from the no-arg constructor; the parcel constructor replaces
     * it with whatever string was written, null included.
     */
    private String isCombination = "1";
    private Double accountNum;
    private Double accountAmount;
    private Double winLostNum;
    private Double winLostAmount;
    private Double accountAuxiliaryNum;
    private String winLostAuxiliaryNum;
    private Double totalWinLostAmount;
    private Double totalAccountAmount;
    private Integer inventoryType;
    private Integer sortIndex;
    private String inventoryID;
    private String categoryName;
    private String orgCode;
    private String actionBy;
    /**
     * Primitive int, so it defaults to 0 and can never be null; it is the only field parceled with
     * writeInt and readInt.
     */
    private int isValidChecked;
    private Double showInventoryNum;
    private String showInventoryUnit;
    /**
     * costNum, standardNum, orderNum and purchaseNum are kept as Strings rather than numbers and
     * are parceled as strings, so no parsing happens in this class.
     */
    private String costNum;
    private String standardNum;
    private String orderNum;
    private String purchaseNum;

    /**
     * Leaves every field null except isCombination, which is "1", and isValidChecked, which is 0.
     */
    public InvetoryGoods() {
    }

    /**
     * Rebuilds an object from the 37 entries writeToParcel wrote: 29 strings, 7 tagged Double
     * values and one int, read in the same order. Parcel entries carry no field names, so reading
     * one out of place misreads it and every entry after it; swapping the costUnit and costUnitper
     * reads, for example, would pull a string where a tagged value is expected.
     */
    protected InvetoryGoods(Parcel in) {
        categoryCode = in.readString();
        categoryName = in.readString();
        demandName = in.readString();
        actionBy = in.readString();
        createTime = in.readString();
        createby = in.readString();
        orgCode = in.readString();
        goodsName = in.readString();
        goodsCode = in.readString();
        houseID = in.readString();
        houseName = in.readString();
        inventoryNo = in.readString();
        inventoryUnit = in.readString();
        inventoryNorm = in.readString();
        inventoryDate = in.readString();
        inventoryID = in.readString();
        // Matches the writeValue at the same position; a null written comes back as null.
        inventoryNum = (Double) in.readValue(Double.class.getClassLoader());
        // isValidChecked sits between inventoryNum and assistUnit here, matching its writeInt
        // position.
        isValidChecked = in.readInt();
        assistUnit = in.readString();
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
        unitper = (Double) in.readValue(Double.class.getClassLoader());
        // Last entry read; a field added to the parcel has to be appended after this in both
        // methods so every earlier position stays where it is.
        isCombination = in.readString();
    }

    /**
     * The boxed Double fields go through writeValue, which records a type tag and allows null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeString accepts null, and readString returns it as null on the other side.
        dest.writeString(categoryCode);
        dest.writeString(categoryName);
        dest.writeString(demandName);
        dest.writeString(actionBy);
        dest.writeString(createTime);
        dest.writeString(createby);
        dest.writeString(orgCode);
        dest.writeString(goodsName);
        dest.writeString(goodsCode);
        dest.writeString(houseID);
        dest.writeString(houseName);
        dest.writeString(inventoryNo);
        dest.writeString(inventoryUnit);
        dest.writeString(inventoryNorm);
        dest.writeString(inventoryDate);
        dest.writeString(inventoryID);
        // Must stay in step with the readValue at the same position in the parcel constructor.
        dest.writeValue(inventoryNum);
        // Written as a bare int with no type tag, so readInt must meet it at exactly this
        // position.
        dest.writeInt(isValidChecked);
        dest.writeString(assistUnit);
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
        dest.writeValue(unitper);
        // Written last, after unitper, mirroring the final read in the parcel constructor.
        dest.writeString(isCombination);
    }

    /**
     * Two lines are equal when their goodsID values match, however their house, quantities or
     * units differ; a line with goodsID 42 counted in two houses compares equal to the other.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Uses getClass rather than instanceof, so an instance of a subclass never equals an
        // InvetoryGoods, which keeps equals symmetric.
        if (o == null || o.getClass() != this.getClass()) return false;
        InvetoryGoods invetoryGoods = (InvetoryGoods) o;
        // A null goodsID matches only another null goodsID.
        return this.goodsID == null ? invetoryGoods.goodsID == null : this.goodsID.equals(invetoryGoods.goodsID);
    }

    /**
     * Hashes goodsID only, matching equals; a null goodsID hashes to 0, so every line without a
     * goodsID falls into the same bucket.
     */
    @Override
    public int hashCode() {
        return this.goodsID == null ? 0 : this.goodsID.hashCode();
    }

    /**
     * Returns 0 because nothing written to the parcel is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android rebuilds objects from a parcel through this field, which must be public, static and
     * named CREATOR.
     */
    public static final Creator<InvetoryGoods> CREATOR = new Creator<InvetoryGoods>() {
        @Override
        public InvetoryGoods createFromParcel(Parcel in) {
            // Delegates to the parcel constructor, which reads the entries in writeToParcel order.
            return new InvetoryGoods(in);
        }

        @Override
        public InvetoryGoods[] newArray(int size) {
            // Returns an array of nulls of the requested size, used when a parcel holds an array
            // of these objects.
            return new InvetoryGoods[size];
        }
    };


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

    public String getGoodsCode() {
        return goodsCode;
    }

    /**
     * goodsID is the only value equals and hashCode look at.
     */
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

    public String getIsCombination() {
        return isCombination;
    }

    public int getIsValidChecked() {
        return isValidChecked;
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

    public String getPurchaseNum() {
        return purchaseNum;
    }

    public String getPurchaseUnit() {
        return purchaseUnit;
    }

    public Double getPurchaseUnitper() {
        return purchaseUnitper;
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

    public void setGoodsCode(String goodsCode) {
        this.goodsCode = goodsCode;
    }

    /**
     * Changing goodsID while the object is in a HashSet or is a HashMap key leaves it filed under
     * its old hash, where lookups no longer find it.
     */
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

    public void setIsCombination(String isCombination) {
        this.isCombination = isCombination;
    }

    public void setIsValidChecked(int isValidChecked) {
        this.isValidChecked = isValidChecked;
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

    public void setPurchaseNum(String purchaseNum) {
        this.purchaseNum = purchaseNum;
    }

    public void setPurchaseUnit(String purchaseUnit) {
        this.purchaseUnit = purchaseUnit;
    }

    public void setPurchaseUnitper(Double purchaseUnitper) {
        this.purchaseUnitper = purchaseUnitper;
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
}

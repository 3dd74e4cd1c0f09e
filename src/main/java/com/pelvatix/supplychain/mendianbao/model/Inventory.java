/*
 * Holds the header of one stock-count record: its IDs, warehouse and demand names, date strings,
 * type and status codes, and two amounts. Every field but unitType uses a boxed type, so each
 * starts null and stays null if it is never set. Getters return those boxed values as they are, so
 * a caller that unboxes a value that was never set gets a NullPointerException. Only unitType is
 * private; the other fields are package-private.
 */
package com.pelvatix.supplychain.mendianbao.model;

public class Inventory {
    /**
     * Boxed Long, so the ID can be absent; comparing two IDs with == compares references, not
     * values.
     */
    Long inventoryID;
    /**
     * winLostAmount and accountAmount are Double rather than double, so they are null until set
     * and unboxing them before then throws.
     */
    Double winLostAmount;
    String createby;
    /**
     * createTime and inventoryDate are plain Strings; this class does no parsing or format check.
     */
    String createTime;
    String inventoryDate;
    String houseName;
    String demandName;
    Long houseID;
    Long demandID;
    /**
     * inventoryType, demandType and inventoryStatus are raw Integer codes; this class gives them
     * no meaning and checks no range.
     */
    Integer inventoryType;
    Integer demandType;
    Integer inventoryStatus;
    Double accountAmount;
    Long groupID;
    /**
     * The only private field; the rest are reachable both through accessors and directly from the
     * package.
     */
    private String unitType;//库存单位

    public Double getAccountAmount() {
        return accountAmount;
    }

    public void setAccountAmount(Double accountAmount) {
        this.accountAmount = accountAmount;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getCreateby() {
        return createby;
    }

    public void setCreateby(String createby) {
        this.createby = createby;
    }

    public String getDemandName() {
        return demandName;
    }

    public void setDemandName(String demandName) {
        this.demandName = demandName;
    }

    public Long getDemandID() {
        return demandID;
    }

    public void setDemandID(Long demandID) {
        this.demandID = demandID;
    }

    public Integer getDemandType() {
        return demandType;
    }

    public void setDemandType(Integer demandType) {
        this.demandType = demandType;
    }

    public Long getGroupID() {
        return groupID;
    }

    public void setGroupID(Long groupID) {
        this.groupID = groupID;
    }

    public Long getHouseID() {
        return houseID;
    }

    public void setHouseID(Long houseID) {
        this.houseID = houseID;
    }

    public String getInventoryDate() {
        return inventoryDate;
    }

    public void setInventoryDate(String inventoryDate) {
        this.inventoryDate = inventoryDate;
    }

    public Long getInventoryID() {
        return inventoryID;
    }

    public void setInventoryID(Long inventoryID) {
        this.inventoryID = inventoryID;
    }

    public Integer getInventoryStatus() {
        return inventoryStatus;
    }

    public void setInventoryStatus(Integer inventoryStatus) {
        this.inventoryStatus = inventoryStatus;
    }

    public Integer getInventoryType() {
        return inventoryType;
    }

    public void setInventoryType(Integer inventoryType) {
        this.inventoryType = inventoryType;
    }

    public Double getWinLostAmount() {
        return winLostAmount;
    }

    public void setWinLostAmount(Double winLostAmount) {
        this.winLostAmount = winLostAmount;
    }

    public String getHouseName() {
        return houseName;
    }

    public void setHouseName(String houseName) {
        this.houseName = houseName;
    }

    public String getUnitType() {
        return unitType;
    }

    public void setUnitType(String unitType) {
        this.unitType = unitType;
    }
}

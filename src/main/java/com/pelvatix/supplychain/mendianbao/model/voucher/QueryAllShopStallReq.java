/*
 * Mutable request bean that carries the filter, paging and flag values for a query: identifiers as
 * boxed Long, most other values as Strings, a few counts and switches as Integer, plus a list of
 * Demand objects. No field is parsed, checked or given a default, except three: itemType starts as
 * "1", and the primitive ints type and meterType start at 0. Callers fill it through setters, or,
 * within this package, by writing the package-private fields directly. equals and hashCode both
 * cover all 62 fields, so two requests match only when every value agrees.
 */
package com.pelvatix.supplychain.mendianbao.model.voucher;

import com.pelvatix.supplychain.base.model.user.Demand;
import com.pelvatix.supplychain.util.Objects;

import java.util.List;

/**
 * Fields without a modifier are package-private, so classes in this package can read or overwrite
 * them without the accessors; the fields marked private can be reached from other classes only
 * through their getters and setters.
 */
public class QueryAllShopStallReq {
    /**
     * Identifier filters are boxed Long so an unset filter stays null; 0 is a set value and equals
     * compares it like any other.
     */
    Long distributionID;
    Long demandID;
    Long allotID;
    Long houseID;
    Long groupID;
    Long shopID;
    Long orgID;
    Long supplierID;
    Long parentID;
    /**
     * Text values default to null and are neither trimmed nor case-folded here, so " abc" and
     * "abc" are different values for equals.
     */
    String shopName;
    String createBy;
    String orgDuty;
    /**
     * orgTypeIDs holds a single String despite the plural name; any splitting into separate IDs is
     * left to whoever reads it.
     */
    String orgTypeIDs;
    /**
     * Boxed Integer so it can stay null when no code is given.
     */
    Integer demandCode;
    String demandName;
    String allotName;
    String demandAlias;
    String flag;
    String demandType;
    String billStatus;
    /**
     * All date values are plain Strings with no format check, so a startDate later than endDate is
     * accepted as given.
     */
    String inventoryDate;
    String endDate;
    String startDate;
    String billEndDate;
    String billStartDate;
    String voucherType;
    Integer inventoryStatus;
    Integer checkedWay;
    /**
     * Paging values are boxed and have no default or bounds, so a null, zero or negative pageNo or
     * pageSize passes through unchanged.
     */
    Integer pageNo;
    Integer pageSize;
    /**
     * isExistStall and isActive are Integer flags, unlike the is-prefixed String flags further
     * down, so each setter call must use the type of its own field.
     */
    Integer isExistStall;
    Integer isActive;
    /**
     * Unlike the package-private fields above, action can be reached from other classes only
     * through getAction and setAction.
     */
    private String action;

    private String salesmanID;
    /**
     * supplierIDs, allotIDs and houseIDs each hold one String and are separate from the Long
     * fields supplierID, allotID and houseID; setting one leaves the other as it was.
     */
    String supplierIDs;
    String allotIDs;
    /**
     * Holds whatever List reference the setter receives, not a copy of it.
     */
    List<Demand> demandInfo;
    String isOrdered;
    String billType;
    String houseIDs;
    private Long billID;
    /**
     * billIDs holds a single Long, the same type as billID, and the two are stored and compared
     * independently.
     */
    private Long billIDs;
    /**
     * These is-prefixed flags are Strings compared by exact value in equals, so two different
     * spellings of the same meaning do not match.
     */
    private String isSuppositionalGoods;
    private String isCombination;
    private String isProcesed;
    private String isInStorage;
    private String isAllowReturned;
    private String name;
    private String goodsID;
    /**
     * type is a primitive int, so it starts at 0 and cannot be null; an unset type and an explicit
     * 0 look the same.
     */
    private int type;
    /**
     * Starts as "1" on every new instance, so two freshly built requests still compare equal on
     * this field.
     */
    private String itemType = "1";
    private String unitType;
    /**
     * meterType behaves like type: a primitive int that reads 0 until set.
     */
    private int meterType;
    private String searchKey;
    /**
     * suppliercID is its own String field, distinct from both supplierID and supplierIDs.
     */
    private String suppliercID;
    private String isChecked;
    private String inspectionMan;
    private Long inventoryID;
    private String houseAuthority;
    private String isOutStore;
    /**
     * needStall is a String flag, while isExistStall above is an Integer.
     */
    private String needStall;
    private String voucherDate;

    public String getAction() {
        return action;
    }

    public String getSalesmanID() {
        return salesmanID;
    }

    public String getSupplierIDs() {
        return supplierIDs;
    }

    public String getAllotIDs() {
        return allotIDs;
    }

    public String getIsOrdered() {
        return isOrdered;
    }

    /**
     * Returns the stored list itself, so adding or removing entries through the result changes
     * this request, including its equals and hashCode.
     */
    public List<Demand> getDemandInfo() {
        return demandInfo;
    }

    public String getBillType() {
        return billType;
    }

    public String getHouseIDs() {
        return houseIDs;
    }

    public Integer getIsActive() {
        return isActive;
    }

    public Long getDistributionID() {
        return distributionID;
    }

    public Long getDemandID() {
        return demandID;
    }

    public Long getAllotID() {
        return allotID;
    }

    public Long getHouseID() {
        return houseID;
    }

    public Long getGroupID() {
        return groupID;
    }

    public Long getShopID() {
        return shopID;
    }

    public Long getOrgID() {
        return orgID;
    }

    public Long getSupplierID() {
        return supplierID;
    }

    public Long getParentID() {
        return parentID;
    }

    public String getShopName() {
        return shopName;
    }

    public String getCreateBy() {
        return createBy;
    }

    public String getOrgDuty() {
        return orgDuty;
    }

    public String getOrgTypeIDs() {
        return orgTypeIDs;
    }

    public Integer getDemandCode() {
        return demandCode;
    }

    public String getDemandName() {
        return demandName;
    }

    public String getAllotName() {
        return allotName;
    }

    public String getDemandAlias() {
        return demandAlias;
    }

    public String getFlag() {
        return flag;
    }

    public String getDemandType() {
        return demandType;
    }

    public String getBillStatus() {
        return billStatus;
    }

    public String getInventoryDate() {
        return inventoryDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getVoucherType() {
        return voucherType;
    }

    public Integer getInventoryStatus() {
        return inventoryStatus;
    }

    public Integer getCheckedWay() {
        return checkedWay;
    }

    public Integer getPageNo() {
        return pageNo;
    }

    public Integer getPageSize() {
        return pageSize;
    }

    public Integer getIsExistStall() {
        return isExistStall;
    }

    public String getBillEndDate() {
        return billEndDate;
    }

    public String getBillStartDate() {
        return billStartDate;
    }

    public void setDistributionID(Long distributionID) {
        this.distributionID = distributionID;
    }

    public void setDemandID(Long demandID) {
        this.demandID = demandID;
    }

    public void setAllotID(Long allotID) {
        this.allotID = allotID;
    }

    public void setHouseID(Long houseID) {
        this.houseID = houseID;
    }

    public void setGroupID(Long groupID) {
        this.groupID = groupID;
    }

    public void setShopID(Long shopID) {
        this.shopID = shopID;
    }

    public void setOrgID(Long orgID) {
        this.orgID = orgID;
    }

    public void setSupplierID(Long supplierID) {
        this.supplierID = supplierID;
    }

    public void setParentID(Long parentID) {
        this.parentID = parentID;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public void setCreateBy(String createBy) {
        this.createBy = createBy;
    }

    public void setOrgDuty(String orgDuty) {
        this.orgDuty = orgDuty;
    }

    public void setOrgTypeIDs(String orgTypeIDs) {
        this.orgTypeIDs = orgTypeIDs;
    }

    public void setDemandCode(Integer demandCode) {
        this.demandCode = demandCode;
    }

    public void setDemandName(String demandName) {
        this.demandName = demandName;
    }

    public void setAllotName(String allotName) {
        this.allotName = allotName;
    }

    public void setDemandAlias(String demandAlias) {
        this.demandAlias = demandAlias;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public void setDemandType(String demandType) {
        this.demandType = demandType;
    }

    public void setBillStatus(String billStatus) {
        this.billStatus = billStatus;
    }

    public void setInventoryDate(String inventoryDate) {
        this.inventoryDate = inventoryDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public void setBillEndDate(String billEndDate) {
        this.billEndDate = billEndDate;
    }

    public void setBillStartDate(String billStartDate) {
        this.billStartDate = billStartDate;
    }

    public void setVoucherType(String voucherType) {
        this.voucherType = voucherType;
    }

    public void setInventoryStatus(Integer inventoryStatus) {
        this.inventoryStatus = inventoryStatus;
    }

    public void setCheckedWay(Integer checkedWay) {
        this.checkedWay = checkedWay;
    }

    /**
     * Accepts any Integer, including null, zero or negative values, without checking.
     */
    public void setPageNo(Integer pageNo) {
        this.pageNo = pageNo;
    }

    /**
     * Same as setPageNo: any Integer is stored as given.
     */
    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }

    public void setIsExistStall(Integer isExistStall) {
        this.isExistStall = isExistStall;
    }

    public void setIsActive(Integer isActive) {
        this.isActive = isActive;
    }

    /**
     * Stores the given reference directly; a null argument clears the demand list, and later
     * changes to the caller's list show through this request.
     */
    public void setDemandInfo(List<Demand> demandInfo) {
        this.demandInfo = demandInfo;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public void setSalesmanID(String salesmanID) {
        this.salesmanID = salesmanID;
    }

    public void setSupplierIDs(String supplierIDs) {
        this.supplierIDs = supplierIDs;
    }

    public void setAllotIDs(String allotIDs) {
        this.allotIDs = allotIDs;
    }

    public void setIsOrdered(String isOrdered) {
        this.isOrdered = isOrdered;
    }

    public void setBillType(String billType) {
        this.billType = billType;
    }

    public void setHouseIDs(String houseIDs) {
        this.houseIDs = houseIDs;
    }

    public String getIsSuppositionalGoods() {
        return isSuppositionalGoods;
    }

    public void setIsSuppositionalGoods(String isSuppositionalGoods) {
        this.isSuppositionalGoods = isSuppositionalGoods;
    }

    public String getIsCombination() {
        return isCombination;
    }

    public void setIsCombination(String isCombination) {
        this.isCombination = isCombination;
    }

    public String getIsProcesed() {
        return isProcesed;
    }

    public void setIsProcesed(String isProcesed) {
        this.isProcesed = isProcesed;
    }

    public Long getBillID() {
        return billID;
    }

    public void setBillID(Long billID) {
        this.billID = billID;
    }

    public String getIsInStorage() {
        return isInStorage;
    }

    public void setIsInStorage(String isInStorage) {
        this.isInStorage = isInStorage;
    }

    public Long getBillIDs() {
        return billIDs;
    }

    public void setBillIDs(Long billIDs) {
        this.billIDs = billIDs;
    }

    public String getIsAllowReturned() {
        return isAllowReturned;
    }

    public void setIsAllowReturned(String isAllowReturned) {
        this.isAllowReturned = isAllowReturned;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getGoodsID() {
        return goodsID;
    }

    public void setGoodsID(String goodsID) {
        this.goodsID = goodsID;
    }

    /**
     * Returns 0 when setType was never called, since the field is a primitive int.
     */
    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Returns "1" until setItemType is called.
     */
    public String getItemType() {
        return itemType;
    }

    /**
     * Overwrites the default "1"; passing null leaves itemType null rather than restoring the
     * default.
     */
    public void setItemType(String itemType) {
        this.itemType = itemType;
    }

    public String getUnitType() {
        return unitType;
    }

    public void setUnitType(String unitType) {
        this.unitType = unitType;
    }

    public String getSearchKey() {
        return searchKey;
    }

    public void setSearchKey(String searchKey) {
        this.searchKey = searchKey;
    }

    public String getSuppliercID() {
        return suppliercID;
    }

    public void setSuppliercID(String suppliercID) {
        this.suppliercID = suppliercID;
    }

    /**
     * Returns 0 when setMeterType was never called.
     */
    public int getMeterType() {
        return meterType;
    }

    public void setMeterType(int meterType) {
        this.meterType = meterType;
    }

    public String getIsChecked() {
        return isChecked;
    }

    public void setIsChecked(String isChecked) {
        this.isChecked = isChecked;
    }

    public String getInspectionMan() {
        return inspectionMan;
    }

    public void setInspectionMan(String inspectionMan) {
        this.inspectionMan = inspectionMan;
    }

    public Long getInventoryID() {
        return inventoryID;
    }

    public void setInventoryID(Long inventoryID) {
        this.inventoryID = inventoryID;
    }

    public String getHouseAuthority() {
        return houseAuthority;
    }

    public void setHouseAuthority(String houseAuthority) {
        this.houseAuthority = houseAuthority;
    }

    public String getIsOutStore() {
        return isOutStore;
    }

    public void setIsOutStore(String isOutStore) {
        this.isOutStore = isOutStore;
    }

    public String getNeedStall() {
        return needStall;
    }

    public void setNeedStall(String needStall) {
        this.needStall = needStall;
    }

    public String getVoucherDate() {
        return voucherDate;
    }

    public void setVoucherDate(String voucherDate) {
        this.voucherDate = voucherDate;
    }

    /**
     * Two requests are equal only if both are exactly this class and all 62 fields match;
     * comparing getClass rather than using instanceof means a subclass instance never equals a
     * base instance.
     */
    @Override
    public boolean equals(Object o) {
        // The same reference returns true at once, skipping every field check.
        if (this == o) return true;
        // Objects here is com.pelvatix.supplychain.util.Objects, not java.util.Objects. The
        // null-safe comparisons and hashing depend on that class.
        if (o == null || QueryAllShopStallReq.class != o.getClass()) return false;
        // The cast cannot fail here because the class check above has already passed.
        QueryAllShopStallReq that = (QueryAllShopStallReq) o;
        // The two primitive ints are compared with == first; the && chain stops at the first field
        // that differs, so field order changes only how fast a mismatch is found, not the result.
        return type == that.type &&
                meterType == that.meterType &&
                Objects.equals(distributionID, that.distributionID) &&
                Objects.equals(demandID, that.demandID) &&
                Objects.equals(allotID, that.allotID) &&
                Objects.equals(houseID, that.houseID) &&
                Objects.equals(groupID, that.groupID) &&
                Objects.equals(shopID, that.shopID) &&
                Objects.equals(orgID, that.orgID) &&
                Objects.equals(supplierID, that.supplierID) &&
                Objects.equals(parentID, that.parentID) &&
                Objects.equals(shopName, that.shopName) &&
                Objects.equals(createBy, that.createBy) &&
                Objects.equals(orgDuty, that.orgDuty) &&
                Objects.equals(orgTypeIDs, that.orgTypeIDs) &&
                Objects.equals(demandCode, that.demandCode) &&
                Objects.equals(demandName, that.demandName) &&
                Objects.equals(allotName, that.allotName) &&
                Objects.equals(demandAlias, that.demandAlias) &&
                Objects.equals(flag, that.flag) &&
                Objects.equals(demandType, that.demandType) &&
                Objects.equals(billStatus, that.billStatus) &&
                Objects.equals(inventoryDate, that.inventoryDate) &&
                Objects.equals(endDate, that.endDate) &&
                Objects.equals(startDate, that.startDate) &&
                Objects.equals(billEndDate, that.billEndDate) &&
                Objects.equals(billStartDate, that.billStartDate) &&
                Objects.equals(voucherType, that.voucherType) &&
                Objects.equals(inventoryStatus, that.inventoryStatus) &&
                Objects.equals(checkedWay, that.checkedWay) &&
                Objects.equals(pageNo, that.pageNo) &&
                Objects.equals(pageSize, that.pageSize) &&
                Objects.equals(isExistStall, that.isExistStall) &&
                Objects.equals(isActive, that.isActive) &&
                Objects.equals(demandInfo, that.demandInfo) &&
                Objects.equals(isOrdered, that.isOrdered) &&
                Objects.equals(supplierIDs, that.supplierIDs) &&
                Objects.equals(allotIDs, that.allotIDs) &&
                Objects.equals(billType, that.billType) &&
                Objects.equals(houseIDs, that.houseIDs) &&
                Objects.equals(salesmanID, that.salesmanID) &&
                Objects.equals(billID, that.billID) &&
                Objects.equals(billIDs, that.billIDs) &&
                Objects.equals(isSuppositionalGoods, that.isSuppositionalGoods) &&
                Objects.equals(isCombination, that.isCombination) &&
                Objects.equals(isProcesed, that.isProcesed) &&
                Objects.equals(isInStorage, that.isInStorage) &&
                Objects.equals(isAllowReturned, that.isAllowReturned) &&
                Objects.equals(name, that.name) &&
                Objects.equals(goodsID, that.goodsID) &&
                Objects.equals(action, that.action) &&
                Objects.equals(itemType, that.itemType) &&
                Objects.equals(unitType, that.unitType) &&
                Objects.equals(searchKey, that.searchKey) &&
                Objects.equals(suppliercID, that.suppliercID) &&
                Objects.equals(isChecked, that.isChecked) &&
                Objects.equals(inspectionMan, that.inspectionMan) &&
                Objects.equals(inventoryID, that.inventoryID) &&
                Objects.equals(houseAuthority, that.houseAuthority) &&
                Objects.equals(isOutStore, that.isOutStore) &&
                Objects.equals(voucherDate, that.voucherDate) &&
                Objects.equals(needStall, that.needStall);
    }

    /**
     * Hashes the same 62 fields that equals compares, so equal requests give equal hashes; a new
     * field has to be added to both methods to keep that link.
     */
    @Override
    public int hashCode() {
        // Every field can be changed after construction, so changing one after the request is put
        // in a hash-based set or map changes its hash, and the entry can no longer be found there.
        return Objects.hash(distributionID, demandID, allotID, houseID, groupID, shopID, orgID, supplierID, parentID, shopName, createBy, orgDuty, orgTypeIDs, demandCode, demandName, allotName, demandAlias, flag, demandType, billStatus, inventoryDate, endDate, startDate, billEndDate, billStartDate, voucherType, inventoryStatus, checkedWay, pageNo, pageSize, isExistStall, isActive, demandInfo, isOrdered, supplierIDs, allotIDs, billType, houseIDs, salesmanID, billID, billIDs, isSuppositionalGoods, isCombination, isProcesed, isInStorage, isAllowReturned, name, goodsID, type, action, itemType, unitType, searchKey, suppliercID, meterType, isChecked, inspectionMan, inventoryID, houseAuthority, isOutStore, voucherDate, needStall);
    }
}

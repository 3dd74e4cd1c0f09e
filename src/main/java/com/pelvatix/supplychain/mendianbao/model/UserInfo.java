/*
 * A mutable holder for many optional values: ids, names, date strings, paging numbers, flag
 * strings and a list of Demand objects. Callers set the fields they need and read them back
 * through plain accessors, and nothing here validates a value or checks it against another field.
 * equals and hashCode compare instances by value over the same set of fields, leaving out billID,
 * billIDs, inspectionMan and houseAuthority. Fields declared with no modifier are also reachable
 * directly from other classes in this package, bypassing the setters.
 */
package com.pelvatix.supplychain.mendianbao.model;

import java.util.List;

/**
 * Has only the implicit no-argument constructor, so every reference field starts null except
 * itemType, and both int fields start at 0.
 */
public class UserInfo {
    /**
     * billID, billIDs and inspectionMan are not read by equals or hashCode, so two instances that
     * differ only in these fields compare equal and hash alike.
     */
    private Long billID;
    private Long billIDs;
    private String inspectionMan;
    /**
     * The fields from here down to isOrdered have package access, so same-package code can change
     * them without calling a setter. Any such change still alters equals and hashCode.
     */
    Long supplierID;
    private Long inventoryID;
    Long shopID;
    String shopName;
    Long groupID;
    Long parentID;
    Long orgID;
    String orgTypeIDs;
    String voucherType;
    Long houseID;
    Long allotID;
    String allotName;
    String billType;
    String startDate;
    String endDate;
    Integer demandCode;
    String flag;
    Long distributionID;
    Long demandID;
    String allotIDs;
    String supplierIDs;
    String demandName;
    String demandAlias;
    String inventoryDate;
    String orgDuty;
    String createBy;
    String houseIDs;
    Integer pageNo;
    Integer pageSize;
    Integer demandType;
    Integer checkedWay;
    String billStatus;
    Integer isExistStall;
    Integer isActive;
    /**
     * Stores whatever list reference is passed in. Equality on this field uses List.equals, which
     * compares elements in order.
     */
    List<Demand> demandInfo;
    String isOrdered;
    Integer inventoryStatus;
    private String isSuppositionalGoods;        // 添加虚拟货品
    /**
     * Like billID, this field is not read by equals or hashCode.
     */
    private String houseAuthority;              // 仓库编码权限
    private String isInStorage;
    private String isAllowReturned;             //是否允许退货
    private String name;
    private String goodsID;                     //商品id
    /**
     * Starts as "1" rather than null, so a fresh instance and one whose itemType was set to null
     * are not equal.
     */
    private String itemType = "1";
    /**
     * type and meterType are primitives, so they cannot be null and default to 0. equals compares
     * them with != and hashCode adds them without a null check.
     */
    private int type;
    private String unitType;
    private String searchKey;
    private String suppliercID;
    private int meterType;
    private String isChecked;

    public int getType() {
        return type;
    }

    public String getIsChecked() {
        return isChecked;
    }

    public void setIsChecked(String isChecked) {
        this.isChecked = isChecked;
    }

    /**
     * An int has no null state, so 0 is the only way to express an unset type, and it compares
     * equal to an explicit 0.
     */
    public void setType(int type) {
        this.type = type;
    }

    public int getMeterType() {
        return meterType;
    }

    public void setMeterType(int meterType) {
        this.meterType = meterType;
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
    public String getItemType() {
        return itemType;
    }

    /**
     * Overwrites the "1" default. Passing null is accepted, and equals and hashCode then treat
     * itemType the same way as any other null field.
     */
    public void setItemType(String itemType) {
        this.itemType = itemType;
    }

    public String getGoodsID() {
        return goodsID;
    }

    public void setGoodsID(String goodsID) {
        this.goodsID = goodsID;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIsAllowReturned() {
        return isAllowReturned;
    }

    public void setIsAllowReturned(String isAllowReturned) {
        this.isAllowReturned = isAllowReturned;
    }

    public String getIsInStorage() {
        return isInStorage;
    }

    public void setIsInStorage(String isInStorage) {
        this.isInStorage = isInStorage;
    }

    public String getIsSuppositionalGoods() {
        return isSuppositionalGoods;
    }

    public void setIsSuppositionalGoods(String isSuppositionalGoods) {
        this.isSuppositionalGoods = isSuppositionalGoods;
    }

    public Long getBillID() {
        return billID;
    }

    /**
     * Changing billID leaves equals and hashCode unchanged, so an instance stored in a hash-based
     * collection keeps its slot.
     */
    public void setBillID(Long billID) {
        this.billID = billID;
    }

    public Long getBillIDs() {
        return billIDs;
    }

    public String getHouseAuthority() {
        return houseAuthority;
    }

    public void setHouseAuthority(String houseAuthority) {
        this.houseAuthority = houseAuthority;
    }

    /**
     * As with billID, setting billIDs has no effect on equality or hashing.
     */
    public void setBillIDs(Long billIDs) {
        this.billIDs = billIDs;
    }

    public String getInspectionMan() {
        return inspectionMan;
    }

    public void setInspectionMan(String inspectionMan) {
        this.inspectionMan = inspectionMan;
    }

    public Long getSupplierID() {
        return supplierID;
    }

    public void setSupplierID(Long supplierID) {
        this.supplierID = supplierID;
    }

    public Long getInventoryID() {
        return inventoryID;
    }

    public void setInventoryID(Long inventoryID) {
        this.inventoryID = inventoryID;
    }
    public Long getShopID() {
        return shopID;
    }

    public void setShopID(Long shopID) {
        this.shopID = shopID;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public Long getGroupID() {
        return groupID;
    }

    public void setGroupID(Long groupID) {
        this.groupID = groupID;
    }

    public Long getParentID() {
        return parentID;
    }

    public void setParentID(Long parentID) {
        this.parentID = parentID;
    }

    public Long getOrgID() {
        return orgID;
    }

    public void setOrgID(Long orgID) {
        this.orgID = orgID;
    }

    public String getOrgTypeIDs() {
        return orgTypeIDs;
    }

    public void setOrgTypeIDs(String orgTypeIDs) {
        this.orgTypeIDs = orgTypeIDs;
    }

    public String getVoucherType() {
        return voucherType;
    }

    public void setVoucherType(String voucherType) {
        this.voucherType = voucherType;
    }

    public Long getHouseID() {
        return houseID;
    }

    public void setHouseID(Long houseID) {
        this.houseID = houseID;
    }

    public Long getAllotID() {
        return allotID;
    }

    public void setAllotID(Long allotID) {
        this.allotID = allotID;
    }

    public String getAllotName() {
        return allotName;
    }

    public void setAllotName(String allotName) {
        this.allotName = allotName;
    }

    public String getBillType() {
        return billType;
    }

    public void setBillType(String billType) {
        this.billType = billType;
    }

    public String getStartDate() {
        return startDate;
    }

    /**
     * Dates are held as raw strings with no parsing, so equals matches them only as identical
     * text. Nothing here checks that startDate comes before endDate.
     */
    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public Integer getDemandCode() {
        return demandCode;
    }

    public void setDemandCode(Integer demandCode) {
        this.demandCode = demandCode;
    }

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public Long getDistributionID() {
        return distributionID;
    }

    public void setDistributionID(Long distributionID) {
        this.distributionID = distributionID;
    }

    public Long getDemandID() {
        return demandID;
    }

    public void setDemandID(Long demandID) {
        this.demandID = demandID;
    }

    public String getAllotIDs() {
        return allotIDs;
    }

    public void setAllotIDs(String allotIDs) {
        this.allotIDs = allotIDs;
    }

    public String getSupplierIDs() {
        return supplierIDs;
    }

    public void setSupplierIDs(String supplierIDs) {
        this.supplierIDs = supplierIDs;
    }

    public String getDemandName() {
        return demandName;
    }

    public void setDemandName(String demandName) {
        this.demandName = demandName;
    }

    public String getDemandAlias() {
        return demandAlias;
    }

    public void setDemandAlias(String demandAlias) {
        this.demandAlias = demandAlias;
    }

    public String getInventoryDate() {
        return inventoryDate;
    }

    public void setInventoryDate(String inventoryDate) {
        this.inventoryDate = inventoryDate;
    }

    public String getOrgDuty() {
        return orgDuty;
    }

    public void setOrgDuty(String orgDuty) {
        this.orgDuty = orgDuty;
    }

    public String getCreateBy() {
        return createBy;
    }

    public void setCreateBy(String createBy) {
        this.createBy = createBy;
    }

    public String getHouseIDs() {
        return houseIDs;
    }

    public void setHouseIDs(String houseIDs) {
        this.houseIDs = houseIDs;
    }

    public Integer getPageNo() {
        return pageNo;
    }

    /**
     * No range check is done: null, zero or negative page numbers are stored unchanged.
     */
    public void setPageNo(Integer pageNo) {
        this.pageNo = pageNo;
    }

    public Integer getPageSize() {
        return pageSize;
    }

    /**
     * pageSize is kept exactly as given, including null or zero, and every check is left to
     * whatever reads it.
     */
    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }

    public Integer getDemandType() {
        return demandType;
    }

    public void setDemandType(Integer demandType) {
        this.demandType = demandType;
    }

    public Integer getCheckedWay() {
        return checkedWay;
    }

    public void setCheckedWay(Integer checkedWay) {
        this.checkedWay = checkedWay;
    }

    public String getBillStatus() {
        return billStatus;
    }

    public void setBillStatus(String billStatus) {
        this.billStatus = billStatus;
    }


    public Integer getIsExistStall() {
        return isExistStall;
    }

    public void setIsExistStall(Integer isExistStall) {
        this.isExistStall = isExistStall;
    }

    public Integer getIsActive() {
        return isActive;
    }

    public void setIsActive(Integer isActive) {
        this.isActive = isActive;
    }

    /**
     * Returns the stored list itself. Adding to or removing from it changes this object's equals
     * and hashCode results.
     */
    public List<Demand> getDemandInfo() {
        return demandInfo;
    }

    /**
     * Keeps the caller's list reference. Later edits the caller makes to that list show through
     * getDemandInfo and affect equality.
     */
    public void setDemandInfo(List<Demand> demandInfo) {
        this.demandInfo = demandInfo;
    }

    public String getIsOrdered() {
        return isOrdered;
    }

    public void setIsOrdered(String isOrdered) {
        this.isOrdered = isOrdered;
    }


    public Integer getInventoryStatus() {
        return inventoryStatus;
    }

    public void setInventoryStatus(Integer inventoryStatus) {
        this.inventoryStatus = inventoryStatus;
    }

    /**
     * Two instances are equal only when they have the same runtime class and match on every
     * compared field. A null field matches only another null.
     */
    @Override
    public boolean equals(Object o) {
        // Identity shortcut: an object always equals itself, so the field walk is skipped.
        if (this == o) return true;
        // Uses getClass rather than instanceof, so an instance of a subclass is never equal to a
        // plain UserInfo, which keeps the relation symmetric.
        if (o == null || getClass() != o.getClass()) return false;

        UserInfo userInfo = (UserInfo) o;

        // The two int fields are checked first because they are cheap and have no null case.
        if (type != userInfo.type) return false;
        if (meterType != userInfo.meterType) return false;
        // The ternary makes the check null-safe. If distributionID is 5 on this object and null on
        // the other, equals(null) on the Long gives false, which is negated to true, and the
        // method returns false. If both are null, the check falls through.
        if (distributionID != null ? !distributionID.equals(userInfo.distributionID) : userInfo.distributionID != null)
            return false;
        if (demandID != null ? !demandID.equals(userInfo.demandID) : userInfo.demandID != null) return false;
        if (allotID != null ? !allotID.equals(userInfo.allotID) : userInfo.allotID != null) return false;
        if (houseID != null ? !houseID.equals(userInfo.houseID) : userInfo.houseID != null) return false;
        if (groupID != null ? !groupID.equals(userInfo.groupID) : userInfo.groupID != null) return false;
        if (shopID != null ? !shopID.equals(userInfo.shopID) : userInfo.shopID != null) return false;
        if (orgID != null ? !orgID.equals(userInfo.orgID) : userInfo.orgID != null) return false;
        if (supplierID != null ? !supplierID.equals(userInfo.supplierID) : userInfo.supplierID != null) return false;
        if (parentID != null ? !parentID.equals(userInfo.parentID) : userInfo.parentID != null) return false;
        if (shopName != null ? !shopName.equals(userInfo.shopName) : userInfo.shopName != null) return false;
        if (createBy != null ? !createBy.equals(userInfo.createBy) : userInfo.createBy != null) return false;
        if (orgDuty != null ? !orgDuty.equals(userInfo.orgDuty) : userInfo.orgDuty != null) return false;
        if (orgTypeIDs != null ? !orgTypeIDs.equals(userInfo.orgTypeIDs) : userInfo.orgTypeIDs != null) return false;
        if (demandCode != null ? !demandCode.equals(userInfo.demandCode) : userInfo.demandCode != null) return false;
        if (demandName != null ? !demandName.equals(userInfo.demandName) : userInfo.demandName != null) return false;
        if (allotName != null ? !allotName.equals(userInfo.allotName) : userInfo.allotName != null) return false;
        if (demandAlias != null ? !demandAlias.equals(userInfo.demandAlias) : userInfo.demandAlias != null)
            return false;
        if (flag != null ? !flag.equals(userInfo.flag) : userInfo.flag != null) return false;
        if (demandType != null ? !demandType.equals(userInfo.demandType) : userInfo.demandType != null) return false;
        if (billStatus != null ? !billStatus.equals(userInfo.billStatus) : userInfo.billStatus != null) return false;
        if (inventoryDate != null ? !inventoryDate.equals(userInfo.inventoryDate) : userInfo.inventoryDate != null)
            return false;
        if (endDate != null ? !endDate.equals(userInfo.endDate) : userInfo.endDate != null) return false;
        if (startDate != null ? !startDate.equals(userInfo.startDate) : userInfo.startDate != null) return false;
        if (voucherType != null ? !voucherType.equals(userInfo.voucherType) : userInfo.voucherType != null)
            return false;
        if (inventoryStatus != null ? !inventoryStatus.equals(userInfo.inventoryStatus) : userInfo.inventoryStatus != null)
            return false;
        if (checkedWay != null ? !checkedWay.equals(userInfo.checkedWay) : userInfo.checkedWay != null) return false;
        if (pageNo != null ? !pageNo.equals(userInfo.pageNo) : userInfo.pageNo != null) return false;
        if (pageSize != null ? !pageSize.equals(userInfo.pageSize) : userInfo.pageSize != null) return false;
        if (isExistStall != null ? !isExistStall.equals(userInfo.isExistStall) : userInfo.isExistStall != null)
            return false;
        if (isActive != null ? !isActive.equals(userInfo.isActive) : userInfo.isActive != null) return false;
        // Delegates to List.equals, so the two lists must have the same size and pairwise-equal
        // elements in the same order. A null list matches only a null list.
        if (demandInfo != null ? !demandInfo.equals(userInfo.demandInfo) : userInfo.demandInfo != null) return false;
        if (supplierIDs != null ? !supplierIDs.equals(userInfo.supplierIDs) : userInfo.supplierIDs != null)
            return false;
        if (allotIDs != null ? !allotIDs.equals(userInfo.allotIDs) : userInfo.allotIDs != null) return false;
        if (billType != null ? !billType.equals(userInfo.billType) : userInfo.billType != null) return false;
        if (houseIDs != null ? !houseIDs.equals(userInfo.houseIDs) : userInfo.houseIDs != null) return false;
        if (isSuppositionalGoods != null ? !isSuppositionalGoods.equals(userInfo.isSuppositionalGoods) : userInfo.isSuppositionalGoods != null)
            return false;
        if (isInStorage != null ? !isInStorage.equals(userInfo.isInStorage) : userInfo.isInStorage != null)
            return false;
        if (isAllowReturned != null ? !isAllowReturned.equals(userInfo.isAllowReturned) : userInfo.isAllowReturned != null)
            return false;
        if (name != null ? !name.equals(userInfo.name) : userInfo.name != null) return false;
        if (goodsID != null ? !goodsID.equals(userInfo.goodsID) : userInfo.goodsID != null) return false;
        if (itemType != null ? !itemType.equals(userInfo.itemType) : userInfo.itemType != null) return false;
        if (unitType != null ? !unitType.equals(userInfo.unitType) : userInfo.unitType != null) return false;
        if (searchKey != null ? !searchKey.equals(userInfo.searchKey) : userInfo.searchKey != null) return false;
        if (suppliercID != null ? !suppliercID.equals(userInfo.suppliercID) : userInfo.suppliercID != null)
            return false;
        if (isChecked != null ? !isChecked.equals(userInfo.isChecked) : userInfo.isChecked != null) return false;
        if (inventoryID != null ? !inventoryID.equals(userInfo.inventoryID) : userInfo.inventoryID != null)
            return false;
        // isOrdered is the last field compared, so its null-safe result is the method's result:
        // two nulls give true, and a single null gives false.
        return isOrdered != null ? isOrdered.equals(userInfo.isOrdered) : userInfo.isOrdered == null;
    }

    /**
     * Reads exactly the fields that equals compares, so equal instances always produce the same
     * hash. A field added to one method must be added to the other to keep that rule.
     */
    @Override
    public int hashCode() {
        // The seed is the first field's hash, or 0 when it is null. For example, distributionID 5
        // gives Long.hashCode(5) = 5.
        int result = distributionID != null ? distributionID.hashCode() : 0;
        // Each step multiplies the running value by 31 and adds the next field's hash. With
        // distributionID 5 and demandID 2, this gives 5*31+2 = 157. Swapping those values gives
        // 2*31+5 = 67, so field order affects the result.
        result = 31 * result + (demandID != null ? demandID.hashCode() : 0);
        result = 31 * result + (allotID != null ? allotID.hashCode() : 0);
        result = 31 * result + (houseID != null ? houseID.hashCode() : 0);
        result = 31 * result + (groupID != null ? groupID.hashCode() : 0);
        result = 31 * result + (shopID != null ? shopID.hashCode() : 0);
        result = 31 * result + (orgID != null ? orgID.hashCode() : 0);
        result = 31 * result + (supplierID != null ? supplierID.hashCode() : 0);
        result = 31 * result + (parentID != null ? parentID.hashCode() : 0);
        result = 31 * result + (shopName != null ? shopName.hashCode() : 0);
        result = 31 * result + (createBy != null ? createBy.hashCode() : 0);
        result = 31 * result + (orgDuty != null ? orgDuty.hashCode() : 0);
        result = 31 * result + (orgTypeIDs != null ? orgTypeIDs.hashCode() : 0);
        result = 31 * result + (demandCode != null ? demandCode.hashCode() : 0);
        result = 31 * result + (demandName != null ? demandName.hashCode() : 0);
        result = 31 * result + (allotName != null ? allotName.hashCode() : 0);
        result = 31 * result + (demandAlias != null ? demandAlias.hashCode() : 0);
        result = 31 * result + (flag != null ? flag.hashCode() : 0);
        result = 31 * result + (demandType != null ? demandType.hashCode() : 0);
        result = 31 * result + (billStatus != null ? billStatus.hashCode() : 0);
        result = 31 * result + (inventoryDate != null ? inventoryDate.hashCode() : 0);
        result = 31 * result + (endDate != null ? endDate.hashCode() : 0);
        result = 31 * result + (startDate != null ? startDate.hashCode() : 0);
        result = 31 * result + (voucherType != null ? voucherType.hashCode() : 0);
        result = 31 * result + (inventoryStatus != null ? inventoryStatus.hashCode() : 0);
        result = 31 * result + (checkedWay != null ? checkedWay.hashCode() : 0);
        result = 31 * result + (pageNo != null ? pageNo.hashCode() : 0);
        result = 31 * result + (pageSize != null ? pageSize.hashCode() : 0);
        result = 31 * result + (isExistStall != null ? isExistStall.hashCode() : 0);
        result = 31 * result + (isActive != null ? isActive.hashCode() : 0);
        result = 31 * result + (demandInfo != null ? demandInfo.hashCode() : 0);
        result = 31 * result + (supplierIDs != null ? supplierIDs.hashCode() : 0);
        result = 31 * result + (allotIDs != null ? allotIDs.hashCode() : 0);
        result = 31 * result + (billType != null ? billType.hashCode() : 0);
        result = 31 * result + (houseIDs != null ? houseIDs.hashCode() : 0);
        result = 31 * result + (isSuppositionalGoods != null ? isSuppositionalGoods.hashCode() : 0);
        result = 31 * result + (isInStorage != null ? isInStorage.hashCode() : 0);
        result = 31 * result + (isAllowReturned != null ? isAllowReturned.hashCode() : 0);
        result = 31 * result + (name != null ? name.hashCode() : 0);
        result = 31 * result + (goodsID != null ? goodsID.hashCode() : 0);
        // The int is added directly, so a negative type lowers the sum. Overflow from repeated
        // multiplication wraps silently in int arithmetic, which is expected here.
        result = 31 * result + type;
        result = 31 * result + (itemType != null ? itemType.hashCode() : 0);
        result = 31 * result + (unitType != null ? unitType.hashCode() : 0);
        result = 31 * result + (searchKey != null ? searchKey.hashCode() : 0);
        result = 31 * result + (suppliercID != null ? suppliercID.hashCode() : 0);
        // meterType is added raw, like type: a value of 0 contributes nothing beyond the
        // multiplication by 31.
        result = 31 * result + meterType;
        result = 31 * result + (isChecked != null ? isChecked.hashCode() : 0);
        result = 31 * result + (inventoryID != null ? inventoryID.hashCode() : 0);
        // The final step folds in isOrdered. A null here adds 0, the same as every other null
        // reference field.
        result = 31 * result + (isOrdered != null ? isOrdered.hashCode() : 0);
        return result;
    }
}

/*
 * Carries the query parameters for a supplier lookup: identifiers, paging, an active filter and a
 * free-text search key. Boxed fields such as pageNo, pageSize and isActive can stay null when
 * unset. supplierID and suppliercID are primitive longs and default to 0. There is no logic beyond
 * storing values.
 */
package com.pelvatix.supplychain.mendianbao.model;

public class SupplyReq {
    String supplierCode;
    Long demandID;
    Long groupID;
    /**
     * Integer rather than int, so paging stays null until it is set; nothing here checks ranges or
     * supplies defaults.
     */
    Integer pageNo;
    Integer pageSize;
    /**
     * Primitive long, so an unset request holds 0 here rather than null.
     */
    long supplierID;
    long suppliercID;
    Integer isActive;
    String searchKey;

    public Long getDemandID() {
        return this.demandID;
    }

    public Long getGroupID() {
        return this.groupID;
    }

    public Integer getIsActive() {
        return this.isActive;
    }

    public Integer getPageNo() {
        return this.pageNo;
    }

    public Integer getPageSize() {
        return this.pageSize;
    }

    public String getSearchKey() {
        return this.searchKey;
    }

    public String getSupplierCode() {
        return this.supplierCode;
    }

    public long getSupplierID() {
        return this.supplierID;
    }

    public long getSuppliercID() {
        return this.suppliercID;
    }

    public void setDemandID(Long demandID) {
        this.demandID = demandID;
    }

    public void setGroupID(Long groupID) {
        this.groupID = groupID;
    }

    public void setIsActive(Integer isActive) {
        this.isActive = isActive;
    }

    public void setPageNo(Integer pageNo) {
        this.pageNo = pageNo;
    }

    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }

    public void setSearchKey(String searchKey) {
        this.searchKey = searchKey;
    }

    public void setSupplierCode(String supplierCode) {
        this.supplierCode = supplierCode;
    }

    public void setSupplierID(long supplierID) {
        this.supplierID = supplierID;
    }

    public void setSuppliercID(long suppliercID) {
        this.suppliercID = suppliercID;
    }
}

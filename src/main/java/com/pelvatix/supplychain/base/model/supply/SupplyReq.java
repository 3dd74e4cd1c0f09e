/*
 * Carries request parameters for a supplier query: paging, an active flag, demand and group IDs, a
 * search key, a supplier code and several authority strings, with no logic beyond accessors and
 * value equality. Equality and hashing cover eleven fields and leave out excludeCheckSupplier,
 * supplierAuthority, houseAuthority and orgType, so two requests that differ only in those count
 * as equal.
 */
package com.pelvatix.supplychain.base.model.supply;

import com.pelvatix.supplychain.util.Objects;

public class SupplyReq {

    /**
     * Boxed, so an unset page number stays null instead of 0.
     */
    Integer pageNo;

    Integer pageSize;

    Integer isActive;

    /**
     * Boxed Long, while SupplyReturnBean keeps demandID and groupID as strings, so moving values
     * between them needs conversion.
     */
    Long demandID;

    Long groupID;

    String searchKey;

    String excludeCheckSupplier;

    /**
     * Primitive, so it defaults to 0 and can never be null; equals compares it and supplierID with
     * == rather than through the helper.
     */
    long suppliercID;

    long supplierID;

    String supplierCode;

    String auth;

    String authority;

    String supplierAuthority;

    String houseAuthority;

    String orgType;


    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null || SupplyReq.class != obj.getClass())
            return false;
        SupplyReq user = (SupplyReq) obj;
        // Example: two requests with pageNo 1 and searchKey "milk" but orgType "1" and "4" compare
        // equal, because orgType is not checked.
        return (suppliercID == user.suppliercID &&
                supplierID == user.supplierID &&
                Objects.equals(pageNo, user.pageNo) &&
                Objects.equals(pageSize, user.pageSize) &&
                Objects.equals(isActive, user.isActive) &&
                Objects.equals(demandID, user.demandID) &&
                Objects.equals(groupID, user.groupID) &&
                Objects.equals(searchKey, user.searchKey) &&
                Objects.equals(supplierCode, user.supplierCode) &&
                Objects.equals(auth, user.auth) &&
                Objects.equals(authority, user.authority));
    }


    public String getAuth() {
        return auth;
    }

    public String getAuthority() {
        return authority;
    }

    public Long getDemandID() {
        return demandID;
    }

    public String getExcludeCheckSupplier() {
        return excludeCheckSupplier;
    }

    public Long getGroupID() {
        return groupID;
    }

    public String getHouseAuthority() {
        return houseAuthority;
    }

    public Integer getIsActive() {
        return isActive;
    }

    public String getOrgType() {
        return orgType;
    }

    public Integer getPageNo() {
        return pageNo;
    }

    public Integer getPageSize() {
        return pageSize;
    }

    public String getSearchKey() {
        return searchKey;
    }

    public String getSupplierAuthority() {
        return supplierAuthority;
    }

    public String getSupplierCode() {
        return supplierCode;
    }

    /**
     * Returns 0 when never set, which callers cannot tell apart from an explicit 0.
     */
    public long getSupplierID() {
        return supplierID;
    }

    public long getSuppliercID() {
        return suppliercID;
    }

    @Override
    public int hashCode() {
        // Hashes exactly the eleven fields that equals compares, so equal requests get equal hash
        // codes; a field added to one list must go in the other.
        return Objects.hash(pageNo, pageSize, isActive, demandID, groupID, searchKey, suppliercID, supplierID, supplierCode, auth, authority);
    }

    public void setAuth(String auth) {
        this.auth = auth;
    }

    public void setAuthority(String authority) {
        this.authority = authority;
    }

    public void setDemandID(Long demandID) {
        this.demandID = demandID;
    }

    public void setExcludeCheckSupplier(String excludeCheckSupplier) {
        this.excludeCheckSupplier = excludeCheckSupplier;
    }

    public void setGroupID(Long groupID) {
        this.groupID = groupID;
    }

    public void setHouseAuthority(String houseAuthority) {
        this.houseAuthority = houseAuthority;
    }

    public void setIsActive(Integer isActive) {
        this.isActive = isActive;
    }

    public void setOrgType(String orgType) {
        this.orgType = orgType;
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

    public void setSupplierAuthority(String supplierAuthority) {
        this.supplierAuthority = supplierAuthority;
    }

    public void setSupplierCode(String supplierCode) {
        this.supplierCode = supplierCode;
    }

    /**
     * Takes a primitive, so passing a null Long here throws NullPointerException on unboxing.
     */
    public void setSupplierID(long supplierID) {
        this.supplierID = supplierID;
    }

    public void setSuppliercID(long suppliercID) {
        this.suppliercID = suppliercID;
    }
}

/*
 * Holds one supplier or organization entry as four strings with value-based equality, which
 * SupplyAndOrgGroup relies on through List.contains to skip duplicates when it collects entries.
 */
package com.pelvatix.supplychain.base.model.supply;

import com.pelvatix.supplychain.util.Objects;

public class SupplyAndOrg {

    private String supplierCode;

    private String supplierID;

    private String supplierName;

    private String supplierType;

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        // Requires the exact same class rather than instanceof, so an instance of any subclass
        // never equals a SupplyAndOrg.
        if (obj == null || SupplyAndOrg.class != obj.getClass())
            return false;
        SupplyAndOrg user = (SupplyAndOrg) obj;
        // All four fields must match, so two entries that differ only in supplierType are distinct
        // and a group keeps both.
        return (Objects.equals(supplierName, user.supplierName) &&
                Objects.equals(supplierID, user.supplierID) &&
                Objects.equals(supplierCode, user.supplierCode) &&
                Objects.equals(supplierType, user.supplierType));
    }

    public String getSupplierCode() {
        return supplierCode;
    }

    public String getSupplierID() {
        return supplierID;
    }

    public String getSupplierName() {
        return supplierName;
    }

    public String getSupplierType() {
        return supplierType;
    }

    @Override
    public int hashCode() {
        // Hashes the same four fields that equals compares; adding a field to one without the
        // other would break hash-based collections.
        return Objects.hash(supplierName, supplierID, supplierCode, supplierType);
    }

    public void setSupplierCode(String supplierCode) {
        this.supplierCode = supplierCode;
    }

    public void setSupplierID(String supplierID) {
        this.supplierID = supplierID;
    }

    public void setSupplierName(String supplierName) {
        this.supplierName = supplierName;
    }

    public void setSupplierType(String supplierType) {
        this.supplierType = supplierType;
    }
}

/*
 * Groups a category code and name with a list of ShopSupply records and a long suppliercID, all
 * set and read through plain accessors with no validation. records is null and suppliercID is 0
 * until they are set.
 */
package com.pelvatix.supplychain.mendianbao.model.distribution;

import com.pelvatix.supplychain.base.model.supply.ShopSupply;

import java.util.List;

public class GroupSupplierRes {
    private String categoryCode;
    private String categoryName;
    private List<ShopSupply> records;
    private long suppliercID;

    public String getCategoryCode() {
        return categoryCode;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public List<ShopSupply> getRecords() {
        return records;
    }

    public long getSuppliercID() {
        return suppliercID;
    }

    public void setCategoryCode(String categoryCode) {
        this.categoryCode = categoryCode;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    /**
     * Keeps the caller's list reference, not a copy.
     */
    public void setRecords(List<ShopSupply> records) {
        this.records = records;
    }

    public void setSuppliercID(long suppliercID) {
        this.suppliercID = suppliercID;
    }
}

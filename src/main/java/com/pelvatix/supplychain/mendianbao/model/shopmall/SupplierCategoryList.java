/*
 * Wraps SupplierCategory rows under records; the getter returns the stored list itself, which is
 * null until set.
 */
package com.pelvatix.supplychain.mendianbao.model.shopmall;

import java.util.List;

public class SupplierCategoryList {
    private List<SupplierCategory> records;

    public List<SupplierCategory> getRecords() {
        return records;
    }

    public void setRecords(List<SupplierCategory> records) {
        this.records = records;
    }
}

/*
 * Holds two lists of ShopSupply records, one for houses and one for suppliers, behind plain
 * getters and setters.
 */
package com.pelvatix.supplychain.mendianbao.model;

import com.pelvatix.supplychain.base.model.supply.ShopSupply;

import java.util.List;

public class SupplyRecords {

    /**
     * Neither list is initialized, so both getters return null until set and callers must check
     * before iterating.
     */
    List<ShopSupply> houseRecords;
    List<ShopSupply> supplierRecords;

    public List<ShopSupply> getHouseRecords() {
        return houseRecords;
    }

    public List<ShopSupply> getSupplierRecords() {
        return supplierRecords;
    }

    public void setHouseRecords(List<ShopSupply> houseRecords) {
        this.houseRecords = houseRecords;
    }

    public void setSupplierRecords(List<ShopSupply> supplierRecords) {
        this.supplierRecords = supplierRecords;
    }
}

/*
 * Pairs one page of ShopSupply records with its PageInfo. Both are plain references stored as
 * given and null until set, and the class does not implement Serializable.
 */
package com.pelvatix.supplychain.mendianbao.model.shopmall;

import com.pelvatix.supplychain.base.model.PageInfo;
import com.pelvatix.supplychain.base.model.supply.ShopSupply;

import java.util.List;

public class MySupplierList {

    private PageInfo pageInfo;
    private List<ShopSupply> records;

    public PageInfo getPageInfo() {
        return pageInfo;
    }

    public List<ShopSupply> getRecords() {
        return records;
    }

    public void setPageInfo(PageInfo pageInfo) {
        this.pageInfo = pageInfo;
    }

    public void setRecords(List<ShopSupply> records) {
        this.records = records;
    }
}

/*
 * Response payload for one page of shop suppliers, holding a PageInfo and the ShopSupplier records
 * of that page, each null until it is set.
 */
package com.pelvatix.supplychain.mendianbao.model.shopmall;

import com.pelvatix.supplychain.base.model.PageInfo;

import java.util.List;

public class AllShopSupplierOutData {
    private PageInfo pageInfo;
    private List<ShopSupplier> records;

    public PageInfo getPageInfo() {
        return pageInfo;
    }

    public List<ShopSupplier> getRecords() {
        return records;
    }

    public void setPageInfo(PageInfo pageInfo) {
        this.pageInfo = pageInfo;
    }

    public void setRecords(List<ShopSupplier> records) {
        this.records = records;
    }
}

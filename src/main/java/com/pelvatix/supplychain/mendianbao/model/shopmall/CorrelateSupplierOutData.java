/*
 * Page of correlated suppliers: a PageInfo plus the matching ShopSupply entries in a field named
 * supplier. Both are null until set, and the setters only assign references.
 */
package com.pelvatix.supplychain.mendianbao.model.shopmall;

import com.pelvatix.supplychain.base.model.PageInfo;
import com.pelvatix.supplychain.base.model.supply.ShopSupply;

import java.util.List;

public class CorrelateSupplierOutData {
    private PageInfo pageInfo;
    private List<ShopSupply> supplier;

    public PageInfo getPageInfo() {
        return pageInfo;
    }

    public List<ShopSupply> getSupplier() {
        return supplier;
    }

    public void setPageInfo(PageInfo pageInfo) {
        this.pageInfo = pageInfo;
    }

    public void setSupplier(List<ShopSupply> supplier) {
        this.supplier = supplier;
    }
}

/*
 * Response payload for one page of the shop's own goods, pairing a PageInfo with MyShopGoods
 * records; both references stay null until their setters run.
 */
package com.pelvatix.supplychain.mendianbao.model.shopmall;

import com.pelvatix.supplychain.base.model.PageInfo;

import java.util.List;

public class AllShopGoodsOutData {
    private PageInfo pageInfo;
    private List<MyShopGoods> records;

    public PageInfo getPageInfo() {
        return pageInfo;
    }

    public List<MyShopGoods> getRecords() {
        return records;
    }

    public void setPageInfo(PageInfo pageInfo) {
        this.pageInfo = pageInfo;
    }

    public void setRecords(List<MyShopGoods> records) {
        this.records = records;
    }
}

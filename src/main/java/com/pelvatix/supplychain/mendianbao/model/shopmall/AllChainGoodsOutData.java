/*
 * Response payload for one page of chain goods: a PageInfo with the paging details and the
 * ShopGoods records of that page, both null until they are set.
 */
package com.pelvatix.supplychain.mendianbao.model.shopmall;

import com.pelvatix.supplychain.base.model.PageInfo;

import java.util.List;

public class AllChainGoodsOutData {
    private PageInfo pageInfo;
    private List<ShopGoods> records;

    public PageInfo getPageInfo() {
        return pageInfo;
    }

    public List<ShopGoods> getRecords() {
        return records;
    }

    public void setPageInfo(PageInfo pageInfo) {
        this.pageInfo = pageInfo;
    }

    public void setRecords(List<ShopGoods> records) {
        this.records = records;
    }
}

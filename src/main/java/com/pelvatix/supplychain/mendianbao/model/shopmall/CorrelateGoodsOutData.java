/*
 * Page of correlated goods, returned as a ShopGoods list in a field named goods rather than
 * records, together with its PageInfo; both stay null until set.
 */
package com.pelvatix.supplychain.mendianbao.model.shopmall;

import com.pelvatix.supplychain.base.model.PageInfo;

import java.util.List;

public class CorrelateGoodsOutData {
    private List<ShopGoods> goods;
    private PageInfo pageInfo;

    public List<ShopGoods> getGoods() {
        return goods;
    }

    public PageInfo getPageInfo() {
        return pageInfo;
    }

    public void setGoods(List<ShopGoods> goods) {
        this.goods = goods;
    }

    public void setPageInfo(PageInfo pageInfo) {
        this.pageInfo = pageInfo;
    }
}

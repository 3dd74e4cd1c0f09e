/*
 * Groups a Goods, its list of GoodsUnit values, a group ID and a SearchGoodsOutData for one shop
 * item in a mutable bean with direct getters and setters.
 */
package com.pelvatix.supplychain.mendianbao.model;

import com.pelvatix.supplychain.base.model.goods.Goods;
import com.pelvatix.supplychain.base.model.goods.GoodsUnit;
import com.pelvatix.supplychain.base.model.goods.SearchGoodsOutData;

import java.util.List;

public class ShopGoodsInData {
    private Goods goods;
    private List<GoodsUnit> goodsUnits;
    /**
     * Primitive long, so it reads 0 rather than null until setGroupID is called.
     */
    private long groupID;
    private SearchGoodsOutData shopGoods;

    public Goods getGoods() {
        return goods;
    }

    public List<GoodsUnit> getGoodsUnits() {
        return goodsUnits;
    }

    public long getGroupID() {
        return groupID;
    }

    public SearchGoodsOutData getShopGoods() {
        return shopGoods;
    }

    public void setGoods(Goods goods) {
        this.goods = goods;
    }

    /**
     * Keeps the list reference given, so later changes to that list are visible through
     * getGoodsUnits.
     */
    public void setGoodsUnits(List<GoodsUnit> goodsUnits) {
        this.goodsUnits = goodsUnits;
    }

    public void setGroupID(long groupID) {
        this.groupID = groupID;
    }

    public void setShopGoods(SearchGoodsOutData shopGoods) {
        this.shopGoods = shopGoods;
    }
}

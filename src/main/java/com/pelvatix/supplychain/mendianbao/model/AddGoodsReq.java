/*
 * Bundles what an add-goods request carries: an AddGoods item, a unit list, a SearchGoodsOutData
 * entry and a group id, each set and read back unchanged through plain accessors.
 */
package com.pelvatix.supplychain.mendianbao.model;

import com.pelvatix.supplychain.mendianbao.model.shopmall.SearchGoodsOutData;

import java.util.List;

public class AddGoodsReq {

    private AddGoods goods;

    /**
     * Kept apart from any unit list inside goods; nothing here keeps the two in step.
     */
    private List<GoodsUnit> goodsUnits;

    private SearchGoodsOutData shopGoods;
    private long groupID;

    public AddGoods getGoods() {
        return goods;
    }

    public void setGoods(AddGoods goods) {
        this.goods = goods;
    }

    public List<GoodsUnit> getGoodsUnits() {
        return goodsUnits;
    }

    public void setGoodsUnits(List<GoodsUnit> goodsUnits) {
        this.goodsUnits = goodsUnits;
    }

    public SearchGoodsOutData getShopGoods() {
        return shopGoods;
    }

    public void setShopGoods(SearchGoodsOutData shopGoods) {
        this.shopGoods = shopGoods;
    }

    public long getGroupID() {
        return groupID;
    }

    public void setGroupID(long groupID) {
        this.groupID = groupID;
    }

}

/*
 * Pairs a Goods item with a type string. The no-argument constructor leaves both fields null until
 * the setters fill them, while the two-argument constructor fills both at once.
 */
package com.pelvatix.supplychain.mendianbao.bean.event;

import com.pelvatix.supplychain.base.model.goods.Goods;

public class MyShopGoodsEvent {

    private Goods shopGoods;
    private String type;

    public MyShopGoodsEvent() {

    }

    public MyShopGoodsEvent(Goods shopGoods, String type) {
        this.shopGoods = shopGoods;
        this.type = type;
    }

    public Goods getShopGoods() {
        return shopGoods;
    }


    public String getType() {
        return type;
    }


    public void setShopGoods(Goods shopGoods) {
        this.shopGoods = shopGoods;
    }


    public void setType(String type) {
        this.type = type;
    }
}

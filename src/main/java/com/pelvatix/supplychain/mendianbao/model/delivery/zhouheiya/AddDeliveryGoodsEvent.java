/*
 * Event object that carries a list of delivery goods; the constructor and setter keep the caller's
 * list reference, so later changes to that list show through getGoods.
 */
package com.pelvatix.supplychain.mendianbao.model.delivery.zhouheiya;

import com.pelvatix.supplychain.mendianbao.model.delivery.DeliveryGoods;

import java.util.List;

public class AddDeliveryGoodsEvent {
    private List<DeliveryGoods> goods;

    public AddDeliveryGoodsEvent(List<DeliveryGoods> goods) {
        this.goods = goods;
    }

    public List<DeliveryGoods> getGoods() {
        return goods;
    }

    public void setGoods(List<DeliveryGoods> goods) {
        this.goods = goods;
    }
}

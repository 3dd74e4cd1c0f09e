/*
 * Wraps a list of inventory goods as an event payload. The list reference is stored and returned
 * unchanged, and it stays null until setGoods is called.
 */
package com.pelvatix.supplychain.base.model.event;

import com.pelvatix.supplychain.base.bean.inventory.InventoryGoods;

import java.util.List;

public class AddInventoryGoodsEvent {
    List<InventoryGoods> goods;

    public List<InventoryGoods> getGoods() {
        return goods;
    }

    public void setGoods(List<InventoryGoods> goods) {
        this.goods = goods;
    }

    @Override
    public String toString() {
        return "AddInventoryGoodsEvent(" +
                "goods=" + getGoods() + ")";
    }
}

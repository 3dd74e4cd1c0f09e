/*
 * Carries a type string and a list of delivery goods through plain accessors, with no validation;
 * either field may be null.
 */
package com.pelvatix.supplychain.mendianbao.model.delivery;

import java.util.List;

public class DeliveryEvent {
    private String type;
    private List<DeliveryOrderGoods> goods;

    public List<DeliveryOrderGoods> getGoods() {
        return goods;
    }

    public String getType() {
        return type;
    }

    public void setGoods(List<DeliveryOrderGoods> goods) {
        this.goods = goods;
    }

    public void setType(String type) {
        this.type = type;
    }
}

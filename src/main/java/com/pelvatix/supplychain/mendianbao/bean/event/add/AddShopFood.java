/*
 * Pairs an int type with the chosen food menu entries; the constructor sets both, and the setters
 * can replace either later.
 */
package com.pelvatix.supplychain.mendianbao.bean.event.add;

import com.pelvatix.supplychain.mendianbao.model.FoodMenuResp;

import java.util.List;

/**
 * 选择门店食材后，传回去的event
 */
public class AddShopFood {

    /**
     * No range check is made, so any int is accepted; package-private, so classes in this package
     * can also write it directly.
     */
    int type;

    private List<FoodMenuResp> resp;

    public AddShopFood(int type, List<FoodMenuResp> resp) {
        this.type = type;
        this.resp = resp;
    }

    public List<FoodMenuResp> getResp() {
        return resp;
    }

    public int getType() {
        return type;
    }

    public void setResp(List<FoodMenuResp> resp) {
        this.resp = resp;
    }

    public void setType(int type) {
        this.type = type;
    }
}

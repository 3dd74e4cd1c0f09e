/*
 * Mutable holder that pairs a templates string with a collection of MachiningGoods; both fields
 * start null and are package-private, so code in the same package can read or write them without
 * the accessors.
 */
package com.pelvatix.supplychain.mendianbao.bean.event;

import com.pelvatix.supplychain.mendianbao.model.MachiningGoods;

import java.util.Collection;

public class AddMachiningGoods {

    String templates;
    Collection<MachiningGoods> goodsList;

    public Collection<MachiningGoods> getGoodsList() {
        return goodsList;
    }

    public String getTemplates() {
        return templates;
    }

    public void setGoodsList(Collection<MachiningGoods> goodsList) {
        this.goodsList = goodsList;
    }

    public void setTemplates(String templates) {
        this.templates = templates;
    }
}

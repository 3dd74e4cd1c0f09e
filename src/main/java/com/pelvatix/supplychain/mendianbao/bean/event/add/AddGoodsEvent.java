/*
 * Mutable holder that pairs a templates string with a collection of Goods. Both fields stay null
 * until their setters run, and the getters return them as stored.
 */
package com.pelvatix.supplychain.mendianbao.bean.event.add;

import com.pelvatix.supplychain.mendianbao.model.Goods;

import java.util.Collection;

public class AddGoodsEvent {
    String templates;

    Collection<Goods> goodsList;

    public Collection<Goods> getGoodsList() {
        return goodsList;
    }

    public String getTemplates() {
        return templates;
    }

    public void setGoodsList(Collection<Goods> goodsList) {
        this.goodsList = goodsList;
    }

    public void setTemplates(String templates) {
        this.templates = templates;
    }
}

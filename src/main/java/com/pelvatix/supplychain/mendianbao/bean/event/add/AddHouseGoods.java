/*
 * Returns the chosen goods and a template string after goods are picked for stock-in; both fields
 * start null and are filled only through the setters.
 */
package com.pelvatix.supplychain.mendianbao.bean.event.add;

import com.pelvatix.supplychain.base.model.goods.Goods;

import java.util.Collection;

/**
 * 入库选择商品后，传回去的toBean
 */
public class AddHouseGoods {

    Collection<Goods> goodsList;
    String templates;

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

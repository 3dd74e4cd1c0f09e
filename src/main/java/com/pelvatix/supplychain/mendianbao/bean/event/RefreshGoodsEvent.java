/*
 * Holds a list of PurchaseDetail in a package-private field that stays null until setGoodsList is
 * called, since no constructor takes it.
 */
package com.pelvatix.supplychain.mendianbao.bean.event;

import com.pelvatix.supplychain.base.model.bill.PurchaseDetail;

import java.util.List;

public class RefreshGoodsEvent {

    List<PurchaseDetail> goodsList;

    public List<PurchaseDetail> getGoodsList() {
        return goodsList;
    }

    public void setGoodsList(List<PurchaseDetail> goodsList) {
        this.goodsList = goodsList;
    }
}

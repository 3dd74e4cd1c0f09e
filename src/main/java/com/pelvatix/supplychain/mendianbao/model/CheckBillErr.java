/*
 * Pairs a bill number with a list of Goods; both are plain references that stay null until set,
 * and the list is stored as passed, not copied.
 */
package com.pelvatix.supplychain.mendianbao.model;

import com.pelvatix.supplychain.base.model.goods.Goods;

import java.util.List;

public class CheckBillErr {

    String billNo;
    List<Goods> goodsInfos;

    public String getBillNo() {
        return billNo;
    }

    public List<Goods> getGoodsInfos() {
        return goodsInfos;
    }

    public void setBillNo(String billNo) {
        this.billNo = billNo;
    }

    public void setGoodsInfos(List<Goods> goodsInfos) {
        this.goodsInfos = goodsInfos;
    }
}

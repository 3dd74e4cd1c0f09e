/*
 * Response row giving cost data for one goods ID: out and send prices as Strings, and a balance
 * quantity.
 */
package com.pelvatix.supplychain.mendianbao.model.voucher;

/**
 * @Description 获取物品成本价格
 */
public class GetCostPriceRes {

    private String goodsID;
    private String outPrice;
    private String sendPrice;
    /**
     * A boxed Double rather than a double, so a missing balance stays null; unboxing it without a
     * check throws NullPointerException.
     */
    private Double balanceNum;

    public Double getBalanceNum() {
        return balanceNum;
    }

    public String getGoodsID() {
        return goodsID;
    }

    public String getOutPrice() {
        return outPrice;
    }

    public String getSendPrice() {
        return sendPrice;
    }

    public void setBalanceNum(Double balanceNum) {
        this.balanceNum = balanceNum;
    }

    public void setGoodsID(String goodsID) {
        this.goodsID = goodsID;
    }

    public void setOutPrice(String outPrice) {
        this.outPrice = outPrice;
    }

    public void setSendPrice(String sendPrice) {
        this.sendPrice = sendPrice;
    }
}

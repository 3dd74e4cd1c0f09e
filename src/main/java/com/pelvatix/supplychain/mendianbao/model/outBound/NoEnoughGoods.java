/*
 * Plain mutable holder for one goods item that falls short. It keeps the item's code, name and
 * standard unit beside two double quantities: the stock balance and the required delivery count.
 */
package com.pelvatix.supplychain.mendianbao.model.outBound;

public class NoEnoughGoods {
    /**
     * No check links balance to deliveryNum, so any pair can be stored, even negative values or a
     * balance above the need. An unset instance reports 0 for both.
     */
    private double balance;// 计算单位库存
    private double deliveryNum;//计算单位需求数
    private String goodsCode;//菜品编号
    private String goodsName;
    private String standardUnit;//标准单位

    public double getBalance() {
        return balance;
    }

    public double getDeliveryNum() {
        return deliveryNum;
    }

    public String getGoodsCode() {
        return goodsCode;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public String getStandardUnit() {
        return standardUnit;
    }

    public void setBalance(double balance) {
        this.balance = balance;
    }

    public void setDeliveryNum(double deliveryNum) {
        this.deliveryNum = deliveryNum;
    }

    public void setGoodsCode(String goodsCode) {
        this.goodsCode = goodsCode;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public void setStandardUnit(String standardUnit) {
        this.standardUnit = standardUnit;
    }
}

/*
 * Holds one goods record: two double quantities, a unit, descriptive text, who acted on it and a
 * check flag. It is a plain getter and setter bean with no parcelling, validation or computed
 * values.
 */
package com.pelvatix.supplychain.mendianbao.bean.ris;

/*
 * 描述：盘点商品记录*/
public class InvRecordBean {

    /**
     * Both quantities are doubles, so fractional amounts are allowed, and comparing accountNum
     * with inventoryNum for equality is subject to floating point rounding.
     */
    private double accountNum;
    private String actionBy;
    private String goodsDesc;
    private String goodsName;
    private double inventoryNum;
    private String inventoryUnit;
    /**
     * The check flag is a String rather than a boolean, and its accepted values are not fixed
     * here.
     */
    private String isChecked;

    public double getAccountNum() {
        return accountNum;
    }

    public String getActionBy() {
        return actionBy;
    }

    public String getGoodsDesc() {
        return goodsDesc;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public double getInventoryNum() {
        return inventoryNum;
    }

    public String getInventoryUnit() {
        return inventoryUnit;
    }

    public String getIsChecked() {
        return isChecked;
    }

    public void setAccountNum(double accountNum) {
        this.accountNum = accountNum;
    }

    public void setActionBy(String actionBy) {
        this.actionBy = actionBy;
    }

    public void setGoodsDesc(String goodsDesc) {
        this.goodsDesc = goodsDesc;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public void setInventoryNum(double inventoryNum) {
        this.inventoryNum = inventoryNum;
    }

    public void setInventoryUnit(String inventoryUnit) {
        this.inventoryUnit = inventoryUnit;
    }

    public void setIsChecked(String isChecked) {
        this.isChecked = isChecked;
    }
}

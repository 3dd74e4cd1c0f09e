/*
 * Holds a goods row with two amounts kept as text. Setting thousandAmount also copies that value
 * into inputAmount, so the input amount starts out equal to it.
 */
package com.pelvatix.supplychain.mendianbao.model.procurement;

public class GoodsDosageData {

    private String goodsCode;
    private String goodsDesc;
    private String goodsID;
    private String goodsName;
    private String standardUnit;
    private String thousandAmount;
    private String inputAmount;

    public String getGoodsCode() {
        return goodsCode;
    }

    public String getGoodsDesc() {
        return goodsDesc;
    }

    public String getGoodsID() {
        return goodsID;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public String getStandardUnit() {
        return standardUnit;
    }

    public String getThousandAmount() {
        return thousandAmount;
    }

    public String getInputAmount() {
        return inputAmount;
    }

    public void setGoodsCode(String goodsCode) {
        this.goodsCode = goodsCode;
    }

    public void setGoodsDesc(String goodsDesc) {
        this.goodsDesc = goodsDesc;
    }

    public void setGoodsID(String goodsID) {
        this.goodsID = goodsID;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    /**
     * Changes only inputAmount; thousandAmount keeps its value.
     */
    public void setInputAmount(String inputAmount) {
        this.inputAmount = inputAmount;
    }

    public void setStandardUnit(String standardUnit) {
        this.standardUnit = standardUnit;
    }

    /**
     * Order matters: call setInputAmount after this setter to keep a different input amount,
     * because this one overwrites it. For example, setInputAmount("5") then setThousandAmount("8")
     * leaves both at "8".
     */
    public void setThousandAmount(String thousandAmount) {
        this.thousandAmount = thousandAmount;
        this.inputAmount = thousandAmount;
    }
}

/*
 * Holds one row of report figures and serves as the type of the totals block that ReportDate
 * carries. Every figure is kept as a String exactly as set. The fields cover opening, in-stock,
 * out-stock and closing stock, difference and damage figures, sales deduction, goods identity and
 * a recommended purchase count. Each field has one plain getter and one setter with no checks, so
 * null or non-numeric text passes through, and any arithmetic needs parsing by the caller.
 */
package com.pelvatix.supplychain.report.model;

import java.io.Serializable;

/**
 * Serializable so that it can be written out as part of a ReportDate, whose sum field has this
 * type.
 */
public class ReportSumData implements Serializable {

    /**
     * key and index have no logic attached; like every other field, they are returned exactly as
     * stored.
     */
    private String key;
    private String index;
    /**
     * The begin, in-stock, out-stock and end groups each have Num, Quantity, Amount and Money
     * fields. The comments here mark Amount as tax-inclusive and Money as untaxed. The begin
     * group's other three fields are declared further down, after the in-stock block.
     */
    private String beginNum;//期初数量
    private String inStockAmount;//入库含税金额
    private String inStockMoney;//入库未税金额
    private String inStockNum;//入库数量
    private String inStockQuantity;//入库量
    /**
     * The sale variants of in-stock and out-stock carry only Num and Amount, with no Quantity or
     * Money field.
     */
    private String inStockSaleAmount;//销售入库含税金额
    private String inStockSaleNum;//销售入库数量
    private String beginAmount;//期初含税金额
    private String beginMoney;//期初未税金额
    private String beginQuantity;//期初量
    private String outStockAmount;//出库含税金额
    private String outStockMoney;//出库未税金额
    private String outStockNum;//出库数量
    private String outStockQuantity;//出库量
    private String outStockSaleAmount;//销售出库含税金额
    private String outStockSaleNum;//销售出库数量
    private String endNum;//期末总数量
    private String endAmount;//期末总含税金额
    private String endMoney;//期末总未税金额
    private String endQuantity;
    /**
     * The check and loss figures also come only as Num and Amount pairs.
     */
    private String checkAmount;//报损含税金额
    private String checkNum;//报损数量
    private String lossAmount;//盘亏含税金额
    private String lossNum;//盘亏数量
    /**
     * pretaxAmount and taxAmount form the one pair named by tax state, rather than by the Amount
     * and Money pattern of the stock groups.
     */
    private String pretaxAmount;//进销差不含税金额
    private String taxAmount;//进销差含税金额
    /**
     * diffRate is stored as given; nothing here derives it from the diff fields.
     */
    private String diffRate;//差异率
    private String goodsCode;//商品代码
    private String goodsNum;
    private String goodsDesc;//商品规格型号
    private String goodsName;//商品名称
    /**
     * damageOutStockNum pairs with damageOutStockAmount, which is declared below among the
     * getters.
     */
    private String damageOutStockNum;//报损量
    /**
     * The diff group mirrors the stock groups, with Amount, Money, Num and Quantity fields.
     */
    private String diffAmount;//盘亏含税金额
    private String diffMoney;//盘亏未税金额
    private String diffNum;//盘亏数量
    private String diffQuantity;//盘亏量
    /**
     * standardUnit is plain text; no count in this class is converted between units.
     */
    private String standardUnit;//标准单位
    /**
     * salesDeductionNum pairs with salesDeductionAmount, which is declared further down between
     * getters.
     */
    private String salesDeductionNum;
    /**
     * recommendBuyNum is a String like the rest and is not computed from the stock figures here.
     */
    private String recommendBuyNum;//建议采购量

    public String getDamageOutStockNum() {
        return this.damageOutStockNum;
    }

    public String getDamageOutStockAmount() {
        return this.damageOutStockAmount;
    }

    /**
     * Fields declared between methods behave like any other field. None has an initialiser, so
     * declaration order has no runtime effect and every field starts null.
     */
    private String damageOutStockAmount;//报损含税金额
    private String auxiliaryNum;

    public String getDiffAmount() {
        return this.diffAmount;
    }

    public String getDiffMoney() {
        return this.diffMoney;
    }

    public String getDiffNum() {
        return this.diffNum;
    }

    public String getDiffQuantity() {
        return this.diffQuantity;
    }

    public String getStandardUnit() {
        return this.standardUnit;
    }


    public String getSalesDeductionNum() {
        return this.salesDeductionNum;
    }


    public String getRecommendBuyNum() {
        return this.recommendBuyNum;
    }

    public String getAuxiliaryNum() {
        return this.auxiliaryNum;
    }

    /**
     * Reads a field declared after this method, which Java allows because member order does not
     * affect method bodies.
     */
    public String getSalesDeductionAmount() {
        return this.salesDeductionAmount;
    }

    private String salesDeductionAmount;

    public String getKey() {
        return this.key;
    }

    public String getIndex() {
        return this.index;
    }

    public String getBeginNum() {
        return this.beginNum;
    }

    public String getInStockAmount() {
        return this.inStockAmount;
    }

    public String getInStockMoney() {
        return this.inStockMoney;
    }

    public String getInStockNum() {
        return this.inStockNum;
    }

    public String getInStockQuantity() {
        return this.inStockQuantity;
    }

    public String getInStockSaleAmount() {
        return this.inStockSaleAmount;
    }

    public String getInStockSaleNum() {
        return this.inStockSaleNum;
    }

    public String getBeginAmount() {
        return this.beginAmount;
    }

    public String getBeginMoney() {
        return this.beginMoney;
    }

    public String getBeginQuantity() {
        return this.beginQuantity;
    }

    public String getOutStockAmount() {
        return this.outStockAmount;
    }

    public String getOutStockMoney() {
        return this.outStockMoney;
    }

    public String getOutStockNum() {
        return this.outStockNum;
    }

    public String getOutStockQuantity() {
        return this.outStockQuantity;
    }

    public String getOutStockSaleAmount() {
        return this.outStockSaleAmount;
    }

    public String getOutStockSaleNum() {
        return this.outStockSaleNum;
    }

    public String getEndNum() {
        return this.endNum;
    }

    public String getEndAmount() {
        return this.endAmount;
    }

    public String getEndMoney() {
        return this.endMoney;
    }

    public String getEndQuantity() {
        return this.endQuantity;
    }

    public String getCheckAmount() {
        return this.checkAmount;
    }

    public String getCheckNum() {
        return this.checkNum;
    }

    public String getLossAmount() {
        return this.lossAmount;
    }

    public String getLossNum() {
        return this.lossNum;
    }

    public String getPretaxAmount() {
        return this.pretaxAmount;
    }

    public String getTaxAmount() {
        return this.taxAmount;
    }

    public String getDiffRate() {
        return this.diffRate;
    }

    public String getGoodsCode() {
        return this.goodsCode;
    }

    public String getGoodsNum() {
        return this.goodsNum;
    }

    public String getGoodsDesc() {
        return this.goodsDesc;
    }

    public String getGoodsName() {
        return this.goodsName;
    }

    /**
     * Setters run in alphabetical order while getters follow declaration order. Each setter is a
     * bare assignment, so a value set here comes back unchanged from the matching getter.
     */
    public void setAuxiliaryNum(String auxiliaryNum) {
        this.auxiliaryNum = auxiliaryNum;
    }

    public void setBeginAmount(String beginAmount) {
        this.beginAmount = beginAmount;
    }

    public void setBeginMoney(String beginMoney) {
        this.beginMoney = beginMoney;
    }

    public void setBeginNum(String beginNum) {
        this.beginNum = beginNum;
    }

    public void setBeginQuantity(String beginQuantity) {
        this.beginQuantity = beginQuantity;
    }

    public void setCheckAmount(String checkAmount) {
        this.checkAmount = checkAmount;
    }

    public void setCheckNum(String checkNum) {
        this.checkNum = checkNum;
    }

    public void setDamageOutStockAmount(String damageOutStockAmount) {
        this.damageOutStockAmount = damageOutStockAmount;
    }

    public void setDamageOutStockNum(String damageOutStockNum) {
        this.damageOutStockNum = damageOutStockNum;
    }

    public void setDiffAmount(String diffAmount) {
        this.diffAmount = diffAmount;
    }

    public void setDiffMoney(String diffMoney) {
        this.diffMoney = diffMoney;
    }

    public void setDiffNum(String diffNum) {
        this.diffNum = diffNum;
    }

    public void setDiffQuantity(String diffQuantity) {
        this.diffQuantity = diffQuantity;
    }

    public void setDiffRate(String diffRate) {
        this.diffRate = diffRate;
    }

    public void setEndAmount(String endAmount) {
        this.endAmount = endAmount;
    }

    public void setEndMoney(String endMoney) {
        this.endMoney = endMoney;
    }

    public void setEndNum(String endNum) {
        this.endNum = endNum;
    }

    public void setEndQuantity(String endQuantity) {
        this.endQuantity = endQuantity;
    }

    public void setGoodsCode(String goodsCode) {
        this.goodsCode = goodsCode;
    }

    public void setGoodsDesc(String goodsDesc) {
        this.goodsDesc = goodsDesc;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public void setGoodsNum(String goodsNum) {
        this.goodsNum = goodsNum;
    }

    public void setInStockAmount(String inStockAmount) {
        this.inStockAmount = inStockAmount;
    }

    public void setInStockMoney(String inStockMoney) {
        this.inStockMoney = inStockMoney;
    }

    public void setInStockNum(String inStockNum) {
        this.inStockNum = inStockNum;
    }

    public void setInStockQuantity(String inStockQuantity) {
        this.inStockQuantity = inStockQuantity;
    }

    public void setInStockSaleAmount(String inStockSaleAmount) {
        this.inStockSaleAmount = inStockSaleAmount;
    }

    public void setInStockSaleNum(String inStockSaleNum) {
        this.inStockSaleNum = inStockSaleNum;
    }

    public void setIndex(String index) {
        this.index = index;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setLossAmount(String lossAmount) {
        this.lossAmount = lossAmount;
    }

    public void setLossNum(String lossNum) {
        this.lossNum = lossNum;
    }

    public void setOutStockAmount(String outStockAmount) {
        this.outStockAmount = outStockAmount;
    }

    public void setOutStockMoney(String outStockMoney) {
        this.outStockMoney = outStockMoney;
    }

    public void setOutStockNum(String outStockNum) {
        this.outStockNum = outStockNum;
    }

    public void setOutStockQuantity(String outStockQuantity) {
        this.outStockQuantity = outStockQuantity;
    }

    public void setOutStockSaleAmount(String outStockSaleAmount) {
        this.outStockSaleAmount = outStockSaleAmount;
    }

    public void setOutStockSaleNum(String outStockSaleNum) {
        this.outStockSaleNum = outStockSaleNum;
    }

    public void setPretaxAmount(String pretaxAmount) {
        this.pretaxAmount = pretaxAmount;
    }

    public void setRecommendBuyNum(String recommendBuyNum) {
        this.recommendBuyNum = recommendBuyNum;
    }

    public void setSalesDeductionAmount(String salesDeductionAmount) {
        this.salesDeductionAmount = salesDeductionAmount;
    }

    public void setSalesDeductionNum(String salesDeductionNum) {
        this.salesDeductionNum = salesDeductionNum;
    }

    public void setStandardUnit(String standardUnit) {
        this.standardUnit = standardUnit;
    }

    public void setTaxAmount(String taxAmount) {
        this.taxAmount = taxAmount;
    }
}

/*
 * Plain mutable bean for one goods line, with twelve String fields. Each getter and setter stores
 * or returns its value unchanged, with no validation, defaults or derived values.
 */
package com.pelvatix.supplychain.mendianbao.bean.decrement;

public class DecrementGoods {

    /**
     * Every field is a String, including those named as numbers such as auditedOrderNum, orderNum
     * and subOrderNum. A caller doing arithmetic must parse the text and handle null or empty
     * values itself. For example, comparing subOrderNum with subAbleOrderNum as strings would
     * order "10" before "9".
     */
    private String auditedOrderNum;
    private String billDetailID;
    private String goodsCode;
    private String goodsID;
    private String goodsName;
    private String needSubOrderNum;
    private String orderNum;
    /**
     * relatedBillDetailID and relatedBillNo are stored independently, and nothing here keeps them
     * consistent with billDetailID or with each other.
     */
    private String relatedBillDetailID;
    private String relatedBillNo;
    private String standardUnit;
    private String subAbleOrderNum;
    private String subOrderNum;

    public String getAuditedOrderNum() {
        return auditedOrderNum;
    }

    public void setAuditedOrderNum(String auditedOrderNum) {
        this.auditedOrderNum = auditedOrderNum;
    }

    public String getBillDetailID() {
        return billDetailID;
    }

    public void setBillDetailID(String billDetailID) {
        this.billDetailID = billDetailID;
    }

    public String getGoodsCode() {
        return goodsCode;
    }

    public void setGoodsCode(String goodsCode) {
        this.goodsCode = goodsCode;
    }

    public String getGoodsID() {
        return goodsID;
    }

    public void setGoodsID(String goodsID) {
        this.goodsID = goodsID;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getNeedSubOrderNum() {
        return needSubOrderNum;
    }

    public void setNeedSubOrderNum(String needSubOrderNum) {
        this.needSubOrderNum = needSubOrderNum;
    }

    public String getOrderNum() {
        return orderNum;
    }

    public void setOrderNum(String orderNum) {
        this.orderNum = orderNum;
    }

    public String getRelatedBillDetailID() {
        return relatedBillDetailID;
    }

    public void setRelatedBillDetailID(String relatedBillDetailID) {
        this.relatedBillDetailID = relatedBillDetailID;
    }

    public String getRelatedBillNo() {
        return relatedBillNo;
    }

    public void setRelatedBillNo(String relatedBillNo) {
        this.relatedBillNo = relatedBillNo;
    }

    public String getStandardUnit() {
        return standardUnit;
    }

    public void setStandardUnit(String standardUnit) {
        this.standardUnit = standardUnit;
    }

    public String getSubAbleOrderNum() {
        return subAbleOrderNum;
    }

    public void setSubAbleOrderNum(String subAbleOrderNum) {
        this.subAbleOrderNum = subAbleOrderNum;
    }

    public String getSubOrderNum() {
        return subOrderNum;
    }

    /**
     * setSubOrderNum accepts any text, so a value above subAbleOrderNum or below zero is not
     * rejected here.
     */
    public void setSubOrderNum(String subOrderNum) {
        this.subOrderNum = subOrderNum;
    }
}

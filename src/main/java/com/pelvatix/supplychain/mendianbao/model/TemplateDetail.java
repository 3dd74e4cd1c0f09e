/*
 * Holds one goods line of a template: goods identity, the two unit names and the unitper value,
 * plus remarks and the owning templateID. createDetail builds a line from a BillDetail by copying
 * only the goods and unit fields. The remarks and templateID are left for the caller to fill in.
 */
package com.pelvatix.supplychain.mendianbao.model;

public class TemplateDetail {
    String detailRemark;
    String goodsCode;
    String goodsDesc;
    Long goodsID;
    String goodsName;
    String orderUnit;
    String remark;
    String standardUnit;
    Long templateID;
    /**
     * Boxed Double, so it can be null when unset; nothing here checks sign or zero.
     */
    Double unitper;

    /**
     * Copies seven fields from the bill line. detailRemark, remark and templateID stay null, so
     * the caller must set templateID before the line belongs to a template. A null billDetail
     * throws NullPointerException at the first access. The string and Long values are shared, not
     * cloned.
     */
    public static TemplateDetail createDetail(BillDetail billDetail) {
        TemplateDetail templateDetail = new TemplateDetail();
        // goodsID is read directly from the field, while every other value comes through a getter.
        templateDetail.setGoodsID(billDetail.goodsID);
        templateDetail.setGoodsName(billDetail.getGoodsName());
        templateDetail.setGoodsDesc(billDetail.getGoodsDesc());
        templateDetail.setGoodsCode(billDetail.getGoodsCode());
        templateDetail.setStandardUnit(billDetail.getStandardUnit());
        templateDetail.setOrderUnit(billDetail.getOrderUnit());
        templateDetail.setUnitper(billDetail.getUnitper());
        return templateDetail;
    }

    public String getDetailRemark() {
        return this.detailRemark;
    }

    public String getGoodsCode() {
        return this.goodsCode;
    }

    public String getGoodsDesc() {
        return this.goodsDesc;
    }

    public Long getGoodsID() {
        return this.goodsID;
    }

    public String getGoodsName() {
        return this.goodsName;
    }

    public String getOrderUnit() {
        return this.orderUnit;
    }

    public String getRemark() {
        return this.remark;
    }

    public String getStandardUnit() {
        return this.standardUnit;
    }

    public Long getTemplateID() {
        return this.templateID;
    }

    public Double getUnitper() {
        return this.unitper;
    }

    public void setDetailRemark(String detailRemark) {
        this.detailRemark = detailRemark;
    }

    public void setGoodsCode(String goodsCode) {
        this.goodsCode = goodsCode;
    }

    public void setGoodsDesc(String goodsDesc) {
        this.goodsDesc = goodsDesc;
    }

    public void setGoodsID(Long goodsID) {
        this.goodsID = goodsID;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public void setOrderUnit(String orderUnit) {
        this.orderUnit = orderUnit;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setStandardUnit(String standardUnit) {
        this.standardUnit = standardUnit;
    }

    public void setTemplateID(Long templateID) {
        this.templateID = templateID;
    }

    public void setUnitper(Double unitper) {
        this.unitper = unitper;
    }
}

/*
 * Builds one goods line of a promotion request, either field by field or copied from a
 * PurchaseDetail through createByPurchaseDetail. The factory copies goods ID, name, original price
 * and quantity. The distribution ID and name stay null until they are set separately.
 */
package com.pelvatix.supplychain.mendianbao.model.promo;

import com.pelvatix.supplychain.base.model.bill.PurchaseDetail;

public class PromoReqDetail {
    private long goodsID;
    private String goodsName;
    private double originalPrice;       //采购价
    private double transNum;            //采购数量
    private String distributionID;
    private String distributionName;

    /**
     * Copies four purchase fields into a new object and leaves distributionID and distributionName
     * null. A null detail throws NullPointerException at the first getter call. For example, a
     * detail with goods ID 1001, price 12.5 and quantity 4 yields those values plus the copied
     * name, and toString shows distributionID=null.
     */
    public static PromoReqDetail createByPurchaseDetail(PurchaseDetail detail) {
        PromoReqDetail promoReqDetail = new PromoReqDetail();
        promoReqDetail.setGoodsID(detail.getGoodsID());
        promoReqDetail.setGoodsName(detail.getGoodsName());
        promoReqDetail.setOriginalPrice(detail.getOriginalPrice());
        promoReqDetail.setTransNum(detail.getTransNum());
        return promoReqDetail;
    }

    public String getDistributionID() {
        return distributionID;
    }

    public String getDistributionName() {
        return distributionName;
    }

    public long getGoodsID() {
        return goodsID;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public double getOriginalPrice() {
        return originalPrice;
    }

    public double getTransNum() {
        return transNum;
    }

    public void setDistributionID(String distributionID) {
        this.distributionID = distributionID;
    }

    public void setDistributionName(String distributionName) {
        this.distributionName = distributionName;
    }

    public void setGoodsID(long goodsID) {
        this.goodsID = goodsID;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public void setOriginalPrice(double originalPrice) {
        this.originalPrice = originalPrice;
    }

    public void setTransNum(double transNum) {
        this.transNum = transNum;
    }

    public String toString() {
        return "PromoReqDetail(goodsID=" + this.getGoodsID() + ", goodsName=" + this.getGoodsName() + ", originalPrice=" + this.getOriginalPrice() + ", transNum=" + this.getTransNum() + ", distributionID=" + this.getDistributionID() + ", distributionName=" + this.getDistributionName() + ")";
    }
}

/*
 * Describes one shop-mall goods record as a Serializable mutable bean: identity and codes, the
 * linked demand, distribution and supplier, display text and image, price, stock, unit and status.
 * Apart from the long id, every field is a String, including the IDs, price and stock, so this
 * class neither parses nor validates any of them and readers must convert them. Setters simply
 * overwrite, and fields stay null, or 0 for id, until set.
 */
package com.pelvatix.supplychain.mendianbao.model.shopmall;

import java.io.Serializable;

/**
 * Java serialization needs every field type to be serializable. The current String and long fields
 * meet that; a new field of another type must as well, or writing the object fails with
 * NotSerializableException.
 */
public class ShopGoods implements Serializable {
    /**
     * createTime is kept as text, and no format is enforced here.
     */
    private String createTime;
    private String demandID;
    private String demandName;
    private String distributionID;
    private String distributionName;
    private String goodsCode;
    private String goodsName;
    /**
     * id is the only numeric field and the only one that cannot be null. An unset record reports
     * id 0.
     */
    private long id;
    private String imgUrl;
    /**
     * Price and stock are text here but a double and an int in ShopGoodsSpecs, so moving values
     * between the two classes needs parsing, for example "12.50" to 12.5.
     */
    private String productPrice;
    private String productStock;
    private String remark;
    private String saleUnitName;
    private String shopGoodsBrief;
    private String shopGoodsCode;
    private String shopGoodsDesc;
    /**
     * The shopGoods field names match those in SetRelationShopMaillGoodsReq. However, demandID is
     * a String here and a long there, so copying it across needs a parse.
     */
    private String shopGoodsDescID;
    private String shopGoodsID;
    private String shopGoodsName;
    /**
     * status is free text, and this class defines and checks no set of allowed values.
     */
    private String status;
    private String supplierID;
    private String supplierName;

    public String getCreateTime() {
        return this.createTime;
    }

    public String getDemandID() {
        return this.demandID;
    }

    public String getDemandName() {
        return this.demandName;
    }

    public String getDistributionID() {
        return this.distributionID;
    }

    public String getDistributionName() {
        return this.distributionName;
    }

    public String getGoodsCode() {
        return this.goodsCode;
    }

    public String getGoodsName() {
        return this.goodsName;
    }

    public long getId() {
        return this.id;
    }

    public String getImgUrl() {
        return this.imgUrl;
    }

    public String getProductPrice() {
        return this.productPrice;
    }

    public String getProductStock() {
        return this.productStock;
    }

    public String getRemark() {
        return this.remark;
    }

    public String getSaleUnitName() {
        return this.saleUnitName;
    }

    public String getShopGoodsBrief() {
        return this.shopGoodsBrief;
    }

    public String getShopGoodsCode() {
        return this.shopGoodsCode;
    }

    public String getShopGoodsDesc() {
        return this.shopGoodsDesc;
    }

    public String getShopGoodsDescID() {
        return this.shopGoodsDescID;
    }

    public String getShopGoodsID() {
        return this.shopGoodsID;
    }

    public String getShopGoodsName() {
        return this.shopGoodsName;
    }

    public String getStatus() {
        return this.status;
    }

    public String getSupplierID() {
        return this.supplierID;
    }

    public String getSupplierName() {
        return this.supplierName;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setDemandID(String demandID) {
        this.demandID = demandID;
    }

    public void setDemandName(String demandName) {
        this.demandName = demandName;
    }

    public void setDistributionID(String distributionID) {
        this.distributionID = distributionID;
    }

    public void setDistributionName(String distributionName) {
        this.distributionName = distributionName;
    }

    public void setGoodsCode(String goodsCode) {
        this.goodsCode = goodsCode;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setProductPrice(String productPrice) {
        this.productPrice = productPrice;
    }

    public void setProductStock(String productStock) {
        this.productStock = productStock;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setSaleUnitName(String saleUnitName) {
        this.saleUnitName = saleUnitName;
    }

    public void setShopGoodsBrief(String shopGoodsBrief) {
        this.shopGoodsBrief = shopGoodsBrief;
    }

    public void setShopGoodsCode(String shopGoodsCode) {
        this.shopGoodsCode = shopGoodsCode;
    }

    public void setShopGoodsDesc(String shopGoodsDesc) {
        this.shopGoodsDesc = shopGoodsDesc;
    }

    public void setShopGoodsDescID(String shopGoodsDescID) {
        this.shopGoodsDescID = shopGoodsDescID;
    }

    public void setShopGoodsID(String shopGoodsID) {
        this.shopGoodsID = shopGoodsID;
    }

    public void setShopGoodsName(String shopGoodsName) {
        this.shopGoodsName = shopGoodsName;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * supplierID is a String both here and in the link request, so it can be copied across without
     * conversion.
     */
    public void setSupplierID(String supplierID) {
        this.supplierID = supplierID;
    }

    public void setSupplierName(String supplierName) {
        this.supplierName = supplierName;
    }
}

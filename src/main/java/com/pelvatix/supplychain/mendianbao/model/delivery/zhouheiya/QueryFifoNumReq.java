/*
 * Holds the goods ID, batch number and production date for a query, each left null until its
 * setter is called.
 */
package com.pelvatix.supplychain.mendianbao.model.delivery.zhouheiya;

public class QueryFifoNumReq {
    private String batchNumber;
    /**
     * Boxed Long, so an unset goods ID stays null rather than becoming zero.
     */
    private Long goodsID;
    private String productionDate;

    public String getBatchNumber() {
        return batchNumber;
    }

    public Long getGoodsID() {
        return goodsID;
    }

    public String getProductionDate() {
        return productionDate;
    }

    public void setBatchNumber(String batchNumber) {
        this.batchNumber = batchNumber;
    }

    public void setGoodsID(Long goodsID) {
        this.goodsID = goodsID;
    }

    public void setProductionDate(String productionDate) {
        this.productionDate = productionDate;
    }
}

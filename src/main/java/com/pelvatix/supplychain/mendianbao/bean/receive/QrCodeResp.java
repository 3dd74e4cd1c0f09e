/*
 * Carries a batch, a goods number, a production date and a barcode as strings, exposed through
 * getters and setters that store values unchecked.
 */
package com.pelvatix.supplychain.mendianbao.bean.receive;

public class QrCodeResp {

    /**
     * No field has an initial value, so each getter returns null until its setter runs.
     */
    private String batch;
    private String goodsNum;
    private String productionDate;
    private String barcode;

    public String getBarcode() {
        return barcode;
    }

    public String getBatch() {
        return batch;
    }

    public String getGoodsNum() {
        return goodsNum;
    }

    public String getProductionDate() {
        return productionDate;
    }

    public void setBarcode(String barcode) {
        this.barcode = barcode;
    }

    public void setBatch(String batch) {
        this.batch = batch;
    }

    public void setGoodsNum(String goodsNum) {
        this.goodsNum = goodsNum;
    }

    public void setProductionDate(String productionDate) {
        this.productionDate = productionDate;
    }
}

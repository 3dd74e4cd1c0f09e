/*
 * Carries one batch line of an outbound scan request: goods code, the total held this time,
 * auxiliary totals, and the batch number with its production date, all as text. Instances are
 * built through the six-argument constructor and collected in the itemList of ScanOutBatchReq.
 */
package com.pelvatix.supplychain.mendianbao.bean.outbound;

public class ScanOutBatchItemReq {
    private String goodsCode; // 物品编码
    private String goodsNum; // 本次暂存总数
    private String auxiliaryNum; // 辅料总数
    private String remainAssistNum; // 剩余辅料数
    private String batchNumber; // 批次编号
    private String  productionDate; // 生产日期

    /**
     * All six parameters are Strings, so passing them in the wrong order still compiles. The order
     * is goodsCode, goodsNum, auxiliaryNum, remainAssistNum, batchNumber, productionDate, and a
     * null argument is stored as given.
     */
    public ScanOutBatchItemReq(String goodsCode, String goodsNum, String auxiliaryNum, String remainAssistNum, String batchNumber, String productionDate) {
        this.goodsCode = goodsCode;
        this.goodsNum = goodsNum;
        this.auxiliaryNum = auxiliaryNum;
        this.remainAssistNum = remainAssistNum;
        this.batchNumber = batchNumber;
        this.productionDate = productionDate;
    }

    public String getGoodsCode() {
        return goodsCode;
    }

    public String getGoodsNum() {
        return goodsNum;
    }

    public String getAuxiliaryNum() {
        return auxiliaryNum;
    }

    public String getRemainAssistNum() {
        return remainAssistNum;
    }

    public String getBatchNumber() {
        return batchNumber;
    }

    public String getProductionDate() {
        return productionDate;
    }

    public void setAuxiliaryNum(String auxiliaryNum) {
        this.auxiliaryNum = auxiliaryNum;
    }

    public void setBatchNumber(String batchNumber) {
        this.batchNumber = batchNumber;
    }

    public void setGoodsCode(String goodsCode) {
        this.goodsCode = goodsCode;
    }

    public void setGoodsNum(String goodsNum) {
        this.goodsNum = goodsNum;
    }

    public void setProductionDate(String productionDate) {
        this.productionDate = productionDate;
    }

    public void setRemainAssistNum(String remainAssistNum) {
        this.remainAssistNum = remainAssistNum;
    }
}

/*
 * Carries one batch's number, production date and two outbound quantities as strings. The
 * four-argument constructor sets them together, and setters can change them afterwards.
 */
package com.pelvatix.supplychain.mendianbao.bean.receive;

public class ScanReceiveBatchReq {

    private String batch;
    private String productionDate;
    private String outboundNum;
    private String outBoundAuxiliaryNum;

    /**
     * This is the only constructor, so there is no no-argument form. It stores the arguments as
     * given, nulls included, in the order batch, productionDate, outboundNum,
     * outBoundAuxiliaryNum.
     */
    public ScanReceiveBatchReq(String batch, String productionDate, String outboundNum, String outBoundAuxiliaryNum) {
        this.batch = batch;
        this.productionDate = productionDate;
        this.outboundNum = outboundNum;
        this.outBoundAuxiliaryNum = outBoundAuxiliaryNum;
    }

    public String getBatch() {
        return batch;
    }

    public String getOutBoundAuxiliaryNum() {
        return outBoundAuxiliaryNum;
    }

    public String getOutboundNum() {
        return outboundNum;
    }

    public String getProductionDate() {
        return productionDate;
    }

    public void setBatch(String batch) {
        this.batch = batch;
    }

    public void setOutBoundAuxiliaryNum(String outBoundAuxiliaryNum) {
        this.outBoundAuxiliaryNum = outBoundAuxiliaryNum;
    }

    public void setOutboundNum(String outboundNum) {
        this.outboundNum = outboundNum;
    }

    public void setProductionDate(String productionDate) {
        this.productionDate = productionDate;
    }
}

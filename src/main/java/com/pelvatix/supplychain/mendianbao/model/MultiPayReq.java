/*
 * Pairs one MultiPayRecord with its list of MultiPayDetail entries; both fields stay null until
 * their setters run.
 */
package com.pelvatix.supplychain.mendianbao.model;

import java.util.List;

public class MultiPayReq {

    MultiPayRecord chainBillPayRecord;
    /**
     * The list is kept by reference, so later changes to it show through the getter.
     */
    List<MultiPayDetail> chainBillPayDetailList;

    public List<MultiPayDetail> getChainBillPayDetailList() {
        return chainBillPayDetailList;
    }

    public MultiPayRecord getChainBillPayRecord() {
        return chainBillPayRecord;
    }

    public void setChainBillPayDetailList(List<MultiPayDetail> chainBillPayDetailList) {
        this.chainBillPayDetailList = chainBillPayDetailList;
    }

    public void setChainBillPayRecord(MultiPayRecord chainBillPayRecord) {
        this.chainBillPayRecord = chainBillPayRecord;
    }

}

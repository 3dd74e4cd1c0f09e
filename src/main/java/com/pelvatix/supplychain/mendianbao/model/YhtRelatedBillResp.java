/*
 * Bundles two text bill-reference fields with a nested YhtRelatedPayInfo, plus a toString that
 * prints all three.
 */
package com.pelvatix.supplychain.mendianbao.model;

public class YhtRelatedBillResp {

    private String billIDs;
    private String billNos;
    private YhtRelatedPayInfo payInfo;

    public String getBillIDs() {
        return billIDs;
    }

    public String getBillNos() {
        return billNos;
    }

    public YhtRelatedPayInfo getPayInfo() {
        return payInfo;
    }

    public void setBillIDs(String billIDs) {
        this.billIDs = billIDs;
    }

    public void setBillNos(String billNos) {
        this.billNos = billNos;
    }

    public void setPayInfo(YhtRelatedPayInfo payInfo) {
        this.payInfo = payInfo;
    }

    @Override
    public String toString() {
        // String concatenation prints null fields as "null" instead of throwing, and payInfo is
        // rendered through its own toString.
        return "YhtRelatedBillResp(billIDs=" + this.getBillIDs() + ", billNos=" + this.getBillNos() + ", payInfo=" + this.getPayInfo() + ")";
    }
}

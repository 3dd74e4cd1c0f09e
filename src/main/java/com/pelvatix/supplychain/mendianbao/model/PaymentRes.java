/*
 * Carries the two String results of a payment call, a transaction number and pre-pay info, each
 * null until its setter runs.
 */
package com.pelvatix.supplychain.mendianbao.model;

public class PaymentRes {

    String payTransNo;
    String prePayInfo;

    public String getPayTransNo() {
        return payTransNo;
    }

    public String getPrePayInfo() {
        return prePayInfo;
    }

    public void setPayTransNo(String payTransNo) {
        this.payTransNo = payTransNo;
    }

    public void setPrePayInfo(String prePayInfo) {
        this.prePayInfo = prePayInfo;
    }
}

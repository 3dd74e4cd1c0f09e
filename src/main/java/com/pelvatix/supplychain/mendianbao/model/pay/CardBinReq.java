/*
 * Request holder for a card-number lookup, carrying a merchant id, a version and an account
 * number.
 */
package com.pelvatix.supplychain.mendianbao.model.pay;

public class CardBinReq {
    /**
     * interfaceType defaults to CardBin on each new instance, so callers need not set it, though
     * the setter can overwrite it.
     */
    private String interfaceType = "CardBin";
    private String merId;//商户号
    private String version;
    private String accNo;//银行卡号

    public String getAccNo() {
        return accNo;
    }

    public String getInterfaceType() {
        return interfaceType;
    }

    public String getMerId() {
        return merId;
    }

    public String getVersion() {
        return version;
    }

    public void setAccNo(String accNo) {
        this.accNo = accNo;
    }

    public void setInterfaceType(String interfaceType) {
        this.interfaceType = interfaceType;
    }

    public void setMerId(String merId) {
        this.merId = merId;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}

/*
 * Response bean for the Init call, storing the pinPubKey and pinKeyVersion values with respCode
 * and respMsg exactly as set.
 */
package com.pelvatix.supplychain.mendianbao.model.pay;

public class InitResp {
    private String pinPubKey;
    private String pinKeyVersion;
    /**
     * All fields start null, so a response without respCode leaves this getter returning null.
     */
    private String respCode;
    private String respMsg;

    public String getPinKeyVersion() {
        return pinKeyVersion;
    }

    public String getPinPubKey() {
        return pinPubKey;
    }

    public String getRespCode() {
        return respCode;
    }

    public String getRespMsg() {
        return respMsg;
    }

    public void setPinKeyVersion(String pinKeyVersion) {
        this.pinKeyVersion = pinKeyVersion;
    }

    public void setPinPubKey(String pinPubKey) {
        this.pinPubKey = pinPubKey;
    }

    public void setRespCode(String respCode) {
        this.respCode = respCode;
    }

    public void setRespMsg(String respMsg) {
        this.respMsg = respMsg;
    }
}

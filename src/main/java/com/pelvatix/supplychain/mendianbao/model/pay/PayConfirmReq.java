/*
 * Request bean for the PayConfirm call, sending merId, smsCode, the tn value and version;
 * interfaceType is preset and the rest start null.
 */
package com.pelvatix.supplychain.mendianbao.model.pay;

public class PayConfirmReq {
    private String interfaceType = "PayConfirm";
    private String merId;
    /**
     * No length or format check is made on the code; it is stored exactly as set.
     */
    private String smsCode;
    private String tn;
    private String version;

    public String getInterfaceType() {
        return interfaceType;
    }

    public String getMerId() {
        return merId;
    }

    public String getSmsCode() {
        return smsCode;
    }

    public String getTn() {
        return tn;
    }

    public String getVersion() {
        return version;
    }

    public void setInterfaceType(String interfaceType) {
        this.interfaceType = interfaceType;
    }

    public void setMerId(String merId) {
        this.merId = merId;
    }

    public void setSmsCode(String smsCode) {
        this.smsCode = smsCode;
    }

    public void setTn(String tn) {
        this.tn = tn;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}

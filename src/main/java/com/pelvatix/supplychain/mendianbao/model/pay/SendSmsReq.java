/*
 * Request bean for the SendSms call carrying only the tn value and version; interfaceType is
 * preset, while tn and version start null until set.
 */
package com.pelvatix.supplychain.mendianbao.model.pay;

public class SendSmsReq {
    private String interfaceType = "SendSms";
    private String tn;
    private String version;

    public String getInterfaceType() {
        return interfaceType;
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

    public void setTn(String tn) {
        this.tn = tn;
    }

    public void setVersion(String version) {
        this.version = version;
    }

}

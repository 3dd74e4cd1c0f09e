/*
 * Request bean for the NewOrder call, carrying a data payload with its signature, sign method and
 * version plus the client agent. appId and interfaceType are preset; every other field stays null
 * until set.
 */
package com.pelvatix.supplychain.mendianbao.model.pay;

public class NewOrderReq {
    private String appId = "119";
    private String clientAgent;
    /**
     * Unlike the preset fields, data, signMethod and signature have no default and are kept
     * exactly as given.
     */
    private String data;
    /**
     * Preset to name the call; setInterfaceType can replace it.
     */
    private String interfaceType = "NewOrder";
    private String signMethod;
    private String signature;
    private String version;

    public String getAppId() {
        return appId;
    }

    public String getClientAgent() {
        return clientAgent;
    }

    public String getData() {
        return data;
    }

    public String getInterfaceType() {
        return interfaceType;
    }

    public String getSignMethod() {
        return signMethod;
    }

    public String getSignature() {
        return signature;
    }

    public String getVersion() {
        return version;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setClientAgent(String clientAgent) {
        this.clientAgent = clientAgent;
    }

    public void setData(String data) {
        this.data = data;
    }

    public void setInterfaceType(String interfaceType) {
        this.interfaceType = interfaceType;
    }

    public void setSignMethod(String signMethod) {
        this.signMethod = signMethod;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}

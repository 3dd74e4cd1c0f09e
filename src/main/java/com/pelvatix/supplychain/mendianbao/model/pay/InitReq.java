/*
 * Request bean for the Init call; appId and interfaceType come preset, while clientAgent, version
 * and cerVerId start null until the caller sets them.
 */
package com.pelvatix.supplychain.mendianbao.model.pay;

public class InitReq {

    private String clientAgent;
    private String version;
    /**
     * Preset default; an instance carries this value unless setAppId replaces it.
     */
    private String appId = "119";
    /**
     * Names the request kind; the other request beans in this package preset their own names the
     * same way.
     */
    private String interfaceType = "Init";
    private String cerVerId;

    public String getAppId() {
        return appId;
    }

    public String getCerVerId() {
        return cerVerId;
    }

    public String getClientAgent() {
        return clientAgent;
    }

    public String getInterfaceType() {
        return interfaceType;
    }

    public String getVersion() {
        return version;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setCerVerId(String cerVerId) {
        this.cerVerId = cerVerId;
    }

    public void setClientAgent(String clientAgent) {
        this.clientAgent = clientAgent;
    }

    public void setInterfaceType(String interfaceType) {
        this.interfaceType = interfaceType;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}

/*
 * Holds a shop's operation mode, service features and shop ID as three String fields in a mutable
 * bean whose getters and setters read and write them directly, each reading null until set.
 */
package com.pelvatix.supplychain.mendianbao.model;

public class ShopBusinessResp {

    private String operationMode;
    private String serviceFeatures;
    private String shopID;

    public String getOperationMode() {
        return operationMode;
    }

    public String getServiceFeatures() {
        return serviceFeatures;
    }

    public String getShopID() {
        return shopID;
    }

    public void setOperationMode(String operationMode) {
        this.operationMode = operationMode;
    }

    public void setServiceFeatures(String serviceFeatures) {
        this.serviceFeatures = serviceFeatures;
    }

    public void setShopID(String shopID) {
        this.shopID = shopID;
    }
}

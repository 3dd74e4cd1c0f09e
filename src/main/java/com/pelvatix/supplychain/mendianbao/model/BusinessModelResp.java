/*
 * Holds a businessModel value and its businessModelName as two Strings, both set by the only
 * constructor and changeable later through the setters.
 */
package com.pelvatix.supplychain.mendianbao.model;

public class BusinessModelResp {
    private String businessModel;
    private String businessModelName;

    /**
     * Either argument may be null; no check is made.
     */
    public BusinessModelResp(String businessModel, String businessModelName) {
        this.businessModel = businessModel;
        this.businessModelName = businessModelName;
    }

    public String getBusinessModel() {
        return businessModel;
    }

    public String getBusinessModelName() {
        return businessModelName;
    }

    public void setBusinessModel(String businessModel) {
        this.businessModel = businessModel;
    }

    public void setBusinessModelName(String businessModelName) {
        this.businessModelName = businessModelName;
    }
}

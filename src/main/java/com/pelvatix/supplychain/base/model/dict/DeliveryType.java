/*
 * Holds one organization's delivery and charge record as plain string fields, with a getter and
 * setter for each field and no validation or derived values. It implements Serializable, and
 * Jackson maps it through the accessors and the one annotated field. Every field, including the
 * charge flag, is text, so null means the value was never set or was missing from the input.
 */
package com.pelvatix.supplychain.base.model.dict;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class structure; adding,
 * removing or retyping a field changes it, and instances serialized before the change can no
 * longer be read.
 */
public class DeliveryType implements Serializable {
    private String distributionID;
    private String deliveryChargeTypeID;
    private String orgName;
    private String orgCode;
    private String deliveryType;
    private String chargeType;
    /**
     * Pins the JSON key to isCharge so it stays the same even if the field or its accessors are
     * renamed; the value is a String, so no boolean conversion happens in either direction.
     */
    @JsonProperty("isCharge")
    private String isCharge;
    private String deliveryName;
    private String	deliveryChargeTypeOrgID;
    private String orgID;
    private String deliveryCode;

    public String getChargeType() {
        return chargeType;
    }

    public String getDeliveryChargeTypeID() {
        return deliveryChargeTypeID;
    }

    public String getDeliveryChargeTypeOrgID() {
        return deliveryChargeTypeOrgID;
    }

    public String getDeliveryCode() {
        return deliveryCode;
    }

    public String getDeliveryName() {
        return deliveryName;
    }

    public String getDeliveryType() {
        return deliveryType;
    }

    public String getDistributionID() {
        return distributionID;
    }

    /**
     * Returns the flag exactly as it was received, with no parsing, so callers must compare the
     * text themselves.
     */
    public String getIsCharge() {
        return isCharge;
    }

    public String getOrgCode() {
        return orgCode;
    }

    public String getOrgID() {
        return orgID;
    }

    public String getOrgName() {
        return orgName;
    }

    public void setChargeType(String chargeType) {
        this.chargeType = chargeType;
    }

    public void setDeliveryChargeTypeID(String deliveryChargeTypeID) {
        this.deliveryChargeTypeID = deliveryChargeTypeID;
    }

    public void setDeliveryChargeTypeOrgID(String deliveryChargeTypeOrgID) {
        this.deliveryChargeTypeOrgID = deliveryChargeTypeOrgID;
    }

    public void setDeliveryCode(String deliveryCode) {
        this.deliveryCode = deliveryCode;
    }

    public void setDeliveryName(String deliveryName) {
        this.deliveryName = deliveryName;
    }

    public void setDeliveryType(String deliveryType) {
        this.deliveryType = deliveryType;
    }

    public void setDistributionID(String distributionID) {
        this.distributionID = distributionID;
    }

    public void setIsCharge(String isCharge) {
        this.isCharge = isCharge;
    }

    public void setOrgCode(String orgCode) {
        this.orgCode = orgCode;
    }

    public void setOrgID(String orgID) {
        this.orgID = orgID;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    @Override
    public String toString() {
        // Builds the text through the getters, so a subclass that overrides a getter changes this
        // output too, and unset fields print as the word null.
        return "DeliveryType(" +
                "distributionID=" + getDistributionID() + ", " +
                "deliveryChargeTypeID=" + getDeliveryChargeTypeID() + ", " +
                "orgName=" + getOrgName() + ", " +
                "orgCode=" + getOrgCode() + ", " +
                "deliveryType=" + getDeliveryType() + ", " +
                "chargeType=" + getChargeType() + ", " +
                "isCharge=" + getIsCharge() + ", " +
                "deliveryName=" + getDeliveryName() + ", " +
                "deliveryChargeTypeOrgID=" + getDeliveryChargeTypeOrgID() + ", " +
                "orgID=" + getOrgID() + ", " +
                "deliveryCode=" + getDeliveryCode() + ")";
    }
}

/*
 * Request bean for the PayApply call, gathering the accNo, customerNm, cvv2, expired, phoneNo and
 * certify_id fields with the tn value and version. interfaceType and payType are preset, isNewCard
 * defaults to false, and all other fields start null.
 */
package com.pelvatix.supplychain.mendianbao.model.pay;

import com.fasterxml.jackson.annotation.JsonProperty;

public class PayApplyReq {

    private String accNo;
    /**
     * The only snake_case name here; its accessors keep the underscore, getCertify_id and
     * setCertify_id, so the bean property is certify_id.
     */
    private String certify_id;
    private String customerNm;
    private String cvv2;
    private String expired;
    private String interfaceType = "PayApply";

    /**
     * The annotation fixes this field's JSON name as isNewCard; by bean naming, the accessors
     * isNewCard() and setNewCard alone would describe a property called newCard.
     */
    @JsonProperty("isNewCard")
    private boolean isNewCard;

    /**
     * Preset default, kept unless setPayType replaces it.
     */
    private String payType = "0002";
    private String phoneNo;
    private String tn;
    private String version;

    public String getAccNo() {
        return accNo;
    }

    public String getCertify_id() {
        return certify_id;
    }

    public String getCustomerNm() {
        return customerNm;
    }

    public String getCvv2() {
        return cvv2;
    }

    public String getExpired() {
        return expired;
    }

    public String getInterfaceType() {
        return interfaceType;
    }

    public String getPayType() {
        return payType;
    }

    public String getPhoneNo() {
        return phoneNo;
    }

    public String getTn() {
        return tn;
    }

    public String getVersion() {
        return version;
    }

    public boolean isNewCard() {
        return isNewCard;
    }

    public void setAccNo(String accNo) {
        this.accNo = accNo;
    }

    public void setCertify_id(String certify_id) {
        this.certify_id = certify_id;
    }

    public void setCustomerNm(String customerNm) {
        this.customerNm = customerNm;
    }

    public void setCvv2(String cvv2) {
        this.cvv2 = cvv2;
    }

    public void setExpired(String expired) {
        this.expired = expired;
    }

    public void setInterfaceType(String interfaceType) {
        this.interfaceType = interfaceType;
    }

    public void setNewCard(boolean isNewCard) {
        this.isNewCard = isNewCard;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public void setPhoneNo(String phoneNo) {
        this.phoneNo = phoneNo;
    }

    public void setTn(String tn) {
        this.tn = tn;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}

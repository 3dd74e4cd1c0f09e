/*
 * Holds one shop supplier's business and contact details as a serializable bean. Every field is
 * set and read directly, with no validation or conversion. Two fields are int and the rest are
 * strings, so contact details, licence and logo links, and times all stay as text.
 */
package com.pelvatix.supplychain.mendianbao.model.shopmall;

import java.io.Serializable;

public class QueryChainShopSupplierRes implements Serializable {

    private String businessEntity;
    /**
     * businessModel is a primitive int, so an unset value reads as 0. This class attaches no
     * meaning to any code.
     */
    private int businessModel;
    private String businessNo;
    private String businessScope;
    /**
     * endTime and onLineTime are strings, not dates, so ordering or range checks on them need
     * parsing by the caller.
     */
    private String endTime;
    private String entityIDNo;
    private String fax;
    /**
     * licencePhotoUrl and shopSupplierLogoUrl are stored as given; nothing here checks that they
     * are well-formed links.
     */
    private String licencePhotoUrl;
    private String linkman;
    private String onLineTime;
    private String operationModel;
    /**
     * relationType, like businessModel, defaults to 0 and accepts any int through its setter.
     */
    private int relationType;
    private String shopSupplierAddress;
    private String shopSupplierArea;
    /**
     * shopSupplierID is a string, so identifiers compare as text rather than numerically.
     */
    private String shopSupplierID;
    private String shopSupplierLogoUrl;
    /**
     * shopSupplierMail is free text with no format check.
     */
    private String shopSupplierMail;
    private String shopSupplierName;
    private String shopSupplierPhone;

    public String getBusinessEntity() {
        return businessEntity;
    }

    public int getBusinessModel() {
        return businessModel;
    }

    public String getBusinessNo() {
        return businessNo;
    }

    public String getBusinessScope() {
        return businessScope;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getEntityIDNo() {
        return entityIDNo;
    }

    public String getFax() {
        return fax;
    }

    public String getLicencePhotoUrl() {
        return licencePhotoUrl;
    }

    public String getLinkman() {
        return linkman;
    }

    public String getOnLineTime() {
        return onLineTime;
    }

    public String getOperationModel() {
        return operationModel;
    }

    /**
     * Returns 0 when setRelationType was never called.
     */
    public int getRelationType() {
        return relationType;
    }

    public String getShopSupplierAddress() {
        return shopSupplierAddress;
    }

    public String getShopSupplierArea() {
        return shopSupplierArea;
    }

    public String getShopSupplierID() {
        return shopSupplierID;
    }

    public String getShopSupplierLogoUrl() {
        return shopSupplierLogoUrl;
    }

    public String getShopSupplierMail() {
        return shopSupplierMail;
    }

    public String getShopSupplierName() {
        return shopSupplierName;
    }

    public String getShopSupplierPhone() {
        return shopSupplierPhone;
    }

    public void setBusinessEntity(String businessEntity) {
        this.businessEntity = businessEntity;
    }

    /**
     * No range check is made; any int is stored.
     */
    public void setBusinessModel(int businessModel) {
        this.businessModel = businessModel;
    }

    public void setBusinessNo(String businessNo) {
        this.businessNo = businessNo;
    }

    public void setBusinessScope(String businessScope) {
        this.businessScope = businessScope;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    /**
     * Stores the identity number text exactly as given, held in plain form with no masking.
     */
    public void setEntityIDNo(String entityIDNo) {
        this.entityIDNo = entityIDNo;
    }

    public void setFax(String fax) {
        this.fax = fax;
    }

    public void setLicencePhotoUrl(String licencePhotoUrl) {
        this.licencePhotoUrl = licencePhotoUrl;
    }

    public void setLinkman(String linkman) {
        this.linkman = linkman;
    }

    public void setOnLineTime(String onLineTime) {
        this.onLineTime = onLineTime;
    }

    public void setOperationModel(String operationModel) {
        this.operationModel = operationModel;
    }

    public void setRelationType(int relationType) {
        this.relationType = relationType;
    }

    public void setShopSupplierAddress(String shopSupplierAddress) {
        this.shopSupplierAddress = shopSupplierAddress;
    }

    public void setShopSupplierArea(String shopSupplierArea) {
        this.shopSupplierArea = shopSupplierArea;
    }

    public void setShopSupplierID(String shopSupplierID) {
        this.shopSupplierID = shopSupplierID;
    }

    public void setShopSupplierLogoUrl(String shopSupplierLogoUrl) {
        this.shopSupplierLogoUrl = shopSupplierLogoUrl;
    }

    public void setShopSupplierMail(String shopSupplierMail) {
        this.shopSupplierMail = shopSupplierMail;
    }

    public void setShopSupplierName(String shopSupplierName) {
        this.shopSupplierName = shopSupplierName;
    }

    public void setShopSupplierPhone(String shopSupplierPhone) {
        // Phone text is kept unchanged, including null or empty values.
        this.shopSupplierPhone = shopSupplierPhone;
    }
}

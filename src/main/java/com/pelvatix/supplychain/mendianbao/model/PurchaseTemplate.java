/*
 * Carries one purchase template. It holds who last acted on it and when, the group and demand
 * point it belongs to, supplier and template identifiers, order and arrival dates, a remark, and a
 * list of TemplateDetail rows. It is a plain holder with getters and setters and no logic of its
 * own. Numeric fields use boxed Long and Integer, so a value never set stays null instead of 0.
 * The isChecked selection flag is the only primitive field and is marked with Jackson's
 * @JsonIgnore.
 */
package com.pelvatix.supplychain.mendianbao.model;

import com.fasterxml.jackson.annotation.JsonIgnore;

import java.util.List;

public class PurchaseTemplate {

    String          actionBy;
    String          actionTime;
    /**
     * Boxed, so it is null until set; code that unboxes it into a long must check for null first.
     */
    Long            groupID;
    String          arrivalDate;
    Integer         demandType;
    Long            demandID;
    /**
     * A primitive boolean, so it defaults to false; the annotation tells Jackson to ignore this
     * field.
     */
    @JsonIgnore
    boolean         isChecked;
    String          templateCode;
    String          remark;
    Integer         templateType;
    String          orderDate;
    /**
     * The rows of the template. The list is held and returned as the same reference, so changes
     * made through the getter's result show up in this object.
     */
    List<TemplateDetail> detailList;
    Integer         isSingle;
    String          createTime;
    /**
     * A String, unlike the single Long templateID, and stored without any parsing here.
     */
    String          templateIDs;

    /**
     * Private, unlike the package-private fields around it, so classes in the same package reach
     * these three only through their accessors.
     */
    private Long    supplierID;
    private String  supplierCode;
    private String  templateMnemonicCode;
    String          templateName;
    Long            templateID;
    String          supplierName;


    public String getActionBy() {
        return actionBy;
    }

    public String getActionTime() {
        return actionTime;
    }

    public String getArrivalDate() {
        return arrivalDate;
    }

    public String getCreateTime() {
        return createTime;
    }

    public Long getDemandID() {
        return demandID;
    }

    public Integer getDemandType() {
        return demandType;
    }

    public List<TemplateDetail> getDetailList() {
        return detailList;
    }

    public Long getGroupID() {
        return groupID;
    }

    public Integer getIsSingle() {
        return isSingle;
    }

    public String getOrderDate() {
        return orderDate;
    }

    public String getRemark() {
        return remark;
    }

    public String getSupplierCode() {
        return supplierCode;
    }

    public Long getSupplierID() {
        return supplierID;
    }

    public String getSupplierName() {
        return supplierName;
    }

    public String getTemplateCode() {
        return templateCode;
    }

    public Long getTemplateID() {
        return templateID;
    }

    public String getTemplateIDs() {
        return templateIDs;
    }

    public String getTemplateMnemonicCode() {
        return templateMnemonicCode;
    }

    public String getTemplateName() {
        return templateName;
    }

    public Integer getTemplateType() {
        return templateType;
    }

    /**
     * Paired with setChecked rather than setIsChecked; both read and write the isChecked field.
     */
    public boolean isChecked() {
        return isChecked;
    }

    public void setActionBy(String actionBy) {
        this.actionBy = actionBy;
    }

    public void setActionTime(String actionTime) {
        this.actionTime = actionTime;
    }

    public void setArrivalDate(String arrivalDate) {
        this.arrivalDate = arrivalDate;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setDemandID(Long demandID) {
        this.demandID = demandID;
    }

    public void setDemandType(Integer demandType) {
        this.demandType = demandType;
    }

    /**
     * Stores the given list as is, without a copy, so null is kept as null.
     */
    public void setDetailList(List<TemplateDetail> detailList) {
        this.detailList = detailList;
    }

    public void setGroupID(Long groupID) {
        this.groupID = groupID;
    }

    public void setIsSingle(Integer isSingle) {
        this.isSingle = isSingle;
    }

    public void setOrderDate(String orderDate) {
        this.orderDate = orderDate;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setSupplierCode(String supplierCode) {
        this.supplierCode = supplierCode;
    }

    public void setSupplierID(Long supplierID) {
        this.supplierID = supplierID;
    }

    public void setSupplierName(String supplierName) {
        this.supplierName = supplierName;
    }

    public void setTemplateCode(String templateCode) {
        this.templateCode = templateCode;
    }

    public void setTemplateID(Long templateID) {
        this.templateID = templateID;
    }

    public void setTemplateIDs(String templateIDs) {
        this.templateIDs = templateIDs;
    }

    public void setTemplateMnemonicCode(String templateMnemonicCode) {
        this.templateMnemonicCode = templateMnemonicCode;
    }

    public void setTemplateName(String templateName) {
        this.templateName = templateName;
    }

    public void setTemplateType(Integer templateType) {
        this.templateType = templateType;
    }
}

/*
 * Groups a purchase template's ID, name and arrival date with the list of Goods records that
 * belong to it.
 */
package com.pelvatix.supplychain.base.bean;

import com.pelvatix.supplychain.base.model.goods.Goods;

import java.util.List;

public class PurchaseTemplateData {
    /**
     * Boxed Long, so it stays null until set.
     */
    Long templateID;
    String templateName;
    /**
     * Kept as plain text; no date format is enforced here.
     */
    String arrivalDate;
    List<Goods> records;

    public String getArrivalDate() {
        return this.arrivalDate;
    }

    /**
     * Returns the stored list itself, so changes a caller makes to it appear in this object.
     */
    public List<Goods> getRecords() {
        return this.records;
    }

    public Long getTemplateID() {
        return this.templateID;
    }

    public String getTemplateName() {
        return this.templateName;
    }

    public void setArrivalDate(String arrivalDate) {
        this.arrivalDate = arrivalDate;
    }

    /**
     * Keeps the caller's list reference as given.
     */
    public void setRecords(List<Goods> records) {
        this.records = records;
    }

    public void setTemplateID(Long templateID) {
        this.templateID = templateID;
    }

    public void setTemplateName(String templateName) {
        this.templateName = templateName;
    }

    public String toString() {
        return "PurchaseTemplateData(templateID=" + this.getTemplateID() + ", templateName=" + this.getTemplateName() + ", arrivalDate=" + this.getArrivalDate() + ", records=" + this.getRecords() + ")";
    }
}

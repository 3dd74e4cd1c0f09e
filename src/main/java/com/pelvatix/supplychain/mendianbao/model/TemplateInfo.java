/*
 * Pairs a template ID with an arrival date kept as free text; both can be null and neither is
 * validated.
 */
package com.pelvatix.supplychain.mendianbao.model;

public class TemplateInfo {
    String arrivalDate;
    Long templateID;

    public String getArrivalDate() {
        return this.arrivalDate;
    }

    public Long getTemplateID() {
        return this.templateID;
    }

    public void setArrivalDate(String arrivalDate) {
        this.arrivalDate = arrivalDate;
    }

    public void setTemplateID(Long templateID) {
        this.templateID = templateID;
    }
}

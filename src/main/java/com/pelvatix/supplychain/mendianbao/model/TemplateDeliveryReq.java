/*
 * Collects TemplateInfo entries for one demandID. addTemplateInfo creates the list on its first
 * call, so a request with nothing added holds null rather than an empty list.
 */
package com.pelvatix.supplychain.mendianbao.model;

import com.pelvatix.supplychain.base.model.goods.TemplateInfo;

import java.util.ArrayList;
import java.util.List;

public class TemplateDeliveryReq {

    List<TemplateInfo> templateDelivery;
    /**
     * This is a boxed Long that stays null until set. Unboxing it to long before then throws
     * NullPointerException.
     */
    Long demandID;

    public TemplateDeliveryReq() {
    }

    /**
     * The list is created lazily, and later calls append to whichever list is current, including
     * one supplied through setTemplateDelivery.
     */
    public void addTemplateInfo(TemplateInfo templateInfo) {
        if (templateDelivery == null) {
            templateDelivery = new ArrayList<>();
        }
        templateDelivery.add(templateInfo);
    }

    public Long getDemandID() {
        return demandID;
    }

    public List<TemplateInfo> getTemplateDelivery() {
        return templateDelivery;
    }

    public void setDemandID(Long demandID) {
        this.demandID = demandID;
    }

    public void setTemplateDelivery(List<TemplateInfo> templateDelivery) {
        this.templateDelivery = templateDelivery;
    }
}

/*
 * Bundles a PurchaseTemplate with two lists, relations and details. The add methods create their
 * list on first use, so callers can append without setting a list first. The getters still return
 * null when nothing was added or set.
 */
package com.pelvatix.supplychain.mendianbao.model;

import com.pelvatix.supplychain.base.model.template.PurchaseTemplate;
import com.pelvatix.supplychain.base.model.template.TemplateDetail;

import java.util.ArrayList;
import java.util.List;

public class Template {


    PurchaseTemplate chainGoodsTemplate;

    List<TemplateRelation> chainGoodsTemplateRelationlist;

    List<TemplateDetail> templatedetails;

    /**
     * The ArrayList is created only when the field is null. If a list was passed to
     * setTemplatedetails earlier, this appends to that same list object, so the caller's list
     * changes too.
     */
    public void addTemplateDetail(TemplateDetail templateDetail) {
        if (templatedetails == null) {
            templatedetails = new ArrayList<>();
        }
        templatedetails.add(templateDetail);
    }

    /**
     * Uses the same lazy creation as addTemplateDetail, and appends in place to any list given
     * through the setter.
     */
    public void addTemplateRelation(TemplateRelation templateRelation) {
        if (chainGoodsTemplateRelationlist == null) {
            chainGoodsTemplateRelationlist = new ArrayList<>();
        }
        chainGoodsTemplateRelationlist.add(templateRelation);
    }

    public PurchaseTemplate getChainGoodsTemplate() {
        return chainGoodsTemplate;
    }

    public List<TemplateRelation> getChainGoodsTemplateRelationlist() {
        return chainGoodsTemplateRelationlist;
    }

    public List<TemplateDetail> getTemplatedetails() {
        return templatedetails;
    }

    public void setChainGoodsTemplate(PurchaseTemplate chainGoodsTemplate) {
        this.chainGoodsTemplate = chainGoodsTemplate;
    }

    /**
     * Stores the caller's list reference, so later addTemplateRelation calls modify that list.
     */
    public void setChainGoodsTemplateRelationlist(List<TemplateRelation> chainGoodsTemplateRelationlist) {
        this.chainGoodsTemplateRelationlist = chainGoodsTemplateRelationlist;
    }

    /**
     * Replacing the list discards everything added earlier through addTemplateDetail.
     */
    public void setTemplatedetails(List<TemplateDetail> templatedetails) {
        this.templatedetails = templatedetails;
    }

}

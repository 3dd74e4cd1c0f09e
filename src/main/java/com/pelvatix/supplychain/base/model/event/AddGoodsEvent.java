/*
 * Bundles the data for adding goods into one object meant to be passed as an event. It holds the
 * templates and their IDs as text, the arrival date and estimated time as strings, and the goods
 * and categories as collections. The setters store the collections they are given, so later
 * changes made by the sender are visible to receivers.
 */
package com.pelvatix.supplychain.base.model.event;

import com.pelvatix.supplychain.base.model.goods.Goods;
import com.pelvatix.supplychain.base.model.goods.GoodsCategory;

import java.util.Collection;

public class AddGoodsEvent {
    /**
     * The fields are package-private, so classes in the same package can read or write them
     * without going through the accessors.
     */
    String templates;
    String templateIDs;
    String arrivalDate;
    String estimateTime;
    Collection<Goods> goodsList;
    Collection<GoodsCategory> categoryList;

    public String getArrivalDate() {
        return arrivalDate;
    }

    public Collection<GoodsCategory> getCategoryList() {
        return categoryList;
    }

    public String getEstimateTime() {
        return estimateTime;
    }

    public Collection<Goods> getGoodsList() {
        return goodsList;
    }

    public String getTemplateIDs() {
        return templateIDs;
    }

    public String getTemplates() {
        return templates;
    }

    public void setArrivalDate(String arrivalDate) {
        this.arrivalDate = arrivalDate;
    }

    public void setCategoryList(Collection<GoodsCategory> categoryList) {
        this.categoryList = categoryList;
    }

    public void setEstimateTime(String estimateTime) {
        this.estimateTime = estimateTime;
    }

    public void setGoodsList(Collection<Goods> goodsList) {
        this.goodsList = goodsList;
    }

    public void setTemplateIDs(String templateIDs) {
        this.templateIDs = templateIDs;
    }

    public void setTemplates(String templates) {
        this.templates = templates;
    }

    @Override
    public String toString() {
        // Each collection is printed with its own toString, which for the standard collections
        // lists every element and can make the output long.
        return "AddGoodsEvent(" +
                "templates=" + getTemplates() + ", " +
                "templateIDs=" + getTemplateIDs() + ", " +
                "arrivalDate=" + getArrivalDate() + ", " +
                "estimateTime=" + getEstimateTime() + ", " +
                "goodsList=" + getGoodsList() + ", " +
                "categoryList=" + getCategoryList() + ")";
    }
}

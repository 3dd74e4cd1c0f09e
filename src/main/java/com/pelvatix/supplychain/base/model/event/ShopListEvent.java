/*
 * Event carrying a list of shop IDs together with a Boolean flag named isAll. Both are set at
 * construction and can be replaced through the setters. The flag is a boxed Boolean, so it can be
 * null as well as true or false, and unboxing a null value throws NullPointerException.
 */
package com.pelvatix.supplychain.base.model.event;

import java.util.List;

public class ShopListEvent {
    List<String> shopIDs;
    Boolean isAll;

    public ShopListEvent(List<String> shopIDs, Boolean isAll) {
        this.shopIDs = shopIDs;
        this.isAll = isAll;
    }

    public Boolean getIsAll() {
        return isAll;
    }

    public List<String> getShopIDs() {
        return shopIDs;
    }

    public void setIsAll(Boolean isAll) {
        this.isAll = isAll;
    }

    public void setShopIDs(List<String> shopIDs) {
        this.shopIDs = shopIDs;
    }

    @Override
    public String toString() {
        return "ShopListEvent(" +
                "shopIDs=" + getShopIDs() + ", " +
                "isAll=" + getIsAll() + ")";
    }
}

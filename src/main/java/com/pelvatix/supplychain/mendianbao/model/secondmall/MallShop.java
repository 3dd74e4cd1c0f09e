/*
 * Mutable shop record for the second mall model, built either field by field through the setters
 * or from a stored ShopBean through createByShop.
 */
package com.pelvatix.supplychain.mendianbao.model.secondmall;

import com.pelvatix.supplychain.base.greendao.ShopBean;

public class MallShop {
    int isActive;
    long shopID;
    String shopName;

    /**
     * Copies the bean's org ID and org name into the shop ID and name, and marks the result active
     * with 1; a null shop throws NullPointerException.
     */
    public static MallShop createByShop(ShopBean shop){
        MallShop mallShop = new MallShop();
        mallShop.setIsActive(1);
        mallShop.setShopID(shop.getOrgID());
        mallShop.setShopName(shop.getOrgName());
        return mallShop;
    }

    public int getIsActive() {
        return isActive;
    }

    public long getShopID() {
        return shopID;
    }

    public String getShopName() {
        return shopName;
    }

    public void setIsActive(int isActive) {
        this.isActive = isActive;
    }

    public void setShopID(long shopID) {
        this.shopID = shopID;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }
}

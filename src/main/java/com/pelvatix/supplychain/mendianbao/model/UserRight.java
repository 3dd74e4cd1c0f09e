/*
 * Holds one user's rights data as a mutable bean: account rights, an auth module, shops, a user
 * holder and three string fields, with one getter and one setter for each and no validation.
 */
package com.pelvatix.supplychain.mendianbao.model;

import com.pelvatix.supplychain.base.greendao.GroupAuthModules;
import com.pelvatix.supplychain.base.greendao.ShopBean;
import com.pelvatix.supplychain.base.model.RightRes;

import java.util.List;

public class UserRight {

    /**
     * The fields are package-private, so classes in this package can read or write them without
     * the accessors; all start as null until set.
     */
    List<RightRes> accountRight;
    GroupAuthModules authModule;
    String checkLevels;
    String goodIDs;
    List<ShopBean> shopList;
    String supplierIDs;
    UserHolder userHolder;

    public List<RightRes> getAccountRight() {
        return accountRight;
    }

    public GroupAuthModules getAuthModule() {
        return authModule;
    }

    public String getCheckLevels() {
        return checkLevels;
    }

    public String getGoodIDs() {
        return goodIDs;
    }

    /**
     * Returns the stored list itself, so a caller's changes to it change this object's state.
     */
    public List<ShopBean> getShopList() {
        return shopList;
    }

    public String getSupplierIDs() {
        return supplierIDs;
    }

    public UserHolder getUserHolder() {
        return userHolder;
    }

    public void setAccountRight(List<RightRes> accountRight) {
        this.accountRight = accountRight;
    }

    public void setAuthModule(GroupAuthModules authModule) {
        this.authModule = authModule;
    }

    /**
     * String values are stored exactly as passed, with no parsing or checks.
     */
    public void setCheckLevels(String checkLevels) {
        this.checkLevels = checkLevels;
    }

    public void setGoodIDs(String goodIDs) {
        this.goodIDs = goodIDs;
    }

    /**
     * Keeps the caller's list reference rather than a copy; null is accepted and later returned by
     * getShopList.
     */
    public void setShopList(List<ShopBean> shopList) {
        this.shopList = shopList;
    }

    public void setSupplierIDs(String supplierIDs) {
        this.supplierIDs = supplierIDs;
    }

    public void setUserHolder(UserHolder userHolder) {
        this.userHolder = userHolder;
    }
}

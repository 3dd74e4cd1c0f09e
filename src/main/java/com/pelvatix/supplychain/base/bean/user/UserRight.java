/*
 * Bundle of what a logged-in user may access: the user profile; the shop, distribution and brand
 * lists; the supplier, goods and viewpoint ids; the check levels; the group's auth module; and the
 * user's rights. It only holds these values and makes no checks itself.
 */
package com.pelvatix.supplychain.base.bean.user;

import com.pelvatix.supplychain.base.greendao.GroupAuthModules;

import com.pelvatix.supplychain.base.greendao.ShopBean;
import com.pelvatix.supplychain.base.model.RightRes;

import java.util.List;

public class UserRight {

    UserHolder userHolder;
    /**
     * The id sets are kept as single strings, as in LoginUser, and nothing here splits or parses
     * them.
     */
    String supplierIDs;
    String goodIDs;
    /**
     * shopList, distributionList and brandList share the ShopBean element type, so one list can be
     * passed where another is expected without conversion.
     */
    List<ShopBean> shopList;
    List<ShopBean> distributionList;
    /**
     * checkLevels is a single string, and nothing here splits or parses it.
     */
    String checkLevels;
    GroupAuthModules authModule;

    //使用人权限
    List<RightRes> accountRight;
    //品牌列表
    List<ShopBean> brandList;
    String viewpointIDs;

    public List<RightRes> getAccountRight() {
        return accountRight;
    }

    public GroupAuthModules getAuthModule() {
        return authModule;
    }

    public List<ShopBean> getBrandList() {
        return brandList;
    }

    public String getCheckLevels() {
        return checkLevels;
    }

    public List<ShopBean> getDistributionList() {
        return distributionList;
    }

    public String getGoodIDs() {
        return goodIDs;
    }

    public List<ShopBean> getShopList() {
        return shopList;
    }

    public String getSupplierIDs() {
        return supplierIDs;
    }

    public UserHolder getUserHolder() {
        return userHolder;
    }

    public String getViewpointIDs() {
        return viewpointIDs;
    }

    public void setAccountRight(List<RightRes> accountRight) {
        this.accountRight = accountRight;
    }

    public void setAuthModule(GroupAuthModules authModule) {
        this.authModule = authModule;
    }

    public void setBrandList(List<ShopBean> brandList) {
        this.brandList = brandList;
    }

    public void setCheckLevels(String checkLevels) {
        this.checkLevels = checkLevels;
    }

    public void setDistributionList(List<ShopBean> distributionList) {
        this.distributionList = distributionList;
    }

    public void setGoodIDs(String goodIDs) {
        this.goodIDs = goodIDs;
    }

    public void setShopList(List<ShopBean> shopList) {
        this.shopList = shopList;
    }

    public void setSupplierIDs(String supplierIDs) {
        this.supplierIDs = supplierIDs;
    }

    public void setUserHolder(UserHolder userHolder) {
        this.userHolder = userHolder;
    }

    public void setViewpointIDs(String viewpointIDs) {
        this.viewpointIDs = viewpointIDs;
    }

    /**
     * One-line dump that calls toString on the user holder and on each list, so a long shop list
     * makes a long line; null members print as "null".
     */
    @Override
    public String toString() {
        return "UserRight(userHolder=" + this.getUserHolder() + ", supplierIDs=" + this.getSupplierIDs() + ", goodIDs=" + this.getGoodIDs() + ", shopList=" + this.getShopList() + ", distributionList=" + this.getDistributionList() + ", checkLevels=" + this.getCheckLevels() + ", authModule=" + this.getAuthModule() + ", accountRight=" + this.getAccountRight() + ", brandList=" + this.getBrandList() + ", viewpointIDs=" + this.getViewpointIDs() + ")";
    }
}

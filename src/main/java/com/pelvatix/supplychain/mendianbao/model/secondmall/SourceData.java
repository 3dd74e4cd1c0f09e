/*
 * Gathers the second mall context into one mutable object. It holds plain strings for app origin,
 * cs, HTTP request, source and token, plus the selected MallShop, the target MallPage, the
 * MallUser and a ShopCache listing shops. Every field starts null and is set only through the
 * setters, with no checks.
 */
package com.pelvatix.supplychain.mendianbao.model.secondmall;

import java.util.List;

public class SourceData {
    String appFrom;
    /**
     * Cache of the purchaser's shops, kept apart from selectShop; nothing in this class ties the
     * selected shop to an entry of this list.
     */
    ShopCache cache;
    String cs;
    String httpReq;
    MallShop selectShop;
    String source;
    MallPage toPage;
    String token;
    MallUser userInfo;

    public String getAppFrom() {
        return appFrom;
    }

    public ShopCache getCache() {
        return cache;
    }

    public String getCs() {
        return cs;
    }

    public String getHttpReq() {
        return httpReq;
    }

    public MallShop getSelectShop() {
        return selectShop;
    }

    public String getSource() {
        return source;
    }

    public MallPage getToPage() {
        return toPage;
    }

    public String getToken() {
        return token;
    }

    public MallUser getUserInfo() {
        return userInfo;
    }


    public void setAppFrom(String appFrom) {
        this.appFrom = appFrom;
    }

    public void setCache(ShopCache cache) {
        this.cache = cache;
    }

    public void setCs(String cs) {
        this.cs = cs;
    }

    public void setHttpReq(String httpReq) {
        this.httpReq = httpReq;
    }

    public void setSelectShop(MallShop selectShop) {
        this.selectShop = selectShop;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setToPage(MallPage toPage) {
        this.toPage = toPage;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setUserInfo(MallUser userInfo) {
        this.userInfo = userInfo;
    }



    /**
     * Static nested holder, so it can be created without a SourceData instance; it wraps only the
     * list of MallShop entries.
     */
    public static class ShopCache {
        List<MallShop> purchaserShop;

        public List<MallShop> getPurchaserShop() {
            return purchaserShop;
        }

        public void setPurchaserShop(List<MallShop> purchaserShop) {
            this.purchaserShop = purchaserShop;
        }
    }
}

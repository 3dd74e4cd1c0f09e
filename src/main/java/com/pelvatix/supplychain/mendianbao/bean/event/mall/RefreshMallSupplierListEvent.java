/*
 * Carries one string key for refreshing the mall supplier list; the constructor sets it and setKey
 * can replace it.
 */
package com.pelvatix.supplychain.mendianbao.bean.event.mall;

/**
 * 商城门店集单配送确认配送供应商刷新的event
 */
public class RefreshMallSupplierListEvent {

    private String mKey;

    public RefreshMallSupplierListEvent(String mKey) {
        this.mKey = mKey;
    }

    public String getKey() {
        return mKey;
    }

    public void setKey(String mKey) {
        this.mKey = mKey;
    }
}

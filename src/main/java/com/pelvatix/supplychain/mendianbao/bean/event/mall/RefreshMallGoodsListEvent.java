/*
 * Carries one string key for refreshing the mall goods list; the constructor sets it and setKey
 * can replace it.
 */
package com.pelvatix.supplychain.mendianbao.bean.event.mall;

/**
 * 商城选择配送确认配送商品刷新的event
 */
public class RefreshMallGoodsListEvent {

    private String mKey;

    public RefreshMallGoodsListEvent(String mKey) {
        this.mKey = mKey;
    }

    public String getKey() {
        return mKey;
    }

    public void setKey(String mKey) {
        this.mKey = mKey;
    }
}

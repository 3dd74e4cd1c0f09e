/*
 * Carries an int type and an optional UserInfo for refreshing the purchase order list. The three
 * constructors set nothing, the type alone, or both; anything left unset keeps its default.
 */
package com.pelvatix.supplychain.mendianbao.bean.event.refresh;

import com.pelvatix.supplychain.base.model.user.UserInfo;

/**
 * 用来刷新我的采购单列表的event
 */
public class RefreshMyPurchaseOrder {

    /**
     * The no-arg constructor leaves this at -1, so new RefreshMyPurchaseOrder() gives type -1 and
     * a null userInfo.
     */
    private int type = -1;
    private UserInfo userInfo;

    public RefreshMyPurchaseOrder() {
    }

    public RefreshMyPurchaseOrder(int type) {
        this.type = type;
    }

    public RefreshMyPurchaseOrder(UserInfo userInfo, int type) {
        this.userInfo = userInfo;
        this.type = type;
    }

    public int getType() {
        return type;
    }

    public UserInfo getUserInfo() {
        return userInfo;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
    }
}

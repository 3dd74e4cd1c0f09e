/*
 * Event object; either constructor works, and userInfo stays null when the no-argument one is
 * used.
 */
package com.pelvatix.supplychain.mendianbao.bean.event.refresh;

import com.pelvatix.supplychain.base.model.user.UserInfo;
import lombok.Data;

/**
 * 刷新档口订单的事件，可带当前查询的用户信息。
 */
@Data
public class RefreshStallOrder {
    private UserInfo userInfo;

    public RefreshStallOrder() {
    }

    public RefreshStallOrder(UserInfo userInfo) {
        this.userInfo = userInfo;
    }
}

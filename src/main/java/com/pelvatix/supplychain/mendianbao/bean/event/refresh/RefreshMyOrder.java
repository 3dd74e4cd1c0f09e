/*
 * Event object; userInfo is null from the no-argument constructor and set by the other, with
 * Lombok accessors.
 */
package com.pelvatix.supplychain.mendianbao.bean.event.refresh;

import com.pelvatix.supplychain.base.model.user.UserInfo;
import lombok.Data;

/**
 * 刷新我的订单的事件，带当前查询的用户信息。
 */
@Data
public class RefreshMyOrder {
    private UserInfo userInfo;

    public RefreshMyOrder() {
    }

    public RefreshMyOrder(UserInfo userInfo) {
        this.userInfo = userInfo;
    }
}

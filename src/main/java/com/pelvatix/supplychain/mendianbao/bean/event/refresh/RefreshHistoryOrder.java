/*
 * Event object; the no-argument constructor leaves userInfo null, the other sets it, and @Data
 * adds accessors and equality.
 */
package com.pelvatix.supplychain.mendianbao.bean.event.refresh;

import com.pelvatix.supplychain.base.model.user.UserInfo;
import lombok.Data;

/**
 * 刷新历史订单的事件，带当前查询的用户信息。
 */
@Data
public class RefreshHistoryOrder {
    private UserInfo userInfo;

    public RefreshHistoryOrder() {
    }

    public RefreshHistoryOrder(UserInfo userInfo) {
        this.userInfo = userInfo;
    }
}

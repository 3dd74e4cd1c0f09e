/*
 * Lombok accessors; billID is a boxed Long, so it can be null.
 */
package com.pelvatix.supplychain.mendianbao.bean.event.refresh;

import lombok.Data;

/**
 * 订单提交后的刷新事件，billID 为提交的单据。
 */
@Data
public class CommitOrder {
    private Long billID;
}

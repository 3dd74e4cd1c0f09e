/*
 * Event carrying a list type; with no empty constructor, it is always built with its type.
 */
package com.pelvatix.supplychain.mendianbao.model.delivery;

import lombok.Data;

/**
 * 配送单列表刷新事件，type 为列表类型。
 */
@Data
public class DeliveryListEvent {
    private String type;

    public DeliveryListEvent(String type) {
        this.type = type;
    }
}

/*
 * Holds a type string fixed at construction; there is no setter, so it cannot change afterwards.
 */
package com.pelvatix.supplychain.mendianbao.bean.event.refresh;

/**
 * 和生意通信列表刷新的EVENT
 */
public class RefreshAccountListEvent {

    private String type;

    public RefreshAccountListEvent(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }
}
